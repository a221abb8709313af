/*
 * Holds five free-text strings that travel together, and because it is Serializable the whole set
 * can be placed in an Intent extra or Bundle as a single value. Each setter stores its argument
 * and returns this, so a message can be built in one chained expression. The getters return the
 * stored values, which stay null until set.
 */
package com.branodor.hospital.function.writerx.main;

import java.io.Serializable;

public class JianChaMessage implements Serializable
{
    private String ZhuSu;
    private String XianBingShi;
    private String TiGeJianCha;
    private String JianChaMuDi;
    private String FuJiaShuoMing;

    public JianChaMessage setZhuSu(String zhuSu)
    {
        ZhuSu = zhuSu;
        return this;
    }

    public JianChaMessage setXianBingShi(String xianBingShi)
    {
        XianBingShi = xianBingShi;
        return this;
    }

    public JianChaMessage setTiGeJianCha(String tiGeJianCha)
    {
        TiGeJianCha = tiGeJianCha;
        return this;
    }

    public JianChaMessage setJianChaMuDi(String jianChaMuDi)
    {
        JianChaMuDi = jianChaMuDi;
        return this;
    }

    public JianChaMessage setFuJiaShuoMing(String fuJiaShuoMing)
    {
        FuJiaShuoMing = fuJiaShuoMing;
        return this;
    }

    public String getZhuSu()
    {
        return ZhuSu;
    }

    public String getXianBingShi()
    {
        return XianBingShi;
    }

    public String getTiGeJianCha()
    {
        return TiGeJianCha;
    }

    public String getJianChaMuDi()
    {
        return JianChaMuDi;
    }

    public String getFuJiaShuoMing()
    {
        return FuJiaShuoMing;
    }
}
