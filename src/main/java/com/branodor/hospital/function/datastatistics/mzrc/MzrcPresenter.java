/*
 * Supplies MzrcView with a fixed list of five named counts and colors. The list is built in memory
 * on each loadData call and rendered synchronously.
 */
package com.branodor.hospital.function.datastatistics.mzrc;

import com.branodor.hospital.base.base.other.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MzrcPresenter extends BaseListPresenter<MzrcView> {
    public void loadData() {
        // 模拟网络请求

        List<MzrcItem> data = new ArrayList<MzrcItem>();

        // Colors are opaque ARGB values (alpha ff), each used for both a slice and its label. The
        // order items are added sets the order of slices and labels.
        MzrcItem mzrc_bb = new MzrcItem("本部", 163729, 0xff69ccdb);
        MzrcItem mzrc_nb = new MzrcItem("渝北区分部", 49854, 0xffa9786d);
        MzrcItem mzrc_nr = new MzrcItem("南岸区分部", 8880, 0xffcdcd54);
        MzrcItem mzrc_liujiang = new MzrcItem("黔江区分部", 5569, 0xffef95cb);
        MzrcItem mzrc_chengkou = new MzrcItem("城口县分部", 7569, 0xffa2a2a2);

        data.add(mzrc_bb);
        data.add(mzrc_nb);
        data.add(mzrc_nr);
        data.add(mzrc_liujiang);
        data.add(mzrc_chengkou);

        getView().renderData(data);
    }
}
