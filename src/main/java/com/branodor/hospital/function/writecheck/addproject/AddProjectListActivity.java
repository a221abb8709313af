/*
 * Screen for picking one check item by search. Typing a term asks AddProjectPresenter to search,
 * the presenter returns the matches through showCheckItems, and the list view shows them. Tapping
 * an item sends it on to one of two detail screens, chosen by where this screen was opened from,
 * and then closes this screen.
 */
package com.branodor.hospital.function.writecheck.addproject;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.function.templatemanager.CheckOrTestEvent;
import com.branodor.hospital.function.templatemanager.othertemplatedetail.OtherTemplateDetailActivity;
import com.branodor.hospital.function.writecheck.outcheck.OutCheckDetailActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.List;

public class AddProjectListActivity extends BaseTitleActivity implements AddProjectView {
    private AddProjectListUiView uiView;
    private AddProjectPresenter presenter = new AddProjectPresenter();
    private CheckOrTestEvent checkEvent;
    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected AddProjectPresenter[] getPresenters() {
        return new AddProjectPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // The launch payload must be a CheckOrTestEvent, because its getFrom value later picks the
        // destination screen.
        checkEvent = (CheckOrTestEvent) getAction_Data();
        uiView = new AddProjectListUiView(this);
        // Only the search field is shown here; the select control is hidden.
        uiView.setShowSelectUi(false);
        uiView.setEditRequestFocus(getActivity());
        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String s) {
                presenter.searchCheckItems(s);
            }

            // Clearing the search leaves the current list as it is and makes no request.
            @Override
            public void onClear() {

            }
        });
        uiView.setOnItemClickListener(new AddProjectListUiView.ItemClickListener<JyCheckItemListNetResult.DataBean>() {
            @Override
            public void onItemClick(JyCheckItemListNetResult.DataBean data, int position) {
                // Only the exact value "template" goes to the template detail screen. Any other
                // value, including null, goes to the outside check detail screen.
                if ("template".equals(checkEvent.getFrom())) {
                    postIntentMessage(data, OtherTemplateDetailActivity.class);
                } else {
                    postIntentMessage(data, OutCheckDetailActivity.class);
                }
                finish();
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("添加项目");
    }

    @Override
    public void showCheckItems(List<JyCheckItemListNetResult.DataBean> data) {
        uiView.setData(data);
    }
}
