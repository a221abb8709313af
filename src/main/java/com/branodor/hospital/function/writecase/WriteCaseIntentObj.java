/*
 * Serializable holder for the patient's WaitDetailsNetResult. The setter returns this for
 * chaining, and the public field is also read directly by WriteCaseActivity.
 */
package com.branodor.hospital.function.writecase;

import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;

import java.io.Serializable;

public class WriteCaseIntentObj implements Serializable{
    public WaitDetailsNetResult waitDetailsNetResult;

    public WriteCaseIntentObj setWaitDetailsNetResult(WaitDetailsNetResult waitDetailsNetResult) {
        this.waitDetailsNetResult = waitDetailsNetResult;
        return this;
    }
    public WaitDetailsNetResult getWaitDetailsNetResult() {
        return waitDetailsNetResult;
    }
}
