/*
 * Lists the templates of one type, received as the activity's action data, and connects search,
 * pull-to-refresh, creation and deletion to TemplateListPresenter, which reports back through
 * TemplateListView. onInit reads the template type, sets the title and runs the first unfiltered
 * query. Every later query sends the same type with an optional keyword. A delete remembers the
 * row position, asks for confirmation, and on success removes that row and posts "delete_success"
 * to TemplateMainActivity. Any incoming data message reloads the full list.
 */
package com.branodor.hospital.function.templatemanager.templatelist;

import android.os.Bundle;
import android.view.View;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.net.responsedata.AllTemplatNumberResponseBody;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.function.templatemanager.casetemplatedetail.CaseTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.othertemplatedetail.OtherTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.recipetemplatedetail.RecipeTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.templatemain.TemplateMainActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TemplateListActivity extends BaseTitleActivity implements TemplateListView {

    /**
     * A single instance is returned to the base class through getPresenters and is also called by
     * every listener below, so the lifecycle and the UI callbacks share it.
     */
    private TemplateListPresenter presenter = new TemplateListPresenter();
    private TemplateListUiView uiView;
    private AllTemplatNumberResponseBody.DataBean template;
    private SmartRefreshLayout refreshLayout;
    /**
     * Written when the delete dialog opens and read in onDeleteSuccess. A later delete tap
     * overwrites it before an earlier request completes.
     */
    private int deletePosition;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected TemplateListPresenter[] getPresenters() {
        return new TemplateListPresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new TemplateListUiView(this);
        uiView.getRecyclerView().setShowSelectUi(false);
        // Each listener reads the template field only when it fires, so the field must already be
        // set by onInit.
        uiView.getRecyclerView().setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                presenter.queryTemplates(template, keyword);
            }

            @Override
            public void onSearchCleared() {
                // A null keyword makes the presenter leave out the templateName parameter, which
                // gives the unfiltered list.
                presenter.queryTemplates(template, null);
            }
        });

        uiView.getRecyclerView().setOnItemDeleteListener(new TemplatListSearchView.OnItemDeleteListener() {
            @Override
            public void onItemDelete(View view, final InsertModelNetResult.DataBean bean, int position) {
                // The position is stored before confirmation, so cancelling leaves the stale value
                // in place.
                deletePosition = position;
                new MessageTipDialog(getActivity())
                        .setTitle("删除模板")
                        .setContent("确定删除该模板？")
                        .setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                presenter.deleteTemplate(bean);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        });

        uiView.setOnListRefreshListener(new TemplateListUiView.OnListRefreshListener() {
            @Override
            public void onRefresh7(SmartRefreshLayout layout) {
                // The layout is kept so that showTemplateList can act on it after the reload.
                // Before the first pull it stays null and that step is skipped.
                refreshLayout = layout;
                // The search box is emptied so that the text shown matches the unfiltered query
                // sent next.
                uiView.getRecyclerView().setSearchText("");
                presenter.queryTemplates(template,null);
            }

            @Override
            public void onCreateTemplate() {
                // A case template starts with no data. A recipe template gets an empty
                // IntentModel. Any other type passes its type string so the detail screen knows
                // which kind to create.
                if ("MEDICAL".equals(template.getTemplateType())) {
                    //病历模板
                    toActivity(CaseTemplateDetailActivity.class);
                } else if ("RECIPE".equals(template.getTemplateType())) {
                    //处方模板
                    IntentModel model = new IntentModel();
                    RecipeTemplateDetailActivity.toThisActivity(getActivity(), RecipeTemplateDetailActivity.class, model);
                } else {
                    //检验检查
                    IntentModel model = new IntentModel();
                    model.setType(template.getTemplateType());
                    OtherTemplateDetailActivity.toThisActivity(getActivity(), OtherTemplateDetailActivity.class, model);
                }
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The action data must be this DataBean type. A null value would throw on the
        // getTemplateType call just below.
        template = (AllTemplatNumberResponseBody.DataBean) getAction_Data();
        if ("MEDICAL".equals(template.getTemplateType())) {
            setCenterTitle("病历模板");
        } else if ("RECIPE".equals(template.getTemplateType())) {
            setCenterTitle("处方模板");
        } else if ("EXAM".equals(template.getTemplateType())) {
            setCenterTitle("检查模板");
        } else {
            setCenterTitle("检验模板");
        }
        presenter.queryTemplates(template,null);
    }

    @Override
    public void showTemplateList(InsertModelNetResult result) {
        if (result != null) {
            uiView.getRecyclerView().setData(result.getData());
        } else {
            // The presenter sends null when the server answers code "204", so the list is cleared.
            uiView.getRecyclerView().setData(null);
        }
        if (refreshLayout != null) {
            refreshLayout.b();
        }
    }

    @Override
    public void onDeleteSuccess() {
        // deletePosition is an int field, so it holds 0 until the first delete tap stores a
        // position.
        if (deletePosition >= 0) {
            uiView.getRecyclerView().getRecycle().removeItem(deletePosition);
            postIntentMessage("delete_success",TemplateMainActivity.class);
        }
    }

    @Override
    public void onDataMessage(Object message) {
        super.onDataMessage(message);
        // The message content is ignored. After the base handling, any message triggers a reload
        // of the unfiltered list for the current type.
        presenter.queryTemplates(template,null);
    }
}
