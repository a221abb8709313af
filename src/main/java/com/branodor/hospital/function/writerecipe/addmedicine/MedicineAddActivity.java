/*
 * A screen for adding or editing one medicine. It reads an AddMedicineEvent from the action data
 * and keeps a MedicineModel. The UI view's listener fills that model field by field, and
 * onDataMessage fills it with the chosen drug, frequency and use way. On submit it validates the
 * model, stores it back in the event, posts the event to the screen named by the from tag, and
 * finishes. buildUiView must run before onDataMessage, since both use medicine and uiView.
 */
package com.branodor.hospital.function.writerecipe.addmedicine;

import android.os.Bundle;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.function.templatemanager.recipetemplatedetail.RecipeTemplateDetailActivity;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerecipe.resetCF.RestartCfActivity;
import com.branodor.hospital.function.writerecipe.writerecipe.WriteRecipeActivity;

public class MedicineAddActivity extends BaseTitleActivity {
    /**
     * Created when the field is initialised and handed to the base class through createPresenters.
     */
    private MedicineAddPresenter presenter = new MedicineAddPresenter();
    private MedicineAddUiView uiView;
    private MedicineModel medicine;
    private AddMedicineEvent event;
    private boolean hasDetail = false;

    @Override
    protected Presenter[] getPresenterArray() {
        return createPresenters();
    }

    protected MedicineAddPresenter[] createPresenters() {
        return new MedicineAddPresenter[]{
                presenter,
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new MedicineAddUiView(this);
        event = (AddMedicineEvent) getAction_Data();

        // When the event already holds a model, medicine is that same object, so later setters
        // change it in place. Otherwise a new empty model is used.
        if (event.getMedicineModel() != null) {
            medicine = event.getMedicineModel();
        } else {
            medicine = new MedicineModel();
        }

        // A prefilled model fills the UI from the event and sets hasDetail.
        if (event != null && event.getMedicineModel() != null) {
            uiView.setMedicineDetail(event);
            hasDetail = true;
        }
        uiView.setListener(new MedicineAddUiView.OnSubmitListener() {
            @Override
            public void setDosage(int number) {
                medicine.setQuantity(number);
            }

            @Override
            public void setQuantity(float quantity) {
                medicine.setEachQuantity(quantity);
            }

            @Override
            public void setAdvice(String mRemarks) {
                medicine.setAdvice(mRemarks);
            }

            @Override
            public void setDays(String days) {
                medicine.setDays(days);
            }

            @Override
            public void submit() {
                // The checks run in this order and stop at the first failure: drug, quantity not
                // 0, eachQuantity not exactly 0.0f, frequency, use way. For example, a model with
                // a drug but quantity 0 stops at the second check, and nothing is posted or
                // finished.
                if (medicine.getMedicine() == null) {
                    e.a("请选择药品");
                    return;
                }
                if (medicine.getQuantity() == 0) {
                    e.a("请输入药品数量");
                    return;
                }
                if (medicine.getEachQuantity() == 0.0f) {
                    e.a("请输入每次用量");
                    return;
                }
                if (medicine.getFreq() == null) {
                    e.a("请输入用药频次");
                    return;
                }
                if (medicine.getUseway() == null) {
                    e.a("请输入用药方式");
                    return;
                }
                // The model is stored back before posting so the receiving screen gets the edited
                // medicine. RESTART goes to RestartCfActivity, TEMPLATE goes to
                // RecipeTemplateDetailActivity, and everything else goes to WriteRecipeActivity.
                event.setMedicineModel(medicine);
                if (AddMedicineEvent.FROM_RESTART.equals(event.getFrom())) {
                    postIntentMessage(event, RestartCfActivity.class);
                } else if (AddMedicineEvent.FROM_TEMPLATE.equals(event.getFrom())) {
                    postIntentMessage(event, RecipeTemplateDetailActivity.class);
                } else {
                    postIntentMessage(event, WriteRecipeActivity.class);
                }
                // The screen finishes only after a submit that passed every check.
                finish();
            }
        });

        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("添加药品");
    }

    @Override
    public void onDataMessage(Object data) {
        super.onDataMessage(data);
        // Picks arrive here from other screens, and the runtime type of data decides which model
        // field and label change. Any other type is ignored once super has run. The frequency and
        // use-way labels get a trailing " >".
        if (data instanceof MedicineListResponseBody.DataBean) {
            MedicineListResponseBody.DataBean medicineName = (MedicineListResponseBody.DataBean) data;
            medicine.setMedicine(medicineName);
            uiView.setNameAndSpec(medicineName);
        } else if (data instanceof DrugFrequencyListNetResult.DataBean) {
            DrugFrequencyListNetResult.DataBean frequencyBean = (DrugFrequencyListNetResult.DataBean) data;
            medicine.setFreq(frequencyBean);
            uiView.setFrequency(frequencyBean.getFreqDesc() + " >");
        } else if (data instanceof DrugUseWayListNetResult.DataBean) {
            DrugUseWayListNetResult.DataBean useWayBean = (DrugUseWayListNetResult.DataBean) data;
            medicine.setUseway(useWayBean);
            uiView.setWay(useWayBean.getUseWayName() + " >");
        }
    }
}
