/*
 * Shows a draggable overlay window for an ongoing call after VideoChatActivity closes, driven by
 * the IncomingMessage in the start intent. Each start command stops and detaches any existing
 * overlay, then builds a new IncomingView whose counter continues from the message's time. The
 * touch listener moves the window by raw-coordinate deltas and tells a drag from a tap. A tap
 * stops the counter, removes the overlay and posts the message through postEvent with type 2 and
 * the current time. viewAdded guards each removal, so removeView is not called for a view that is
 * not attached.
 */
package com.branodor.hospital.chat.video;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.branodor.hospital.base.base.other.BaseService;
import com.branodor.hospital.base.model.IncomingMessage;
import com.branodor.hospital.base.widget.IncomingView;

public class FloatingService extends BaseService {

    /**
     * Fetched again in each showFloatingView; the touch listener and removeFloatingView use this
     * field, so they work with the manager that added the view.
     */
    private WindowManager windowManager;

    private IncomingView floatingView;

    // 当前是否正在显示悬浮窗
    private boolean viewAdded = false;

    /**
     * lastTouch* hold the previous pointer position for incremental drags; down* hold the press
     * point that ACTION_UP measures against.
     */
    private int lastTouchX, lastTouchY, downX, downY;
    /**
     * Returned from onTouch: true consumes the event, which keeps a drag from also counting as a
     * click.
     */
    private boolean moved;
    private long downTime, upTime;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Expects an IncomingMessage under "income_message". Each start replaces any overlay
        // already shown with a new one.
        IncomingMessage message = (IncomingMessage) intent.getSerializableExtra("income_message");
        showFloatingView(message);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * An existing overlay is stopped and detached first, so only one overlay is attached at a
     * time.
     */
    private void showFloatingView(final IncomingMessage message) {
        if (viewAdded) {
            floatingView.stop();
            removeFloatingView();
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE); // 获取系统服务
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(); // 控制悬浮窗显示的位置信息
        floatingView = new IncomingView(getApplicationContext());
        // The counter resumes from message.time instead of starting over.
        floatingView.setElapsedSeconds(message.time);
        floatingView.start(true);
        floatingView.setBackgroundColor(Color.BLUE);
        floatingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        moved = false;
                        // Raw screen coordinates are used because the view itself moves during a
                        // drag, which would shift view-relative coordinates.
                        lastTouchX = (int) event.getRawX();
                        lastTouchY = (int) event.getRawY();
                        downX = lastTouchX;
                        downY = lastTouchY;
                        downTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();

                        // Only the step since the last event is applied. Example: lastTouchX 100
                        // and x 112 move the window right by 12, and lastTouchX becomes 112.
                        int dx = x - lastTouchX;
                        int dy = y - lastTouchY;

                        lastTouchX = x;
                        lastTouchY = y;

                        // layoutParams is the object later handed to addView, so moves accumulate
                        // from the initial 300,50 position.
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        // Set on every move event, even a tiny one; ACTION_UP decides again from
                        // the total distance.
                        moved = true;
                        windowManager.updateViewLayout(v, layoutParams);
                        break;

                    case MotionEvent.ACTION_UP:
                        upTime = System.currentTimeMillis();
                        // Only distance from the down point decides. Moving past the touch slop
                        // consumes the up event, so onClick does not fire; otherwise it is a
                        // click.
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        // Example: slop 8, press at 100,100, release at 105,103. Both offsets are
                        // within 8, so moved becomes false, the up is not consumed and onClick
                        // fires.
                        if (Math.abs((int) event.getRawX() - downX) > slop
                                || Math.abs((int) event.getRawY() - downY) > slop) {
                            moved = true;
                        } else {
                            moved = false;
                        }
                        break;
                }
                // ACTION_DOWN returns false, so the view's own touch handling, which produces the
                // click, still sees the press.
                return moved;
            }
        });
        // TYPE_APPLICATION_OVERLAY is required for app overlays from API 26 on; earlier releases
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) { //判断系统版本是否不低于26(8.0)
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//悬浮窗不获取焦点
        layoutParams.format = PixelFormat.RGBA_8888;//窗口透明
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 300; //设置窗口初始X坐标
        layoutParams.y = 50; //设置窗口初始Y坐标
        windowManager.addView(floatingView, layoutParams);         //创建显示控件
        // Set only after addView succeeds, so removeFloatingView never tries to remove a view that
        // was not added.
        viewAdded = true;
        floatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay changes the type to 2 (the activity sends 1) and carries the running
                // time forward. The counter is stopped and the window removed before the message
                // is posted.
                message.type = 2;
                message.time = floatingView.getCurrentTime();

                floatingView.stop();
                removeFloatingView();
                postEvent(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The counter is stopped and the window detached before the service is torn down.
        if (viewAdded) {
            floatingView.stop();
            removeFloatingView();
        }
        super.onDestroy();
    }

    /**
     * Does nothing unless a view is attached. Clearing viewAdded makes a second call a no-op.
     */
    public void removeFloatingView() {
        if (viewAdded && floatingView != null && windowManager != null) {
            windowManager.removeView(floatingView);
            viewAdded = false;
        }
    }
}
