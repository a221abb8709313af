package com.branodor.hospital.function.writerx.model;

import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;

import java.io.Serializable;

/**
 * One exam (检查) or lab-test (检验) item: its name, the performing department shown as spec, and
 * the dictionary row it came from.
 */
public class CheckItem implements Serializable {
    public String name;
    public String spec;
    public String code;
    public JcExamItemListNetResult.DataBean jcItem;
    public JyCheckItemListNetResult.DataBean jyItem;

    public static CheckItem fromExam(JcExamItemListNetResult.DataBean bean) {
        CheckItem item = new CheckItem();
        item.name = bean.getExamItem();
        item.spec = bean.getImplDeptName();
        item.code = bean.getExamItemCode();
        item.jcItem = bean;
        return item;
    }

    public static CheckItem fromTest(JyCheckItemListNetResult.DataBean bean) {
        CheckItem item = new CheckItem();
        item.name = bean.getItemName();
        item.spec = bean.getImplDeptName();
        item.code = bean.getItemCode();
        item.jyItem = bean;
        return item;
    }
}
