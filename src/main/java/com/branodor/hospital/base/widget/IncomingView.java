/*
 * Call screen view with a running seconds counter. start disposes any earlier timer, resets the
 * count unless a call is already in progress, sets the call icon and subscribes to a one-second
 * interval delivered on the main thread. Each tick adds one to elapsedSeconds and shows it through
 * formatDuration. stop disposes the timer. start needs the views from onCreateView to exist first.
 */
package com.branodor.hospital.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.ruffian.library.widget.RLinearLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class IncomingView extends BaseUiView {

    private RLinearLayout squareView;
    private ImageView imageView;
    private TextView timeView;
    private Disposable pendingDisposable;
    private Disposable timerDisposable;
    /**
     * Kept across start(true) calls, so setElapsedSeconds and then start(true) continue an ongoing
     * call's count.
     */
    private long elapsedSeconds = 0;
    private int step = 1;
    private ClickCallback clickListener;

    public IncomingView(Context context) {
        super(context);
    }

    public IncomingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncomingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IncomingView setClickListener(ClickCallback clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onCreateView() {
        squareView = (RLinearLayout) findViewById(R.id.square);
        imageView = (ImageView) findViewById(R.id.image);
        timeView = (TextView) findViewById(R.id.time);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.incoming_call_layout;
    }

    public long getCurrentTime() {
        return elapsedSeconds;
    }

    public IncomingView setElapsedSeconds(long currentSeconds) {
        this.elapsedSeconds = currentSeconds;
        return this;
    }

    /**
     * isCalling true keeps the count: after setElapsedSeconds(65), start(true) shows 01:06 on the
     * first tick, while start(false) starts again and shows 00:01.
     */
    public void start(boolean isCalling) {

        // Disposing both first means repeated start calls never leave two timers counting at once.
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }

        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        if (!isCalling) {
            elapsedSeconds = 0;
        }
        imageView.setBackgroundResource(R.drawable.chat_incoming_icon_2);
        // The interval's first value arrives at once, so the display moves on one second as soon
        // as start runs; observeOn delivers ticks on the main thread because tick writes to
        // timeView.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stop and the next start can end this subscription.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        tick((Long) value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void tick(Long value) {
                        elapsedSeconds++;
                        String currentTime = formatDuration(elapsedSeconds);
                        if (currentTime != null) {
                            timeView.setText(currentTime);
                        }
                    }
                });
    }

    public void stop() {
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }

        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * At or below 0 it gives "00:00"; under an hour it gives mm:ss (75 gives "01:15"); otherwise
     * hh:mm:ss (3725 gives "01:02:05"); from 100 hours on it gives "99:59:59".
     */
    public static String formatDuration(long seconds) {
        String currentTime = "";
        if (seconds <= 0) {
            currentTime = "00:00";
        } else {
            long minutes = seconds / 60;
            if (minutes < 60) {
                long second = seconds % 60;
                currentTime = padTwo(minutes) + ":" + padTwo(second);
            } else {
                long hours = minutes / 60;
                if (hours > 99) {
                    currentTime = "99:59:59";
                } else {
                    minutes = minutes % 60;
                    // Seconds left after whole hours and minutes: 3725 - 3600 - 120 = 5.
                    long second = seconds - hours * 3600 - minutes * 60;
                    currentTime = padTwo(hours) + ":" + padTwo(minutes) + ":" + padTwo(second);
                }
            }
        }
        return currentTime;
    }

    /**
     * 单位补零。
     *
     * @param num 要补零的数。
     * @return 补零后的字符串。
     */
    public static String padTwo(long num) {
        // Only 0 to 9 get a leading zero, for example 7 becomes "07"; 12 stays "12" and -3 stays
        // "-3".
        if (num < 10 && num >= 0) {
            return "0" + Long.toString(num);
        }
        return num + "";
    }

    public interface ClickCallback {
        void onClick();
    }
}
