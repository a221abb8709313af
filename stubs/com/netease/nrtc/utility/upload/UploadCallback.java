// Stand-in for NRTC utility.upload.UploadCallback: progress and result of a file upload.
package com.netease.nrtc.utility.upload;

public interface UploadCallback {
    void onStart(Object tag);

    void onSuccess(Object tag, String result);

    void onFailure(Object tag, int code, String result);

    void onProgress(Object tag, long now, long total);
}
