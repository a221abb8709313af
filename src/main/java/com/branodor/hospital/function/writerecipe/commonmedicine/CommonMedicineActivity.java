/*
 * Shows the screen for picking a medicine from the common list. On init it sets the title, puts
 * itself on ActivityStack once, and asks the presenter for the common medicines with an empty
 * search key. The presenter's response comes back through showMedicineList and goes to the UI
 * view's list.
 */
package com.branodor.hospital.function.writerecipe.commonmedicine;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.ActivityStack;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

public class CommonMedicineActivity extends BaseTitleActivity implements CommonMedicineView {

    /**
     * This one presenter instance is returned to the base class through getPresenters and is also
     * used directly in onInit to start the load.
     */
    private CommonMedicinePresenter presenter = new CommonMedicinePresenter();

    private CommonMedicineUiView uiView;


    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected CommonMedicinePresenter[] getPresenters() {
        return new CommonMedicinePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        // The view is kept in a field as well as returned, because showMedicineList writes the
        // result into it.
        uiView = new CommonMedicineUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("选择药品");
        // The contains check stops the activity being added to the shared stack a second time if
        // onInit runs again.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.addActivity(this);
        }
        // An empty key with commonType makes the presenter send only type, with no codeOrName.
        presenter.loadMedicines("", CommonMedicinePresenter.commonType);
    }

    @Override
    public void showMedicineList(MedicineListResponseBody result) {
        uiView.setData(result.getData());
    }
}
