/*
 * Serializable holder for one prescription entry: recipe number, doctor, date and name as plain
 * strings, plus an int recipeType meant to hold one of the six Type_Recipe codes, each paired with
 * the display text in its matching _Src constant.
 */
package com.branodor.hospital.function.me.recipel.main.entity;

import java.io.Serializable;

public class RecipeMainModel implements Serializable {

    /**
     * Starts at 0, which matches none of the codes 1 to 6 below, so an entry whose type is never
     * assigned has no status.
     */
    public int recipeType = 0;

    public final static int Type_Recipe_NoCheck = 1;//未审方
    public final static String Type_Recipe_NoCheck_Src = "未审方";

    public final static int Type_Recipe_NoMoney = 2;//未缴费
    public final static String Type_Recipe_NoMoney_Src = "未缴费";

    public final static int Type_Recipe_HaveMoney = 3;//已缴费
    public final static String Type_Recipe_HaveMoney_Src = "已缴费";

    public final static int Type_Recipe_CheckNoPass = 4;//审核未通过
    public final static String Type_Recipe_CheckNoPass_Src = "审核未通过";

    public final static int Type_Recipe_HaveCancel = 5;//已作废
    public final static String Type_Recipe_HaveCancel_Src = "已作废";

    public final static int Type_Recipe_HaveLose = 6;//已失效
    public final static String Type_Recipe_HaveLose_Src = "已失效";

    /**
     * All four fields are public strings; date is kept as text and is not parsed here.
     */
    public String recipeNo;
    public String doctor;
    public String date;
    public String name;
}
