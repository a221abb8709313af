/*
 * Search screen for adding an exam item. It builds a searchable list view, sends each search
 * keyword to its presenter, and shows the list the presenter returns through showExamList. A
 * tapped item is posted to one of two detail screens, chosen by where the screen was opened from,
 * and the screen then closes.
 */
package com.branodor.hospital.function.writetest.addexam;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.function.templatemanager.CheckOrTestEvent;
import com.branodor.hospital.function.templatemanager.othertemplatedetail.OtherTemplateDetailActivity;
import com.branodor.hospital.function.writetest.outexam.OutExamDetailActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.List;

public class AddExamListActivity extends BaseTitleActivity implements AddExamListView {

    /**
     * Created with the activity so that the search callback set up in buildUiView can call it
     * directly.
     */
    private AddExamListPresenter presenter = new AddExamListPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return createPresenters();
    }

    /**
     * Returns the single presenter so the base activity can manage its lifecycle through
     * getPresenterArray.
     */
    protected AddExamListPresenter[] createPresenters(){
        return new AddExamListPresenter[]{presenter};
    }

    private AddExamListUiView uiView;

    private CheckOrTestEvent checkEvent;

    @Override
    protected ViewLifecycle buildUiView() {
        // The action data must be a CheckOrTestEvent, because its getFrom value is read later on
        // each item click.
        checkEvent = (CheckOrTestEvent)getAction_Data();
        uiView = new AddExamListUiView(this);
        // The selection UI is hidden and the search box takes focus, so the user can type right
        // away.
        uiView.setShowSelectUi(false);
        uiView.setEditRequestFocus(getActivity());
        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String keyWord) {
                // Each search sends the keyword to the presenter, whose result comes back through
                // showExamList.
                presenter.loadExamItems(keyWord);
            }

            @Override
            public void onClear() {

            }
        });

        uiView.setOnItemClickListener(new AddExamListUiView.OnItemClickListener<JcExamItemListNetResult.DataBean>() {
            @Override
            public void onItemClick(JcExamItemListNetResult.DataBean item, int position) {
                // When opened from "template", the item goes to OtherTemplateDetailActivity. Any
                // other value, including null, goes to OutExamDetailActivity.
                if ("template".equals(checkEvent.getFrom())){
                    postIntentMessage(item,OtherTemplateDetailActivity.class);
                } else {
                    postIntentMessage(item, OutExamDetailActivity.class);
                }
                // The screen closes after a single pick, so only one item is chosen per visit.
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
    public void showExamList(List<JcExamItemListNetResult.DataBean> examList) {
        // The list may be null when the server reports no data.
        uiView.setData(examList);
    }
}
