/*
 * A Serializable value holding one medicine line. Every field has a plain getter and setter with
 * no checks, so zero, negative or null values are stored as given. Serialization also requires the
 * nested SelectedMedicine and DataBean types to be serializable, or writing this object fails.
 */
package com.branodor.hospital.function.writerx.addmedicine;

import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.function.writerx.selmedicine.SelectedMedicine;

import java.io.Serializable;

/**
 * One medicine line filled on AddMedicineActivity: the drug, count, dose per use, frequency, way,
 * description and days. Sent back to the form that opened the screen.
 */
public class AddedMedicine implements Serializable {
    private SelectedMedicine medicine;
    /**
     * A whole number, unlike dose.
     */
    private int count;
    /**
     * A float, so a fractional amount per use such as 0.5 fits.
     */
    private float dose;
    private DrugFrequencyListNetResult.DataBean frequency;
    private DrugUseWayListNetResult.DataBean way;
    private String describe;
    /**
     * Kept as text, so it is not checked to be a number here.
     */
    private String days;

    public SelectedMedicine getMedicine() {
        return medicine;
    }

    public void setMedicine(SelectedMedicine medicine) {
        this.medicine = medicine;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getDose() {
        return dose;
    }

    public void setDose(float dose) {
        this.dose = dose;
    }

    public DrugFrequencyListNetResult.DataBean getFrequency() {
        return frequency;
    }

    public void setFrequency(DrugFrequencyListNetResult.DataBean frequency) {
        this.frequency = frequency;
    }

    public DrugUseWayListNetResult.DataBean getWay() {
        return way;
    }

    public void setWay(DrugUseWayListNetResult.DataBean way) {
        this.way = way;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
