/*
 * Callback through which PastConsultPresenter hands converted consult rows to the screen; failures
 * arrive as an empty list.
 */
package com.branodor.hospital.function.pastseedoctor.pastconsult;

import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface PastConsultView extends MvpView {
    void showConsultList(List<UserChatInfoModel> userChatInfoModels);
}
