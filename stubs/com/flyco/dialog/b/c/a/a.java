// Stand-in for FlycoDialog 1.3.2 widget.popup.base.BaseBubblePopup (obfuscated b.c.a.a): an undimmed popup holding
// the view from e() = onCreateBubbleView() (built in the constructor), shown under its anchor view.
package com.flyco.dialog.b.c.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class a<T> extends com.flyco.dialog.b.a.a<T> {

    private final View mWrappedView;
    private View mAnchorView;

    public a(Context context) {
        super(context);
        mWrappedView = e();
        setCanceledOnTouchOutside(true);
    }

    /** onCreateBubbleView */
    public abstract View e();

    /** anchorView: the popup opens just below this view. */
    @SuppressWarnings("unchecked")
    public T anchorTo(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    @Override
    public View a() {
        // The content is a plain FrameLayout with no bubble shape or pointing triangle, unlike
        // FlycoDialog's BaseBubblePopup, which wraps the view in a drawn bubble.
        FrameLayout bubble = new FrameLayout(getContext());
        if (mWrappedView.getParent() != null) {
            ((ViewGroup) mWrappedView.getParent()).removeView(mWrappedView);
        }
        bubble.addView(mWrappedView);
        return bubble;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mAnchorView != null) {
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1] + mAnchorView.getHeight();
        }
        window.setAttributes(params);
    }
}
