/*
 * LitePal table row for a treatment template, holding a date, the template name, its folder name
 * and its content, all as strings. Setters return this, so a row can be filled in one chained
 * expression before save().
 */
package com.branodor.hospital.common.manager.dbmanager.table;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//诊疗模板数据库表
public class ModelTable extends LitePalSupport {

    public String date;//日期
    /**
     * modelname is unique at the database level, so a second row with the same name is rejected;
     * change the existing row instead.
     */
    @Column(unique = true)//设置该字段唯一
    public String modelname;//模板名
    public String modelclassname;//模板所在的文件夹名
    public String content;//模板内容

    public ModelTable setDate(String date) {
        this.date = date;
        return this;
    }

    public ModelTable setModelname(String modelname) {
        this.modelname = modelname;
        return this;
    }

    public ModelTable setModelclassname(String modelclassname) {
        this.modelclassname = modelclassname;
        return this;
    }

    public ModelTable setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDate() {
        return date;
    }

    public String getModelname() {
        return modelname;
    }

    public String getModelclassname() {
        return modelclassname;
    }

    public String getContent() {
        return content;
    }
}
