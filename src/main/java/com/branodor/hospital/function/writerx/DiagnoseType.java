/*
 * Enum of four diagnosis kinds, each carrying a fixed integer code returned by value().
 */
package com.branodor.hospital.function.writerx;

public enum  DiagnoseType {
    JianCha(1),
    JianYan(2),
    ChuFang(3),
    BingLi(4);

    private int value = 0;

    DiagnoseType(int type){
        this.value = type;
    }

    public int value(){
        return value;
    }
}
