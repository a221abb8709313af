/*
 * A LinearLayout that lets the user drag its child with id square anywhere within its bounds,
 * using a ViewDragHelper. The helper is created in onAttachedToWindow, so the touch and scroll
 * overrides need the view to be attached first. onInterceptTouchEvent and onTouchEvent hand events
 * to the helper, MyCallback picks the child and clamps its position, and computeScroll keeps any
 * settle animation running.
 */
package com.branodor.hospital.base.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.branodor.hospital.base.R;

public class IncomingContainer extends LinearLayout {

    private ViewDragHelper dragHelper;

    public IncomingContainer(Context context) {
        super(context);
    }

    public IncomingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncomingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created on every attach; before the first attach dragHelper is null, and the touch
        // methods use it.
        dragHelper = ViewDragHelper.create(this, 1.0f, new MyCallback());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        boolean intercept = false;
        // When a gesture ends or is cancelled, the helper drops its state and the container does
        // not intercept.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }

        intercept = dragHelper.shouldInterceptTouchEvent(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拖动操作
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move.
        return true;
    }

    @Override
    public void computeScroll() {
        // Redraws on each animation frame while the helper still has a settle in progress.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public class MyCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the child whose id is square can be dragged; touches on other children start no
            // drag.
            return child.getId() == R.id.square;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int leftBound = getPaddingLeft();
            final int rightBound = getWidth() - child.getWidth();
            // Keeps the child between the left padding and the right edge: with width 300, child
            // 100 and padding 10, left -5 becomes 10 and 250 becomes 200. The right padding is not
            // taken off.
            final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
            return newLeft;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - child.getHeight();
            // Same clamp vertically: top padding to height minus child height.
            final int newTop = Math.min(Math.max(top, topBound), bottomBound);
            return newTop;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range is what lets the helper start a drag past touch slop on a child
            // that consumes clicks itself.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight() - child.getMeasuredHeight();
        }

    }
}
