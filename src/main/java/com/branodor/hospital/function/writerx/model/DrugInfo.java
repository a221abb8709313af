/*
 * Wraps one prescription line's MedicineModel. The model is either an existing one passed in, as
 * when server orders are read back, or the default one filled from the add-medicine screen by
 * setMedicine. Name and code are read from the model's medicine, and RxItem builds its duplicate
 * key from them.
 */
package com.branodor.hospital.function.writerx.model;

import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerx.addmedicine.AddedMedicine;
import com.branodor.hospital.function.writerx.selmedicine.SelectedMedicine;

import java.io.Serializable;

/**
 * The drug of one prescription line, kept as the prescription screens' MedicineModel so the
 * request mappers can use it.
 */
public class DrugInfo implements Serializable {
    /**
     * Starts non-null, so setMedicine and getModel work on an instance built with the no-argument
     * constructor.
     */
    private MedicineModel model = new MedicineModel();

    public DrugInfo() {
    }

    /**
     * Keeps the given instance itself, so later setMedicine calls also change the caller's model;
     * a null argument makes setMedicine and the getters throw.
     */
    public DrugInfo(MedicineModel model) {
        this.model = model;
    }

    /**
     * Copies a line filled on AddMedicineActivity: count, dose, frequency, way, description, days.
     */
    public DrugInfo setMedicine(AddedMedicine medicine) {
        SelectedMedicine sm = medicine.getMedicine();
        // A fresh drug bean is built on each call, so any earlier medicine on the model is
        // replaced rather than merged.
        MedicineListResponseBody.DataBean drug = new MedicineListResponseBody.DataBean();
        drug.setDrugName(sm.name);
        drug.setDrugSpec(sm.spec);
        drug.setDoseUnit(sm.doseUnit);
        drug.setPackageUnit(sm.packageUnit);
        drug.setDrugCode(sm.drugCode);
        drug.setFirmName(sm.firmName);
        model.setMedicine(drug);
        model.setQuantity(medicine.getCount());
        model.setEachQuantity(medicine.getDose());
        model.setFreq(medicine.getFrequency());
        model.setUseway(medicine.getWay());
        model.setAdvice(medicine.getDescribe());
        model.setDays(medicine.getDays());
        return this;
    }

    public MedicineModel getModel() {
        return model;
    }

    public String getName() {
        // Returns null while the model has no medicine; RxItem's key then reads "drug:null:null",
        // so two such rows count as equal.
        return model.getMedicine() == null ? null : model.getMedicine().getDrugName();
    }

    public String getCode() {
        return model.getMedicine() == null ? null : model.getMedicine().getDrugCode();
    }
}
