/*
 * Holds one event type's pending events and the batch currently being sent, and turns that batch
 * into a JSON payload. Events queue in events; buildPayload moves every plain event, and each file
 * event whose upload has finished, into batch. They stay there until onSendResult reports success
 * or the event runs out of retries, so a failed send resends the same batch plus any newer events
 * on the next post. File events still uploading stay queued and are dropped once their upload
 * attempts are exceeded.
 */
package com.netease.nrtc.report.core;

import com.netease.nrtc.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class EventAggregator {

    private ArrayList<ReportEvent> events = new ArrayList<>();
    private ArrayList<ReportEvent> batch = new ArrayList<>();

    ArrayList<FileEvent> getFileEvents() {
        ArrayList<FileEvent> files = new ArrayList<>();
        for (ReportEvent event : events) {
            if (event instanceof FileEvent) {
                files.add((FileEvent) event);
            }
        }
        return files;
    }

    void add(ReportEvent event) {
        events.add(event);
    }

    /**
     * On failure each batched event gets one more retry counted and is dropped after its third
     * failure; survivors go out again with the next payload.
     */
    void onSendResult(boolean success) {
        if (success) {
            batch.clear();
            return;
        }
        Iterator<ReportEvent> iterator = batch.iterator();
        while (iterator.hasNext()) {
            ReportEvent event = iterator.next();
            event.incrementRetry();
            if (event.exceedsMaxRetry()) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the shortest retry delay in the batch, or Integer.MAX_VALUE when nothing awaits a
     * resend, which the reporter treats as no retry needed.
     */
    int getNextRetryDelay() {
        int delay = Integer.MAX_VALUE;
        if (batch.isEmpty()) {
            return delay;
        }
        int tmp;
        for (ReportEvent event : batch) {
            tmp = event.getRetryDelay();
            if (delay > tmp) {
                delay = tmp;
            }
        }
        return delay;
    }

    /**
     * Same minimum taken over queued file events only, pruning those past their upload attempts;
     * plain events in the queue are ignored.
     */
    int getNextFileRetryDelay() {
        int delay = Integer.MAX_VALUE;
        if (events.isEmpty()) {
            return delay;
        }
        int tmp;
        Iterator<ReportEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            ReportEvent event = iterator.next();
            if (event instanceof FileEvent) {
                FileEvent fileEvent = (FileEvent) event;
                if (fileEvent.exceedsAttempts()) {
                    iterator.remove();
                } else {
                    tmp = fileEvent.getFileRetryDelay();
                    if (delay > tmp) {
                        delay = tmp;
                    }
                }
            }
        }
        return delay;
    }

    Object buildPayload() throws JSONException {
        ArrayList<ReportEvent> events = collectEvents();
        // Null tells the reporter to leave this event name out of the request body.
        if (CollectionUtils.isEmpty(events)) {
            return null;
        }
        return toJsonPayload(events);
    }

    private ArrayList<ReportEvent> collectEvents() {
        Iterator<ReportEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            ReportEvent event = iterator.next();
            if (event instanceof FileEvent) {
                FileEvent fileEvent = (FileEvent) event;
                if (fileEvent.isUploaded()) {
                    batch.add(event);
                    iterator.remove();
                } else {
                    if (fileEvent.exceedsAttempts()) {
                        iterator.remove();
                    }
                }
            } else {
                batch.add(event);
                iterator.remove();
            }
        }
        // Returns the batch itself, not a copy, so it also contains events left over from earlier
        // failed sends.
        return batch;
    }

    protected abstract String getEventName();

    /**
     * A single event is sent as a bare object and two or more as an array; subclasses can override
     * this to always use the array form.
     */
    protected Object toJsonPayload(ArrayList<ReportEvent> events) throws JSONException {
        if (events.size() == 1) {
            return events.get(0).toJson();
        } else {
            return toJsonArray(events);
        }
    }

    public void clear() {
        events.clear();
        batch.clear();
    }

    protected static JSONArray toJsonArray(ArrayList<ReportEvent> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (ReportEvent event : events) {
            array.put(event.toJson());
        }
        return array;
    }
}
