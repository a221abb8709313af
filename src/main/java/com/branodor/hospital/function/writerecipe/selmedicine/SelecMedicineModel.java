/*
 * Holds one medicine row for the picker: name and spec are shown in the list, the unit fields come
 * from the constructors, and the other public fields are copied from the server response by the
 * presenter. It is Serializable, and a picked instance is handed to postIntentMessage.
 */
package com.branodor.hospital.function.writerecipe.selmedicine;

import java.io.Serializable;

public class SelecMedicineModel implements Serializable {

    public String name;
    public String spec;
    public String packageUnit;
    public String doseUnit;


    //后端返回参数
    public String drugCode;
    public String drugType;
    public String firmName;
    public String hospitalId;
    public String inputCode;
    public float minDose;
    public int nameFlag;
    public int packageNum;


    public SelecMedicineModel() {
    }

    public SelecMedicineModel(String name, String spec) {
        this.name = name;
        this.spec = spec;
    }

    public SelecMedicineModel(String name, String spec, String doseUnit) {
        this.name = name;
        this.spec = spec;
        this.doseUnit=doseUnit;
    }
    public SelecMedicineModel(String name, String spec, String doseUnit,String packageUnit) {
        this.name = name;
        this.spec = spec;
        this.doseUnit=doseUnit;
        this.packageUnit=packageUnit;
    }
}
