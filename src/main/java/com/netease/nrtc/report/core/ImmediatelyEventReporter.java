/*
 * Reporter that posts as soon as an event arrives instead of on a timer. Plain events trigger a
 * post directly from addEvent, while file events wait until their upload succeeds; onFileUploaded
 * then posts so the event goes out with its filename.
 */
package com.netease.nrtc.report.core;

import android.os.Handler;

import com.netease.nrtc.report.call.CallAggregator;
import com.netease.nrtc.report.call.CallEvent;
import com.netease.nrtc.report.device.DeviceAggregator;
import com.netease.nrtc.report.device.DeviceEvent;
import com.netease.nrtc.report.performance.PerformanceAggregator;
import com.netease.nrtc.report.performance.PerformanceEvent;
import com.netease.nrtc.report.screen.ScreenAggregator;
import com.netease.nrtc.report.screen.ScreenEvent;

import java.io.File;
import java.util.HashMap;

public class ImmediatelyEventReporter extends EventReporter {

    public ImmediatelyEventReporter(Handler handler, File cacheDir) {
        super(handler, cacheDir);
    }

    @Override
    public void addEvent(ReportEvent event) {
        if (stopped) {
            return;
        }
        super.addEvent(event);
        // A file event is not posted yet, because collectEvents leaves it queued until it has a
        // filename.
        if (!(event instanceof FileEvent)) {
            post();
        }
    }

    @Override
    protected void onFileUploaded(FileEvent event) {
        super.onFileUploaded(event);
        post();
    }

    @Override
    protected void registerAggregators(HashMap<Class, EventAggregator> container) {
        container.put(DeviceEvent.class, new DeviceAggregator());
        container.put(ScreenEvent.class, new ScreenAggregator());
        container.put(CallEvent.class, new CallAggregator());
        container.put(PerformanceEvent.class, new PerformanceAggregator());
    }

    @Override
    protected String getReporterName() {
        return "ImmediatelyEventReporter";
    }
}
