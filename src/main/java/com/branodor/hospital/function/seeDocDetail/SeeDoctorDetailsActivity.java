/*
 * Shows the details of one appointment or received visit and runs actions on it. start stores a
 * MainRecycleModel under "Action_Data". getIntentModel reads it back, and getAction_Data returns
 * the same object. onInit loads the detail by id, and when waitOrReceived is 2 it also loads
 * patient groups. When the detail arrives, showWaitDetail picks which menu to load and binds the
 * detail to the UI view. Ending the clinic first clears that registration's saved drafts, then
 * calls the presenter. A video-call agree event saves the channel against the stored detail's
 * registration id.
 */
package com.branodor.hospital.function.seeDocDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.chat.video.CallCommand;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.onlineoutpatient.entity.MainRecycleModel;
import com.branodor.hospital.function.pmanager.AddPatientToGroupModel;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接诊界面
 */

public class SeeDoctorDetailsActivity extends BaseTitleActivity implements SeeDocDetailView {

    private SeeDocDetailPresenter presenter = new SeeDocDetailPresenter();
    private SeeDoctorDetailsUiView uiView;
    /**
     * Null until showWaitDetail runs; onEndClinic skips its work while it is null.
     */
    private WaitDetailsNetResult detailResult;
    private MainRecycleModel model;
    private PreferenceHelper prefs;
    private AppLoginTable loginTable;


    /**
     * Exposes the intent model, so the base class sees the same object that onInit uses.
     */
    @Override
    public Serializable getAction_Data() {
        return getIntentModel();
    }

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }


    /**
     * 跳转到该界面
     */
    public static void start(Context context, MainRecycleModel model) {
        Intent intent = new Intent(context, SeeDoctorDetailsActivity.class);
        intent.putExtra("Action_Data", model);
        context.startActivity(intent);
    }

    public MainRecycleModel getIntentModel() {
        Intent intent = getIntent();
        // Returns null when there is no intent or no extra under "Action_Data".
        if (intent != null) {
            return (MainRecycleModel) intent.getSerializableExtra("Action_Data");
        }
        return null;
    }

    protected SeeDocDetailPresenter[] getPresenters() {
        return new SeeDocDetailPresenter[]{presenter};
    }


    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new SeeDoctorDetailsUiView(this);
        // Holds drafts keyed by field name plus registration number.
        prefs = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        uiView.setListener(new SeeDoctorDetailsUiView.OnSeeDoctorActionListener() {
            @Override
            public void onEndClinic() {
                if (detailResult != null) {
                    //清除保存的诊断、主诉、体格检查和现病史
                    prefs.remove("zhuyaozhenduan" + detailResult.getData().getRegiNumber());
                    prefs.remove("zhusu" + detailResult.getData().getRegiNumber());
                    prefs.remove("tigejiancha" + detailResult.getData().getRegiNumber());
                    prefs.remove("xianbingshi" + detailResult.getData().getRegiNumber());
                    presenter.endClinic(detailResult.getData().getRegiNumber(), detailResult.getData().getPatientName());
                }
            }

            @Override
            public void onAddToGroup(AddPatientToGroupModel addToGroupModel) {
                presenter.addPatientToGroup(addToGroupModel);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle bundle) {
        super.onInit(bundle);
        model = getIntentModel();
        presenter.loadWaitDetail(model.id);
        // When the value is 2, the received-visit title is shown and groups are loaded; any other
        // value gets the appointment title and no group list.
        if (model.waitOrReceived == 2) {
            setCenterTitle("接诊详情");
            presenter.loadPatientGroups();
        } else {
            setCenterTitle("预约详情");
        }
    }

    @Override
    public void showWaitDetail(WaitDetailsNetResult result) {
        this.detailResult = result;
        if (model.waitOrReceived == 2) {
            // The login row is read fresh each time a detail arrives. The consult menu flag is
            // true only when the logged-in username equals the detail's hisUserId.
            loginTable = AppLoginTable.getFromDb();
            if (loginTable.username.equals(result.getData().getHisUserId())) {
                presenter.loadConsultMenu(true);
            } else {
                presenter.loadConsultMenu(false);
            }
        } else {
            // When waitOrReceived is not 2, the patient menu is loaded instead of the consult
            // menu.
            presenter.loadPatientMenu();
        }

        // Binding happens after the menu request starts; the menu arrives separately through
        // showMenu.
        uiView.bindDetails(result);
    }

    @Override
    public void showMenu(List<SeeDoctorItem> itemList) {
        // Receives whichever menu showWaitDetail asked the presenter to load.
        uiView.setItemList(itemList);
    }

    @Override
    public void showPatientGroups(PatientGroupNameListResult result) {
        // Called only when waitOrReceived is 2, because only then does onInit load the groups.
        uiView.setGroupList(result.getData());
    }


    /**
     * EventBus's ThreadMode.MAIN delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommand(CallCommand command) {
        if (command != null) {
            // Only the "Type_onCallAgree" command is handled; other command types are ignored.
            if (command.type.equals("Type_onCallAgree")) {
                presenter.saveChannel(command.channelName, detailResult.getData().getRegistrationId());
            }
        }
    }


}
