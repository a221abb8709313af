/*
 * Lists visit applications, filtered by audit status through a title-bar dropdown. A RightPopView
 * in the title bar opens and closes a SelectPop listing the six filters. Picking a filter maps its
 * label to a status code, reloads the list through the presenter, and stores the code in
 * selectedStatus. onRefresh can then reset paging and reload the same filter without a loading
 * dialog. The presenter returns rows through showList, which hands them to the UI view's recycle
 * view.
 */
package com.branodor.hospital.function.schedule.outcall_applylist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.SelectPop;

import java.util.List;

/**
 * 出诊申请列表
 */

public class ApplyListActivity extends BaseTitleActivity implements ApplyListView {

    private ApplyListPresenter presenter = new ApplyListPresenter();
    private ApplyListUiView uiView;
    private RightPopView rightPop;
    private SelectPop statusPop;

    /**
     * Current filter code: -1 means all statuses; 1 to 5 match the status constants in
     * ApplyListModel.
     */
    private int selectedStatus;
    /**
     * Mirrors whether statusPop is visible. Both the click handler and the dismiss listener update
     * it, so the arrow and the next click stay in step.
     */
    private boolean popShowing = false;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected ApplyListPresenter[] getPresenters() {
        return new ApplyListPresenter[]{presenter};
    }


    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ApplyListUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("出诊申请");

        rightPop = new RightPopView(getActivity());
        rightPop.setText("全部");
        rightPop.arrowDown();
        rightPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // statusPop is assigned further down in onInit, but this handler only runs after
                // onInit returns, so it is set by then.
                if (popShowing) {
                    statusPop.dismiss();
                    rightPop.arrowDown();
                    popShowing = false;
                } else {
                    statusPop.anchorTo(rightPop);
                    statusPop.show();
                    rightPop.arrowUp();
                    popShowing = true;
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setRightView(rightPop,layoutParams);

        statusPop = new SelectPop(getActivity());
        // Covers dismissals that do not come through the title click, such as picking an item
        // (which calls dismiss), so the flag and arrow are reset there too.
        statusPop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                popShowing = false;
                rightPop.arrowDown();
            }
        });
        // Item labels double as keys: onSelect matches on these exact strings, so a label changed
        // here must be changed there as well.
        statusPop.addItems("全部", "未审核", "审核通过","审核不通过","已撤销","已过期");

        statusPop.setListener(new SelectPop.SelectListener() {
            @Override
            public void onSelect(int position, String message) {
                rightPop.setText(message);
                statusPop.dismiss();
                // Maps the label to its code and loads with the loading dialog shown, e.g. "审核不通过"
                // loads status 2 and stores 2 for later refreshes.
                if (message.equals("全部")) {
                    presenter.loadList(-1, true);
                    selectedStatus=-1;
                } else if (message.equals("未审核")) {
                    presenter.loadList(4, true);
                    selectedStatus=4;
                } else if (message.equals("审核通过")){
                    presenter.loadList(1, true);
                    selectedStatus=1;
                } else if (message.equals("审核不通过")){
                    presenter.loadList(2, true);
                    selectedStatus=2;
                } else if (message.equals("已撤销")){
                    presenter.loadList(3, true);
                    selectedStatus=3;
                }else if (message.equals("已过期")){
                    presenter.loadList(5, true);
                    selectedStatus=5;
                }
            }
        });
        //全部数据
        presenter.loadList(-1, true);
        selectedStatus=-1;
    }

    @Override
    public void showList(List<ApplyListModel> list) {
        // Called by the presenter with converted rows, or with an empty list after a failed or
        // null response.
        uiView.getRecycleview().setData(list);
    }

    @Override
    protected void onRefresh(String type, Object param) {
        super.onRefresh(type, param);
        // Reloads the remembered filter without a loading dialog; paging is reset first so the
        // reload starts over.
        presenter.resetPaging();//重置分页
        presenter.loadList(selectedStatus, false);
    }
}
