/*
 * Lists the calls MainPresenter makes on its screen: list results for first display, replacement
 * and appending, the screen title, a page notice, and opening the detail screen after a
 * consultation starts.
 */
package com.branodor.hospital.function.onlineoutpatient.mvp;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;

import java.util.ArrayList;

public interface MainView extends MvpView{
    void onPageSelected(int page);
    void showTitle(String title);
    void openPatientDetail(MainRecycleModel model);
    public void showWaitList(ArrayList<MainRecycleModel> waitlist);
    public void showInitData(ArrayList<MainRecycleModel> waitlist,ArrayList<MainRecycleModel> received_models);
    public void showReceivedList(ArrayList<MainRecycleModel> received_models);
    public void appendWaitList(ArrayList<MainRecycleModel> waitlist);
    public void appendReceivedList(ArrayList<MainRecycleModel> received_models);
}
