/*
 * Holds one prescribed drug line: the chosen medicine, its frequency and route entries, the amount
 * per dose, the number of days, the total quantity and free-text advice. It is Serializable, like
 * the WriteRecipeTemp that keeps a list of these lines. RecipeMapper builds these from server
 * detail payloads and reads them back when it builds the commit and template requests.
 * toDiscribeText turns one line into multi-line text.
 */
package com.branodor.hospital.function.writerecipe.entity;

import android.text.TextUtils;

import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

import java.io.Serializable;

public class MedicineModel implements Serializable{
    private MedicineListResponseBody.DataBean medicine;
    private DrugFrequencyListNetResult.DataBean freq;
    private DrugUseWayListNetResult.DataBean useway;
    /**
     * Days are kept as text and copied unchanged from and to the server beans.
     */
    private String days;
    /**
     * eachQuantity is the amount per dose, shown with the medicine's dose unit; quantity is the
     * total, shown with its package unit.
     */
    private float eachQuantity;
    private String advice;
    private int quantity;

    public MedicineListResponseBody.DataBean getMedicine() {
        return medicine;
    }

    public void setMedicine(MedicineListResponseBody.DataBean medicine) {
        this.medicine = medicine;
    }

    public DrugFrequencyListNetResult.DataBean getFreq() {
        return freq;
    }

    public void setFreq(DrugFrequencyListNetResult.DataBean freq) {
        this.freq = freq;
    }

    public DrugUseWayListNetResult.DataBean getUseway() {
        return useway;
    }

    public void setUseway(DrugUseWayListNetResult.DataBean useway) {
        this.useway = useway;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public float getEachQuantity() {
        return eachQuantity;
    }

    public void setEachQuantity(float eachQuantity) {
        this.eachQuantity = eachQuantity;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Needs medicine, freq and useway to be set. Example: name A, spec S, quantity 2, package unit
     * box, eachQuantity 0.5, dose unit g, freq description F, days 3, route W gives "A\nS
     * 2box\n用法:0.5g/次    F  3天    W\n". An advice line is added only when advice is non-empty. The
     * third line always ends in a newline, and a whole-number float prints as e.g. 1.0.
     */
    public String toDiscribeText() {
        StringBuffer sb = new StringBuffer();
        sb.append(medicine.getDrugName()).append("\n")
                .append(medicine.getDrugSpec()+"  " + quantity + medicine.getPackageUnit()).append("\n")
                .append("用法:" + eachQuantity + medicine.getDoseUnit() + "/次" + "    " + freq.getFreqDesc() + "  " + days + "天" + "    " + useway.getUseWayName() ).append("\n")
                .append(TextUtils.isEmpty(advice) ? "" : "用药描述:" + advice);
        return sb.toString();
    }

    @Override
    public String toString() {
        return "MedicineModel{" +
                "medicine=" + medicine +
                ", freq=" + freq +
                ", useway=" + useway +
                ", days='" + days + '\'' +
                ", eachQuantity=" + eachQuantity +
                ", advice='" + advice + '\'' +
                ", quantity=" + quantity +
                '}';
    }
}
