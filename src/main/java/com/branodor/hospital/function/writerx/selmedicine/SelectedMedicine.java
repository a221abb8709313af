package com.branodor.hospital.function.writerx.selmedicine;

import com.branodor.hospital.function.writerecipe.selmedicine.SelecMedicineModel;

/**
 * The drug chosen on the add-medicine screen, in the shape of the prescription pickers' model.
 */
public class SelectedMedicine extends SelecMedicineModel {

    public SelectedMedicine(String name, String spec, String doseUnit, String packageUnit) {
        super(name, spec, doseUnit, packageUnit);
    }
}
