/*
 * Report event that carries local files: the reporter zips getFilePaths into the attached file,
 * uploads it, and records the returned name, which toJson then sends as filename. Upload attempts
 * are counted separately from send retries but use the same cap and back-off formula.
 */
package com.netease.nrtc.report.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

public abstract class FileEvent extends BaseEvent {

    private String fileName;
    private File file;
    private int uploadAttempts = 0;

    void setFileName(String fileName) {
        this.fileName = fileName;
    }

    boolean isUploaded() {
        // A non-null name from a successful upload is the only mark of completion.
        return fileName != null;
    }

    boolean hasFile() {
        return file != null && file.exists();
    }

    void setFile(File file) {
        this.file = file;
    }

    File getFile() {
        return file;
    }

    void incrementAttempts() {
        uploadAttempts++;
    }

    private int getMaxAttempts() {
        return getMaxRetry();
    }

    boolean exceedsAttempts() {
        return uploadAttempts > getMaxAttempts();
    }

    int getFileRetryDelay() {
        return computeDelay(uploadAttempts);
    }

    protected boolean isDeleteFilesAfterUpload() {
        return false;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // putOpt skips the key while no name has been set.
        object.putOpt("filename", fileName);
        fillJson(object);
        return object;
    }

    protected abstract void fillJson(JSONObject object) throws JSONException;

    protected abstract List<String> getFilePaths();
}
