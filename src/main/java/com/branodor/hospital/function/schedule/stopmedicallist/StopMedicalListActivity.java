/*
 * Shows the stop-clinic application records, with a dropdown in the title bar that filters them by
 * audit state. onInit builds the dropdown and starts the first load. Choosing an item maps its
 * label to an audit-state code, stores it in auditState and asks the presenter to reload;
 * onRefresh reloads with whatever filter is stored. The presenter answers through showList, which
 * hands the models to the recycle view owned by the UI view from buildUiView.
 */
package com.branodor.hospital.function.schedule.stopmedicallist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.SelectPop;
import com.branodor.hospital.function.schedule.outcall_applylist.RightPopView;

import java.util.List;

/**
 * 停诊申请记录
 */

public class StopMedicalListActivity extends BaseTitleActivity implements StopMedicalListView {

    private StopMedicalListPresenter presenter = new StopMedicalListPresenter();
    private StopMedicalListUiView uiView;
    private RightPopView rightPop;
    private SelectPop selectPop;
    /**
     * True while selectPop is open. Both the toggle and the dismiss listener clear it, so closing
     * the popup by any route keeps it accurate.
     */
    private boolean popShowing = false;
    /**
     * Filter passed to the presenter: null omits the auditState parameter, "" sends it empty, and
     * "0" to "4" match the model's status constants.
     */
    private String auditState;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected StopMedicalListPresenter[] getPresenters() {
        return new StopMedicalListPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new StopMedicalListUiView(this);
        return uiView;
    }

        @Override
        protected void onInit(Bundle args) {
            super.onInit(args);
            setCenterTitle("停诊申请记录");
            // 右侧下拉菜单
            rightPop = new RightPopView(getActivity());
            rightPop.setText("全部");
            rightPop.arrowDown();
            // selectPop is assigned further down, but a click can only arrive after onInit
            // returns, so it is set by then.
            rightPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popShowing) {
                        selectPop.dismiss();
                        rightPop.arrowDown();
                        popShowing = false;
                    } else {
                        selectPop.anchorTo(rightPop);
                        selectPop.show();
                        rightPop.arrowUp();
                        popShowing = true;
                    }
                }
            });

            LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            setRightView(rightPop, lpt);

            selectPop = new SelectPop(getActivity());
            // Catches dismissals not made through the toggle, such as the one a selection
            // triggers, and resets the flag and arrow.
            selectPop.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    popShowing = false;
                    rightPop.arrowDown();
                }
            });
            selectPop.addItems("全部", "未审核", "审核通过", "审核不通过", "已撤销",
                    "已过期");
            selectPop.setListener(new SelectPop.SelectListener() {
                @Override
                public void onSelect(int position, String title) {
                    rightPop.setText(title);
                    selectPop.dismiss();
                    if (title.equals("全部")) {
                        auditState = "";
                    } else if (title.equals("未审核")) {
                        auditState = "0";
                    } else if (title.equals("审核通过")) {
                        auditState = "1";
                    } else if (title.equals("审核不通过")) {
                        auditState = "2";
                    } else if (title.equals("已撤销")) {
                        auditState = "3";
                    } else if (title.equals("已过期")) {
                        auditState = "4";
                    }
                    presenter.loadList(auditState, false);
                }
            });
            // The first load sends no auditState parameter at all. Nulling auditState afterwards
            // makes a refresh also omit it until a filter is picked.
            presenter.loadList(null, true);
            auditState = null;

        }

    @Override
    public void showList(List<StopMedicalListModel>  listData) {
        uiView.getRecycleview().setData(listData);
    }

    @Override
    protected void onRefresh(String action, Object params) {
        super.onRefresh(action, params);
        // Resets the presenter's paging before reloading with the stored filter.
        presenter.reset();
        presenter.loadList(auditState,false);
    }
    }
