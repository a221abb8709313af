/*
 * Hosts the group management screen: it builds a GroupManageUiView, turns its add, edit and delete
 * clicks into dialogs, and sends the confirmed input to GroupManagePresenter. The presenter
 * answers through the GroupManageView methods below; showGroups fills the list, and each
 * successful create, edit or delete calls loadGroups again so the list is refetched from the
 * server. The first load is started in onInit.
 */
package com.branodor.hospital.function.pmanager.groupmanage;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.base.widget.dialog.SimpleInputDialog;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;

public class GroupManageActivity extends BaseTitleActivity implements GroupManageView {
    /**
     * One presenter instance lives for the activity's lifetime; the dialogs call it directly and
     * getPresenterArray hands it to the base class.
     */
    private GroupManagePresenter presenter = new GroupManagePresenter();
    private GroupManageUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        // The typed GroupManagePresenter array is returned as a Presenter array, which Java array
        // covariance allows.
        return getPresenters();
    }

    protected GroupManagePresenter[] getPresenters() {
        return new GroupManagePresenter[] {
            presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // The field is kept because showGroups writes into it, so it relies on buildUiView having
        // run before any result arrives.
        uiView = new GroupManageUiView(this);
        uiView.setOnAddGroupListener(new GroupManageUiView.GroupManageListener() {
            @Override
            public void onAddClick() {
                new SimpleInputDialog(getActivity())
                        .setTitle("创建分组")
                        .setHint("请输入分组名称")
                        .setListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String groupName) {
                                // The typed name is passed on as is; any checking of empty names
                                // is left to the presenter and the server.
                                presenter.createGroup(groupName);
                            }
                        })
                        .show();
            }

            @Override
            public void onEditClick(final PatientGroupNameListResult.DataBean item) {
                new SimpleInputDialog(getActivity())
                        .setTitle("编辑分组")
                        .setHint("请输入分组名称")
                        .setListener(new SimpleInputDialog.InputListener() {
                            @Override
                            public void onInputConfirm(String groupName) {
                                // The group's getId value becomes the groupId of the edit request,
                                // with the new name alongside it.
                                presenter.editGroup(item.getId(), groupName);
                            }
                        })
                        .show();
            }

            @Override
            public void onDeleteClick(final PatientGroupNameListResult.DataBean item) {
                // Deletion happens only after onOk; onCancel does nothing, so dismissing the
                // dialog leaves the group in place.
                new MessageTipDialog(getActivity())
                        .setTitle("删除患者")
                        .setContent("是否删除该分组及组内成员？")
                        .setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                presenter.deleteGroup(item.getId());
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("分组管理");
        // Starts the first load; later loads come from the three success callbacks below.
        presenter.loadGroups();
    }

    @Override
    public void showGroups(PatientGroupNameListResult result) {
        // Only the data list is passed to the list view; the rest of the result object is not
        // used.
        uiView.setData(result.getData());
    }

    @Override
    public void onGroupDeleted() {
        presenter.loadGroups();
    }

    @Override
    public void onGroupEdited() {
        presenter.loadGroups();
    }

    @Override
    public void onGroupCreated() {
        presenter.loadGroups();
    }
}
