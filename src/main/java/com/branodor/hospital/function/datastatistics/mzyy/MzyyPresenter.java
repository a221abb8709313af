/*
 * Builds a fixed list of seven MzyyStat entries in code and passes it to the view's showData
 * within the same loadData call.
 */
package com.branodor.hospital.function.datastatistics.mzyy;

import com.branodor.hospital.base.base.other.BaseListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MzyyPresenter extends BaseListPresenter<MzyyView>
{
	public void loadData(){
		List<MzyyStat> dataList = new ArrayList<>();
		MzyyStat item1 = new MzyyStat("微信", 58669, 0xFF69CCDB);
		MzyyStat item2 = new MzyyStat("支付宝", 35890, 0xFFA9786D);
		MzyyStat item3 = new MzyyStat("智慧医院", 28953, 0xFFCDCD54);
		MzyyStat item4 = new MzyyStat("自助机", 5569, 0xFFEF95CB);
		MzyyStat item5 = new MzyyStat("现场", 7569, 0xFFA2A2A2);
		MzyyStat item6 = new MzyyStat("电话", 8669, 0xFFEF6559);
		MzyyStat item7 = new MzyyStat("诊间", 7669, 0xFFAE89CB);
		dataList.add(item1);
		dataList.add(item2);
		dataList.add(item3);
		dataList.add(item4);
		dataList.add(item5);
		dataList.add(item6);
		dataList.add(item7);
		// Nothing is kept in the presenter, so each loadData call rebuilds the list and delivers
		// it again.
		getView().showData(dataList);
	}
}
