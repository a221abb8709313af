/*
 * Batches statistics-style events and posts them to the report endpoint on a roughly sixty-second
 * cycle, with an early post when more than 50 events pile up between posts. The timer first fires
 * 60 s after start(), and each cycle subtracts the time the synchronous post took from the next
 * delay, keeping posts near 60 s apart start to start. The event counter is reset inside post(),
 * so timer, threshold, retry and stop posts all restart the count. The table of registered event
 * classes decides which events this reporter accepts.
 */
package com.netease.nrtc.report.core;

import android.os.Handler;
import android.os.SystemClock;

import com.netease.nrtc.report.clientinfo.ClientInfoAggregator;
import com.netease.nrtc.report.clientinfo.ClientInfoEvent;
import com.netease.nrtc.report.connection.ConnectionStateAggregator;
import com.netease.nrtc.report.connection.ConnectionStateEvent;
import com.netease.nrtc.report.error.ErrorAggregator;
import com.netease.nrtc.report.error.ErrorEvent;
import com.netease.nrtc.report.firstevent.FirstFrameAggregator;
import com.netease.nrtc.report.firstevent.FirstFrameEvent;
import com.netease.nrtc.report.firstevent.FirstPackageAggregator;
import com.netease.nrtc.report.firstevent.FirstPackageEvent;
import com.netease.nrtc.report.join.JoinAggregator;
import com.netease.nrtc.report.join.JoinEvent;
import com.netease.nrtc.report.leave.LeaveAggregator;
import com.netease.nrtc.report.leave.LeaveEvent;
import com.netease.nrtc.report.mediastats.MediaStatsAggregator;
import com.netease.nrtc.report.mediastats.MediaStatsEvent;
import com.netease.nrtc.report.networkinfo.NetworkInfoAggregator;
import com.netease.nrtc.report.networkinfo.NetworkInfoEvent;
import com.netease.nrtc.report.session.SessionAggregator;
import com.netease.nrtc.report.session.SessionEvent;
import com.netease.nrtc.report.stats.RxTxStatsAggregator;
import com.netease.nrtc.report.stats.RxTxStatsEvent;
import com.netease.nrtc.report.videostats.VideoStatsAggregator;
import com.netease.nrtc.report.videostats.VideoStatsEvent;
import com.netease.yunxin.base.trace.Trace;

import java.io.File;
import java.util.HashMap;

public class CycleEventReporter extends EventReporter {

    private int eventCount;

    public CycleEventReporter(Handler handler, File cacheDir) {
        super(handler, cacheDir);
    }

    @Override
    public void start() {
        handler.postDelayed(() -> scheduleRetry(), 60 * 1000);
    }

    private void scheduleRetry() {
        // Once stop() has set the flag, the cycle ends here and no further callback is posted.
        if (stopped) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        post();
        long end = SystemClock.elapsedRealtime();
        // Example: a post taking 800 ms gives a next delay of 59200 ms; a post longer than 60 s is
        // clamped to 0 and the next cycle runs at once.
        long delay = 60 * 1000 - (end - start);
        handler.postDelayed(() ->
                scheduleRetry()
                , delay <= 0 ? 0 : delay);
    }

    @Override
    public void addEvent(ReportEvent event) {
        super.addEvent(event);
        eventCount++;
        // The count also includes events the base method dropped for being null or arriving after
        // stop; the 51st call since the last post triggers an immediate post.
        if (eventCount > 50) {
            Trace.i("CycleEventReporter", "event count is larger than 50");
            post();
        }
    }

    @Override
    protected void post() {
        super.post();
        // Reset after every post, whether triggered by the timer, the size threshold, a retry or
        // stop(), even when nothing was sent or the request failed.
        eventCount = 0;
    }

    @Override
    protected void registerAggregators(HashMap<Class, EventAggregator> container) {
        container.put(ConnectionStateEvent.class, new ConnectionStateAggregator());
        container.put(VideoStatsEvent.class, new VideoStatsAggregator());
        container.put(FirstFrameEvent.class, new FirstFrameAggregator());
        container.put(FirstPackageEvent.class, new FirstPackageAggregator());
        container.put(ClientInfoEvent.class, new ClientInfoAggregator());
        container.put(NetworkInfoEvent.class, new NetworkInfoAggregator());
        container.put(MediaStatsEvent.class, new MediaStatsAggregator());
        container.put(RxTxStatsEvent.class, new RxTxStatsAggregator());
        container.put(SessionEvent.class, new SessionAggregator());
        container.put(ErrorEvent.class, new ErrorAggregator());
        container.put(JoinEvent.class, new JoinAggregator());
        container.put(LeaveEvent.class, new LeaveAggregator());
    }

    @Override
    protected String getReporterName() {
        return "CycleEventReporter";
    }
}
