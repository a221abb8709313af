// Stand-in for NRTC utility.upload.FileUploader: no cloud storage here; an existing file counts as uploaded under its own name.
package com.netease.nrtc.utility.upload;

import java.io.File;

public class FileUploader {
    public static void upload(String path, UploadCallback callback) {
        File file = new File(path);
        callback.onStart(null);
        if (!file.isFile()) {
            callback.onFailure(null, 404, "file not found: " + path);
            return;
        }
        callback.onProgress(null, file.length(), file.length());
        callback.onSuccess(null, file.getName());
    }
}
