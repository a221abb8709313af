/*
 * Two template kinds, each with a fixed integer code read through value(): Notify 1, Question 2.
 */
package com.branodor.hospital.function.doctorvisit;

public enum TemplateType {
    Notify(1), Question(2);

    private int value = 0;

    private TemplateType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
