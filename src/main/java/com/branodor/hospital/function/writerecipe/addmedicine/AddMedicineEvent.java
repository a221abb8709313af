/*
 * A Serializable carrier passed between screens, holding one medicine and a from tag.
 * MedicineAddActivity compares the tag to pick which screen receives the event.
 */
package com.branodor.hospital.function.writerecipe.addmedicine;

import com.branodor.hospital.function.writerecipe.entity.MedicineModel;

import java.io.Serializable;

public class AddMedicineEvent implements Serializable {
    /**
     * Only FROM_RESTART and FROM_TEMPLATE are matched when routing. Any other value, including
     * FROM_ADD, FROM_EDIT and null, sends the event to WriteRecipeActivity.
     */
    public static final String FROM_ADD = "add";
    public static final String FROM_EDIT = "edit_medicine";
    public static final String FROM_RESTART = "restart";
    public static final String FROM_TEMPLATE = "template";

    private String from;
    private MedicineModel medicineModel;


    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public MedicineModel getMedicineModel() {
        return medicineModel;
    }

    public void setMedicineModel(MedicineModel medicineModel) {
        this.medicineModel = medicineModel;
    }
}
