/*
 * Hosts the message board for one registration. onInit reads a WaitDetailsNetResult from the
 * launch data, titles the screen with the patient name, applies read-only mode and asks the
 * presenter for the chat records. The UI view's callbacks for picking a picture, taking a photo,
 * sending text and refreshing each forward to the presenter with the registration number. The
 * presenter answers through showLeaveWords and appendLeaveWord.
 */
package com.branodor.hospital.function.leaveword;

import android.os.Bundle;
import android.text.TextUtils;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.callback.Callback;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.ImagePicker;
import com.branodor.hospital.common.net.responsedata.LeaveWordResponseBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;

import java.io.File;
import java.util.List;

public class LeaveWordsActivity extends BaseTitleActivity implements LeaveWordsView {
    private LeaveWordsPresenter presenter = new LeaveWordsPresenter();
    private LeaveWordsUiView uiView;
    /**
     * Null until onInit runs. All four view callbacks check it, and check for a non-empty
     * registration number, before calling the presenter, so actions taken before the data arrives
     * do nothing.
     */
    private WaitDetailsNetResult waitDetails;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected LeaveWordsPresenter[] getPresenters() {
        return new LeaveWordsPresenter[]{presenter};
    }


    @Override
    protected ViewLifecycle buildUiView() {

        // onInit dereferences uiView in setStataRead, so it relies on this method having already
        // run.
        uiView = new LeaveWordsUiView(this);

        uiView.setOnViewClickListener(new LeaveWordsUiView.ViewClickListener() {

            @Override
            public void onSelectPicture() {
                // The picked file is uploaded, and the presenter then posts the returned address
                // as a picture message.
                ImagePicker.pickImage(new Callback<FileData>() {
                    @Override
                    public void onResult(FileData response) {
                        File file = response.getFile();
                        if (waitDetails != null && !TextUtils.isEmpty(waitDetails.getData().getRegiNumber())) {
                            presenter.uploadPicture(waitDetails.getData().getRegiNumber(), file);
                        }
                    }
                }, getActivity());
            }

            @Override
            public void onOpenCamera() {
                ImagePicker.takePhoto(new Callback<FileData>() {
                    @Override
                    public void onResult(FileData response) {
                        File file = response.getFile();
                        if (waitDetails != null && !TextUtils.isEmpty(waitDetails.getData().getRegiNumber())) {
                            presenter.uploadPicture(waitDetails.getData().getRegiNumber(), file);
                        }
                    }
                }, getActivity());
            }

            @Override
            public void onSendMessage(String content) {
                if (waitDetails != null && !TextUtils.isEmpty(waitDetails.getData().getRegiNumber())) {
                    // "1" is the content type for text, matching the adapter's type 1 branch.
                    presenter.sendMessage(waitDetails.getData().getRegiNumber(), "1", content);
                }
            }

            @Override
            public void onRefresh() {
                if (waitDetails != null && !TextUtils.isEmpty(waitDetails.getData().getRegiNumber())) {
                    presenter.loadChatRecords(waitDetails.getData().getRegiNumber());
                }
            }
        });

        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // A null launch value leaves the title unset and loads nothing.
        waitDetails = (WaitDetailsNetResult) getAction_Data();
        if (waitDetails != null) {
            setCenterTitle(waitDetails.getData().getPatientName());

            uiView.setStataRead(waitDetails.isReadOnly());

            //加载聊天记录
            presenter.loadChatRecords(waitDetails.getData().getRegiNumber());
        }

    }


    @Override
    public void showLeaveWords(List<LeaveWordResponseBody.DataBean> leaveWords) {

        uiView.setLeaveWordList(leaveWords);

    }

    @Override
    public void appendLeaveWord(LeaveWordResponseBody.DataBean leaveWord) {

        // Text and picture messages are both appended through this method. Only text clears the
        // input box, since a picture send never used it.
        uiView.setAddPicToList(leaveWord);

        if (leaveWord.getContentType() == 1) {  //1--文字
            uiView.getInputView().setText("");
        }
    }
}
