/*
 * Screen that lists saved templates and deletes them, wiring an InsertModelPresenter to an
 * InsertModelUiView. buildUiView creates the view and reads the InsertModelIntentObj from the
 * action data. It starts loading only when that object is present, then installs the delete
 * listener. The presenter calls back showTemplates with the loaded result, or removeItem after a
 * delete succeeds. The clicked row's position is kept in a field between the delete request and
 * its callback.
 */
package com.branodor.hospital.function.writerx.insertmodel;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

public class InsertModelActivity extends BaseTitleActivity implements  InsertModelView{

    private InsertModelPresenter presenter = new InsertModelPresenter();
    private InsertModelUiView uiView;

    private InsertModelIntentObj intentObj;

    /**
     * A value of -1 means no delete has been requested yet, and removeItem then does nothing. Each
     * delete click overwrites it with the latest row position.
     */
    private int position = -1;

    @Override
    protected Presenter[] getPresenterArray() {
       return getPresenters();
    }

    protected InsertModelPresenter[] getPresenters(){
        return new InsertModelPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new InsertModelUiView(this);

        intentObj = (InsertModelIntentObj) getAction_Data();

        if (intentObj != null){
            presenter.loadTemplates(intentObj);
        }

        uiView.setDeleteListener(new InsertModelUiView.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(long id,int position) {
                InsertModelActivity.this.position = position;
                presenter.deleteTemplate(intentObj,id);
            }
        });
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("插入模板");
    }

    @Override
    public void showTemplates(InsertModelNetResult result) {
        uiView.setResult(result);
    }

    /**
     * 删除成功
     */
    @Override
    public void removeItem(){
        if (position >= 0) uiView.getRecycleview().removeItem(position);
    }
}
