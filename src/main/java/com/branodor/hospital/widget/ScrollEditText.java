/*
 * Edit text meant to sit inside a scrolling parent: while its own content can still scroll, it
 * asks the parent not to intercept touches, and it gives control back once the content reaches the
 * top or bottom edge, or once a drag of more than 20 pixels happens before the content has
 * scrolled. dispatchTouchEvent resets the per-gesture flags on each ACTION_DOWN, onScrollChanged
 * records scrolling and edge contact, and onTouchEvent uses those flags to switch the parent's
 * interception.
 */
package com.branodor.hospital.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollEditText extends AppCompatEditText {

        private int scrollRange;//内容滚动的最大范围值
        private final int touchSlop = 20;//手势滑动距离至少大于20才算一次滑动
        private boolean atEdge = false;//是否已经滑到EditText边缘了
        private boolean scrolled = false;//标志位，用于标记是否已经发生滑动了。
        private float downY = 0;//手势的y坐标点

        public ScrollEditText(Context context) {
            this(context, null);
        }

        public ScrollEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * 获取滑动最大范围值
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Example: text layout 600 px high, padding 20 + 20, measured height 300 gives a range
            // of 340; a result of zero or less means the content fits and cannot scroll.
            scrollRange = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
        }

        /**
         * 每次ACTION_DOWN事件进来时初始化
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                atEdge = false;
                scrolled = false;
                downY = 0;
            }
            return super.dispatchTouchEvent(event);
        }

        /**
         * 开启/关闭父容器触摸事件拦截
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The editor's own handling runs first, so cursor and selection behaviour are kept
            // whatever is decided about the parent.
            boolean result = super.onTouchEvent(event);
            if (!this.atEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);//如果没到达EditText的边缘那么仍旧拦截事件
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {//发生了滑动行为
                if (downY == 0) {//如果用户是点击事件变为滑动事件那么开始滑动时downY=0，那么新的初始值为ACTION_MOVE事件第一次进来时
                    downY = event.getRawY();
                }
                // Example: downY 500 and a move to 475 gives 25, above 20, so if nothing has
                // scrolled yet the parent may take the drag.
                if (Math.abs(this.downY - event.getRawY()) > touchSlop && !this.scrolled) {
                    getParent().requestDisallowInterceptTouchEvent(false);//滑动距离超过阈值且内容未发生滚动，那么关闭事件拦截。
                }
            }
            return result;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            this.scrolled = true;//发生滑动行为
            // A scroll that lands on 0 also counts as an edge, so scrolling back to the top hands
            // control to the parent for the rest of the gesture.
            if (t == scrollRange || t == 0) {//滚动到顶部或者底部了。
                getParent().requestDisallowInterceptTouchEvent(false);//父容器又有事件控制权了赶紧抢。
                this.atEdge = true;//已经滚动到边缘了。不拦截事件，交给父容器滚动。
            }
        }
    }
