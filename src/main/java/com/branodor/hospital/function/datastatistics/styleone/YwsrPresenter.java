/*
 * Builds a fixed list of rows and hands it to the view's showData in the same call.
 */
package com.branodor.hospital.function.datastatistics.styleone;

import com.branodor.hospital.base.base.other.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;

public class YwsrPresenter extends BaseListPresenter<YwsrView>
{
	public void loadData(){
		List<YwsrItem> dataList = new ArrayList<>();
		// Blank placeholder. With the header at position 0, this item lands at position 1, which
		// the list binds as the column title row, so its fields are never shown.
		dataList.add(new YwsrItem("", 0, "", true));
		dataList.add(new YwsrItem("神经外科", 712, "24.93%", true));
		dataList.add(new YwsrItem("呼吸与危重病医学科病房", 677, "77.56%", true));
		dataList.add(new YwsrItem("血液内科病房", 639, "68.67%", true));
		dataList.add(new YwsrItem("心血管内科病房", 617, "20.53%", true));
		dataList.add(new YwsrItem("肝胆胰外科", 512, "24.93%", true));
		dataList.add(new YwsrItem("儿科病房", 312, "44.3%", true));
		dataList.add(new YwsrItem("神经内科", 912, "74.93%", false));
		dataList.add(new YwsrItem("肿瘤内科", 312, "29.93%", false));
		dataList.add(new YwsrItem("呼吸外科", 712, "94.93%", false));
		getView().showData(dataList);
	}
}
