/*
 * Holds the prescription being written: one main diagnosis, a list of attached diagnoses and the
 * drug lines, and it is Serializable along with those lines. writeList starts as an empty list, so
 * RecipeMapper can append drug lines at once. mainZhen and fuZhen stay null until set, and
 * toRecipeCommitRequest checks both for null before reading them.
 */
package com.branodor.hospital.function.writerecipe.entity;

import com.branodor.hospital.function.common.CommonSelectAndSearchModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WriteRecipeTemp implements Serializable{
    private CommonSelectAndSearchModel mainZhen;
    private List<CommonSelectAndSearchModel> fuZhen;
    private List<MedicineModel> writeList = new ArrayList<>();

    public CommonSelectAndSearchModel getMainZhen() {
        return mainZhen;
    }

    public void setMainZhen(CommonSelectAndSearchModel mainZhen) {
        this.mainZhen = mainZhen;
    }

    public List<CommonSelectAndSearchModel> getFuZhen() {
        return fuZhen;
    }

    public void setFuZhen(List<CommonSelectAndSearchModel> fuZhen) {
        this.fuZhen = fuZhen;
    }

    public List<MedicineModel> getWriteList() {
        return writeList;
    }

    /**
     * RecipeMapper appends through getWriteList().add and loops over its size, so a null list
     * passed here would make those calls fail.
     */
    public void setWriteList(List<MedicineModel> writeList) {
        this.writeList = writeList;
    }

    @Override
    public String toString() {
        return "WriteRecipeTemp{" +
                "mainZhen=" + mainZhen +
                ", fuZhen=" + fuZhen +
                ", writeList=" + writeList +
                '}';
    }
}
