/*
 * Routes report events to per-class aggregators, posts their combined JSON over HTTP, and
 * schedules resends and file uploads on the supplied Handler. addEvent stores the event; for file
 * events it also zips the listed files into the cache directory and uploads them, and the returned
 * name lets the event join a later post. post gathers every aggregator's payload into one body
 * with a common header block, then passes the parsed response code to onResponse, which confirms
 * or retries each batch. Post retries and upload retries share scheduleTask, which keys pending
 * tasks by trigger time to avoid near-duplicates, while subclasses supply the aggregator table and
 * decide when post runs.
 */
package com.netease.nrtc.report.core;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.LongSparseArray;

import com.netease.nrtc.device.DeviceUtils;
import com.netease.nrtc.engine.impl.EngineState;
import com.netease.nrtc.sdk.NRtc;
import com.netease.nrtc.utility.CollectionUtils;
import com.netease.nrtc.utility.ZipUtils;
import com.netease.nrtc.utility.upload.FileUploader;
import com.netease.nrtc.utility.upload.UploadCallback;
import com.netease.yunxin.base.http.HttpStack;
import com.netease.yunxin.base.trace.Trace;
import com.netease.yunxin.base.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventReporter {
    /**
     * Retries and upload retries are posted here, but post() itself waits for the HTTP response on
     * whichever thread calls it.
     */
    protected Handler handler;
    /**
     * Set by stop() and cleared by the base start(); while true, addEvent ignores new events.
     */
    protected boolean stopped;
    private String sessionId = null;
    private File cacheDir;
    /**
     * Filled once by the subclass during construction and keyed by exact event class.
     */
    private HashMap<Class, EventAggregator> aggregators = new HashMap<>();
    private String reportUrl = "https://statistic.report.example/statics/report/common/form";
    /**
     * Pending post retries keyed by their elapsed-realtime trigger time; each entry removes itself
     * when it runs.
     */
    private LongSparseArray<DelayedTask> retryTasks = new LongSparseArray<>();
    /**
     * Pending file-upload retries, kept apart from post retries so the two kinds do not absorb
     * each other.
     */
    private LongSparseArray<DelayedTask> fileRetryTasks = new LongSparseArray<>();

    EventReporter(Handler handler, File cacheDir) {
        this.handler = handler;
        this.cacheDir = cacheDir;
        // Called from the constructor, so field initializers declared in the subclass have not run
        // yet while registerAggregators executes.
        registerAggregators(aggregators);
    }

    public void start() {
        // Drops queued and in-flight events from an earlier session before new ones are accepted.
        stopped = false;
        for (Map.Entry<Class, EventAggregator> entry : aggregators.entrySet()) {
            entry.getValue().clear();
        }
    }

    public void addEvent(ReportEvent event) {
        if (event == null || stopped) {
            return;
        }
        EventAggregator aggregator = aggregators.get(event.getClass());
        if (aggregator == null) {
            // An event class with no registered aggregator is treated as a programming error
            // rather than silently dropped.
            throw new RuntimeException("cannot find trace , event : " + event);
        }
        aggregator.add(event);
        // Only file events start an upload here; for any other event uploadFile does nothing.
        uploadFile(event);
    }

    protected void post() {
        HttpStack.HttpStackResponse response = null;
        try {
            JSONObject events = buildEventsInfo();
            // Every batch is empty, so no request is made and onResponse is not reached.
            if (events == null) {
                return;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json;charset=utf-8");
            headers.put("appkey", EngineState.appKey);
            headers.put("sdktype", "nrtc");
            headers.put("sdkver", NRtc.version().versionName);
            headers.put("platform", "Android");

            JSONObject postBody = new JSONObject();
            postBody.put("common", buildCommonInfo());
            postBody.put("event", events);

            // The call returns the response directly, so post() blocks until it completes.
            response = HttpStack.doPost(
                    reportUrl,
                    headers,
                    postBody.toString().getBytes("UTF-8"),
                    10000);
        } catch (Exception e) {
            e.printStackTrace();
            Trace.e(getLogTag(), "reporter exception : " + Log.getStackTraceString(e));
        }
        Trace.i(getLogTag(), "reporter result : " + (response != null ? response : "null"));
        // Also reached after an exception, with a null response, so a failed build or request
        // counts as a failed send and schedules a retry.
        onResponse(response);
    }

    /**
     * Takes the smallest retry delay across all aggregators and arms one post for it;
     * Integer.MAX_VALUE means every batch is empty and nothing is scheduled.
     */
    private void scheduleRetry() {
        int delay = Integer.MAX_VALUE;
        int tmp;
        for (Map.Entry<Class, EventAggregator> entry : aggregators.entrySet()) {
            tmp = entry.getValue().getNextRetryDelay();
            if (delay > tmp) {
                delay = tmp;
            }
        }
        if (scheduleTask(delay, retryTasks, this::post)) {
            Trace.i(getLogTag(), "mark next retry report: " + delay);
        } else {
            Trace.i(getLogTag(), "not need post next retry report : " + delay);
        }
    }

    /**
     * Takes the smallest upload retry delay, which is based on each file event's own attempt
     * count, and arms one call to uploadFiles for it.
     */
    private void scheduleFileRetry() {
        int delay = Integer.MAX_VALUE;
        int tmp;
        for (Map.Entry<Class, EventAggregator> entry : aggregators.entrySet()) {
            tmp = entry.getValue().getNextFileRetryDelay();
            if (delay > tmp) {
                delay = tmp;
            }
        }
        if (scheduleTask(delay, fileRetryTasks, this::uploadFiles)) {
            Trace.i(getLogTag(), "mark next retry file upload : " + delay);
        } else {
            Trace.i(getLogTag(), "not need post next retry file upload : " + delay);
        }
    }

    /**
     * Returns true only when a new task was posted. A request is absorbed if a pending task in the
     * same map fires within 10 s of the new trigger: with one due at 30000 ms, a request for 35000
     * ms adds nothing, while one for 45000 ms gets its own task.
     */
    private boolean scheduleTask(int delay, LongSparseArray<DelayedTask> taskLongSparseArray, Runnable runnable) {
        boolean handled = false;
        if (delay != Integer.MAX_VALUE) {
            long trigger = SystemClock.elapsedRealtime() + delay;
            boolean needMark = true;
            for (int i = 0, size = taskLongSparseArray.size(); i < size; i++) {
                if (Math.abs(taskLongSparseArray.keyAt(i) - trigger) < 10000) {
                    needMark = false;
                    break;
                }
            }
            if (needMark) {
                DelayedTask task = new DelayedTask(trigger, runnable) {
                    @Override
                    public void run() {
                        // Removes its own entry before running, so the map lists only tasks still
                        // waiting.
                        taskLongSparseArray.remove(triggerTime);
                        super.run();
                    }
                };
                taskLongSparseArray.put(trigger, task);
                handled = handler.postDelayed(task, delay);
            }
        }
        return handled;
    }

    /**
     * Counts a failed zip or upload and arms a file retry; events past their attempt limit are
     * pruned later, when the next delay is computed.
     */
    protected void onUploadFailed(FileEvent event) {
        event.incrementAttempts();
        scheduleFileRetry();
    }

    /**
     * Hook for subclasses, called after the remote name is recorded and the local zip is deleted.
     */
    protected void onFileUploaded(FileEvent event) {
    }

    public void stop() {
        stopped = true;
        // The final post goes through the normal response path, so a failed send still arms a
        // retry.
        post();
    }

    //group 为单位的文件集合
    private void uploadFiles() {
        // Re-attempts every file event still queued in any aggregator; events that already have a
        // remote name return early in uploadFile.
        Iterator<Map.Entry<Class, EventAggregator>> iterator = aggregators.entrySet().iterator();
        while (iterator.hasNext()) {
            EventAggregator aggregator = iterator.next().getValue();
            ArrayList<FileEvent> fileEvents = aggregator.getFileEvents();
            for (FileEvent fileEvent : fileEvents) {
                uploadFile(fileEvent);
            }
        }
    }

    private void uploadFile(final ReportEvent reportEvent) {
        if (reportEvent instanceof FileEvent) {
            FileEvent fileEvent = (FileEvent) reportEvent;
            // A recorded remote name means the upload already finished, so nothing is sent again.
            if (fileEvent.isUploaded()) {
                return;
            }
            // prepareZip has already counted any zip failure, so no upload is started.
            if (prepareZip(fileEvent)) {
                String file = fileEvent.getFile().getAbsolutePath();
                FileUploader.upload(file, new UploadCallback() {
                    @Override
                    public void onStart(Object tag) {

                    }

                    @Override
                    public void onSuccess(Object tag, String result) {
                        // The result becomes the event's filename, which makes isUploaded true and
                        // lets the next post include the event.
                        fileEvent.setFileName(result);
                        // The zip is removed once uploaded; the source files are removed only when
                        // the event asks for it.
                        fileEvent.getFile().delete();
                        if (fileEvent.isDeleteFilesAfterUpload()) {
                            FileUtils.deleteFiles(fileEvent.getFilePaths());
                        }
                        onFileUploaded(fileEvent);
                    }

                    @Override
                    public void onFailure(Object tag, int code, String result) {
                        Trace.e(getLogTag(), "file upload failed , event : " + fileEvent.getClass().getSimpleName()
                                + ", code : " + code + ", response : " + result);
                        onUploadFailed(fileEvent);
                    }

                    @Override
                    public void onProgress(Object tag, long now, long total) {
                    }
                });
            }
        }
    }

    /**
     * Reuses a zip still on disk from an earlier attempt, so retries do not zip again. Otherwise
     * it zips the paths into a new cache file; a zip error counts as an upload failure and returns
     * false, while a missing output file returns false without being counted.
     */
    private boolean prepareZip(FileEvent event) {
        if (event.hasFile()) {
            return true;
        }
        List<String> paths = event.getFilePaths();
        if (CollectionUtils.isEmpty(paths)) {
            // An event with no paths is a programming error and is thrown, not retried.
            throw new RuntimeException("try upload file  , but the event not set files");
        }

        File zip = createZipFile(event);
        try {
            ZipUtils.zip(paths, zip.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            onUploadFailed(event);
            return false;
        }
        if (zip.exists()) {
            event.setFile(zip);
            return true;
        }
        return false;
    }

    private File createZipFile(FileEvent event) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The name is the event's hash code plus the current elapsed realtime in ms, e.g.
        // 12345_987654.zip.
        String fileName = event.hashCode() + "_" + SystemClock.elapsedRealtime() + ".zip";
        return new File(cacheDir, fileName);
    }

    private JSONObject buildCommonInfo() throws JSONException {
        JSONObject common = new JSONObject();
        common.put("ver", "2.0");
        common.put("sdk_type", "nrtc");
        common.put("time", System.currentTimeMillis());
        // session_id is omitted until setSessionId supplies a non-null value.
        if (sessionId != null) {
            common.put("session_id", sessionId);
        }
        common.put("device_id", DeviceUtils.getDeviceId(EngineState.context));
        return common;
    }

    /**
     * Each aggregator contributes under its event name; returns null when none had anything to
     * send, which post() treats as nothing to do.
     */
    private JSONObject buildEventsInfo() throws JSONException {
        JSONObject events = new JSONObject();
        EventAggregator aggregator;
        Object payload;
        boolean hasEvent = false;
        for (Map.Entry<Class, EventAggregator> entry : aggregators.entrySet()) {
            aggregator = entry.getValue();
            // Building the payload also moves the aggregator's ready events into its batch, so
            // this must run before onResponse.
            payload = aggregator.buildPayload();
            if (payload != null) {
                events.put(aggregator.getEventName(), payload);
                hasEvent = true;
            }
        }
        return hasEvent ? events : null;
    }

    /**
     * A missing response, an unparsable body or a missing code field leaves code at 0, so only a
     * JSON body whose code is 200 counts as success.
     */
    private void onResponse(HttpStack.HttpStackResponse response) {
        int code = 0;
        if (response != null && response.result != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.result);
                code = jsonObject.getInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        boolean successCode = code == 200;
        for (Map.Entry<Class, EventAggregator> entry : aggregators.entrySet()) {
            // Every aggregator gets the same verdict, because all batches went out in one request.
            entry.getValue().onSendResult(successCode);
        }
        if (!successCode) {
            scheduleRetry();
        }
    }

    private String getLogTag() {
        // For example, a reporter named "CycleEventReporter" logs under
        // "CycleEventReporter_AbsEventReport".
        return getReporterName() + "_AbsEventReport";
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    protected abstract void registerAggregators(HashMap<Class, EventAggregator> container);

    /**
     * @return reporter name, used as the prefix of the log tag
     */
    protected abstract String getReporterName();

    /**
     * Runnable tagged with its trigger time, so a scheduled task can find and remove its own map
     * entry.
     */
    private static class DelayedTask implements Runnable {
        long triggerTime;
        Runnable task;

        DelayedTask(long triggerTime, Runnable runnable) {
            this.triggerTime = triggerTime;
            this.task = runnable;
        }

        @Override
        public void run() {
            if (task != null) {
                task.run();
            }
        }
    }
}
