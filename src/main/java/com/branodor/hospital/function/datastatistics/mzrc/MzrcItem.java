/*
 * Holder for one pie entry: a label, a count whose share of the total sets the slice size, and an
 * ARGB color.
 */
package com.branodor.hospital.function.datastatistics.mzrc;

public class MzrcItem {
    public MzrcItem(String name, int count, int color) {
        this.name = name;
        this.count = count;
        this.color = color;
    }

    public String name;
    public int count;
    public int color;
}
