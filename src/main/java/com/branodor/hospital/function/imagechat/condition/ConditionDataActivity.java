/*
 * Shows one consultation's condition details. onInit reads the chat info passed in at launch and
 * has the presenter fetch the detail. The presenter then calls showDetail, which hands the result
 * to the UI view. buildUiView must run before showDetail, because that is where uiView is
 * assigned.
 */
package com.branodor.hospital.function.imagechat.condition;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.ConditionDataDetailResult;

public class ConditionDataActivity extends BaseTitleActivity implements ConditionDataView {

    private ConditionDataUiView uiView;
    private ConditionDataPresenter presenter = new ConditionDataPresenter();
    private UserChatInfoModel chatInfo;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected ConditionDataPresenter[] getPresenters(){
        return new ConditionDataPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ConditionDataUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("病情资料");
        // The launching screen passes a UserChatInfoModel as the action data, and its id keys the
        // detail request.
        chatInfo = (UserChatInfoModel)getAction_Data();
        presenter.loadDetail(chatInfo,true);
    }

    @Override
    public void showDetail(ConditionDataDetailResult detailResult, UserChatInfoModel chatInfo) {
        uiView.setDetailData(detailResult,chatInfo);
    }
}
