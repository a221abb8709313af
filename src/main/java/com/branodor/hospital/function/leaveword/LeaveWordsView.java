/*
 * Callbacks LeaveWordsPresenter uses to push the full history (null for none) or one newly saved
 * message to the screen.
 */
package com.branodor.hospital.function.leaveword;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.LeaveWordResponseBody;

import java.util.List;

public interface LeaveWordsView extends MvpView {

    void showLeaveWords(List<LeaveWordResponseBody.DataBean> list);

    void appendLeaveWord(LeaveWordResponseBody.DataBean bean);
}
