/*
 * One selectable diagnosis row. id and text are what the list shows, and the whole object is what
 * gets posted back. The diagnosis fields keep the raw values from the server.
 */
package com.branodor.hospital.function.common;

public class CommonSelectAndSearchModel extends CommonSelectItem {
    public String diagnosisCode;
    public String diagnosisName;
    public String diagnosisType;
    public String hospitalId;
    public String inputCode;
    public boolean onlyRead;
    public String id;
    public String text;

    /**
     * The presenter calls this with the diagnosis code as id and, as text, the name followed by
     * the input code.
     */
    public CommonSelectAndSearchModel(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public CommonSelectAndSearchModel() {

    }

    @Override
    public String toString() {
        // Prints onlyRead under the label isOnlyRead.
        return "CommonSelectAndSearchModel{" +
                "diagnosisCode='" + diagnosisCode + '\'' +
                ", diagnosisName='" + diagnosisName + '\'' +
                ", diagnosisType='" + diagnosisType + '\'' +
                ", hospitalId='" + hospitalId + '\'' +
                ", inputCode='" + inputCode + '\'' +
                ", isOnlyRead=" + onlyRead +
                ", id='" + id + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
