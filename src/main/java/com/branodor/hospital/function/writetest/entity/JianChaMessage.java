/*
 * Serializable holder for five free-text exam request fields: chief complaint, present illness
 * history, physical examination, exam purpose and additional notes.
 */
package com.branodor.hospital.function.writetest.entity;

import java.io.Serializable;

public class JianChaMessage implements Serializable {
    private String ZhuSu;//主诉
    private String XianBingShi;//现病史
    private String TiGeJianCha;//体格检查
    private String JianChaMuDi;//检查目的
    private String FuJiaShuoMing;//附加说明

    /**
     * Each setter returns this, so a message can be filled in one chained expression such as new
     * JianChaMessage().setZhuSu(a).setXianBingShi(b).
     */
    public JianChaMessage setZhuSu(String zhuSu) {
        ZhuSu = zhuSu;
        return this;
    }

    public JianChaMessage setXianBingShi(String xianBingShi) {
        XianBingShi = xianBingShi;
        return this;
    }

    public JianChaMessage setTiGeJianCha(String tiGeJianCha) {
        TiGeJianCha = tiGeJianCha;
        return this;
    }

    public JianChaMessage setJianChaMuDi(String jianChaMuDi) {
        JianChaMuDi = jianChaMuDi;
        return this;
    }

    public JianChaMessage setFuJiaShuoMing(String fuJiaShuoMing) {
        FuJiaShuoMing = fuJiaShuoMing;
        return this;
    }

    /**
     * Getters return null for any field that was never set.
     */
    public String getZhuSu() {
        return ZhuSu;
    }

    public String getXianBingShi() {
        return XianBingShi;
    }

    public String getTiGeJianCha() {
        return TiGeJianCha;
    }

    public String getJianChaMuDi() {
        return JianChaMuDi;
    }

    public String getFuJiaShuoMing() {
        return FuJiaShuoMing;
    }
}
