/*
 * Search screen for adding one inspection or lab item. It reads the DiagnoseType from its intent
 * object, starts loading that type's diagnosis data, and runs a search for each query. A search
 * uses the presenter's cached search when loading succeeds and its remote search when loading
 * fails, and results come back through onSearchResult. Picking an item sends it as a result to the
 * calling screens and closes this one.
 */
package com.branodor.hospital.function.writechecklist.addchecklist;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.function.writechecklist.main.WriteChecklistActivity;
import com.branodor.hospital.function.writerx.main.WriteRxMainActivity;
import com.branodor.hospital.function.writerx.main.DiagnoseDataLoader;
import com.branodor.hospital.function.writerx.model.CheckItem;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

import java.util.List;

public class AddChecklistActivity extends BaseTitleActivity implements AddChecklistView{
    private AddChecklistIntentObj intentObj;
    private AddChecklistUiView uiView;
    private AddChecklistPresenter presenter=new AddChecklistPresenter();
    @Override
    protected MvpPresenter[] createPresenters() {
        return getPresenters();
    }
    protected AddChecklistPresenter[] getPresenters(){
        return new AddChecklistPresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView() {
        // Read here so that the search callbacks below, which run later, can use its diagnoseType.
        // A missing or different intent object breaks the cast or the load calls.
        intentObj= (AddChecklistIntentObj) getIntentObj();
        uiView=new AddChecklistUiView(this);
        uiView.setSearchListener(new SearchRecycleView.SearchListener() {
            @Override
            public void onSearch(final String key) {
                // Each search runs the load for this type first. The key is final so the callbacks
                // can pick the cached search once data is loaded, or the remote search if loading
                // fails.
                DiagnoseDataLoader.load(intentObj.diagnoseType, new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onLoaded() {
                        presenter.searchCached(key);
                    }

                    @Override
                    public void onLoadFailed() {
                        presenter.searchRemote(key);
                    }
                });

            }

            @Override
            public void onReset() {
                // A reset only triggers the load for this type, and its callbacks take no action.
                DiagnoseDataLoader.load(intentObj.diagnoseType, new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onLoading() {

                    }

                    @Override
                    public void onLoaded() {

                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });
            }
        });
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // uiView is used right after super.onCreate, so the base class must have called
        // createUiView by then, or the next calls hit a null view.
        super.onCreate(savedInstanceState);
        setTitleText("添加项目");
        uiView.setListener(new AddChecklistUiView.ItemSelectListener() {
            @Override
            public void onItemSelected(CheckItem i) {
                sendResult(i,WriteChecklistActivity.class);
                sendResult(i, WriteRxMainActivity.class); // also opened by the order writer
                finish();
            }

            @Override
            public void onQuerySubmit(String name) {

            }
        });
        // Starts loading this type's data when the screen opens and does not react to the outcome,
        // so loading begins before the first search.
        DiagnoseDataLoader.load(intentObj.diagnoseType, new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onLoading() {

            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * Shows the results as given; the key is not used here.
     */
    @Override
    public void onSearchResult(List<CheckItem> datas, String key) {
        uiView.setData(datas);
    }
}
