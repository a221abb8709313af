/*
 * Screen for picking a diagnosis: the user types a name or code, the presenter queries the server,
 * and the matches come back through showItems into the search list. The search listener sends each
 * typed key to presenter.search. Clearing the box calls search(null), which sends no request, so
 * the rows already shown are left unchanged. Tapping a row is handled in the UI view, which posts
 * the row back and closes this page.
 */
package com.branodor.hospital.function.common;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.List;

/**
 * 输入诊断
 */
public class CommonSelectAndSearchActivity extends BaseTitleActivity implements CommonSelectAndSearchView {
    private CommonSelectAndSearchUiView uiView;
    private CommonSelectAndSearchPresenter presenter = new CommonSelectAndSearchPresenter();

    private CommonSelectAndSearchIntentObj intentObj;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected CommonSelectAndSearchPresenter[] getPresenters() {
        return new CommonSelectAndSearchPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new CommonSelectAndSearchUiView(this);
        uiView.setEditRequestFocus(getActivity());
        uiView.setOnSearchListener(new SearchRecycleView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                presenter.search(key);
            }

            @Override
            public void onClear() {
                presenter.search(null);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // The action data must be a CommonSelectAndSearchIntentObj or null, or this cast throws.
        intentObj = (CommonSelectAndSearchIntentObj) getAction_Data();

        setCenterTitle("输入诊断");

        // search(null) issues no request because the presenter skips empty keywords, so nothing
        // loads until the user types.
        presenter.search(null);
    }

    //============实现Presenter的回调=================================================================
    @Override
    public void showItems(List<CommonSelectAndSearchModel> result) {
        uiView.setData(result);
    }
}
