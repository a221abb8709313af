/*
 * Callback through which the questionnaire record presenter hands a fetched or cached list of
 * records to the screen.
 */
package com.branodor.hospital.function.doctorvisit.followquestionrecord;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.FollowQuestionRecordResult;

import java.util.List;

public interface FollowQuestionRecordView extends MvpView {

    void showRecords(List<FollowQuestionRecordResult.DataBean.ListBean> questions);

}
