/*
 * Carries where the patient remark screen was opened from: either a chat entry or a waiting-visit
 * record. PatientRemarkActivity takes the remark's business id and type from whichever one is set.
 */
package com.branodor.hospital.function.patientremark;

import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;

import java.io.Serializable;

public class OpenRemarkIntentEvent implements Serializable {

    //从消息列表进入
    private UserChatInfoModel userChatInfoModel;

    //等待就诊列表进入
    private WaitDetailsNetResult waitDetailsNetResult;


    public WaitDetailsNetResult getWaitDetailsNetResult() {
        return waitDetailsNetResult;
    }

    public void setWaitDetailsNetResult(WaitDetailsNetResult waitDetailsNetResult) {
        this.waitDetailsNetResult = waitDetailsNetResult;
    }

    public UserChatInfoModel getUserChatInfoModel() {
        return userChatInfoModel;
    }

    public void setUserChatInfoModel(UserChatInfoModel userChatInfoModel) {
        this.userChatInfoModel = userChatInfoModel;
    }
}
