/*
 * Title bar built from title_layout: a back area on the left, the title text, a right text, two
 * right icon frames each with a red tip badge, and a container for one custom right view.
 * onCreateView looks up every view and hides both icon frames; the show methods make a frame
 * visible again, and setRightView hides both in favour of the custom view. The back area responds
 * to clicks only after setBackVisible(true), which sends them to the hosting BaseTitleActivity,
 * and setLeftTitle forwards title clicks to that area.
 */
package com.branodor.hospital.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.ruffian.library.widget.RTextView;

/**
 * 标题栏
 */
public class TitleView extends BaseUiView {

    private TextView titleText;
    private View backButton;
    private TextView rightText;
    private FrameLayout firstRightFrame;
    private FrameLayout secondRightFrame;
    private ImageView firstRightIcon;
    private ImageView secondRightIcon;
    private LinearLayout customContainer;//自定义view容器
    private RTextView firstRedTip;
    private RTextView secondRedTip;
    private FrameLayout backContainer;
    private RelativeLayout titleContainer;
    private View titleLine;

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        titleText = (TextView) findViewById(R.id.base_title);
        rightText = (TextView) findViewById(R.id.right_text);
        backButton = findViewById(R.id.base_back);
        backContainer = findViewById(R.id.back_container);
        firstRightFrame = findViewById(R.id.basetitle_right_frame_one);
        secondRightFrame = findViewById(R.id.basetitle_right_frame_two);
        firstRightIcon = findViewById(R.id.basetitle_image_one);
        secondRightIcon = findViewById(R.id.basetitle_image_two);
        firstRedTip = findViewById(R.id.basetitle_redtip_one);
        secondRedTip = findViewById(R.id.basetitle_redtip_two);
        customContainer = findViewById(R.id.custom_container);
        // Both right frames start hidden, so a frame appears only after a show method is called.
        firstRightFrame.setVisibility(View.GONE);
        secondRightFrame.setVisibility(View.GONE);
        titleContainer = findViewById(R.id.title_container);
        titleLine = findViewById(R.id.title_line);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.title_layout;
    }

    /**
     * Left-aligns the title and makes a tap on it act as a tap on the back area, which does
     * nothing until setBackVisible(true) has set its listener.
     */
    public void setLeftTitle(String title) {
        titleText.setGravity(Gravity.LEFT);
        titleText.setText(title);
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backContainer.performClick();
            }
        });
    }

    public void setCenterTitle(String title) {
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setText(title);
    }

    public void showFirstRightIcon(int res) {
        firstRightFrame.setVisibility(View.VISIBLE);
        firstRightIcon.setBackgroundResource(res);
    }

    public void showSecondRightIcon(int res) {
        secondRightFrame.setVisibility(View.VISIBLE);
        secondRightIcon.setBackgroundResource(res);
    }

    /**
     * Also shows the first frame, so the badge appears even when no icon has been set.
     */
    public void showFirstRedTip(String text) {
        firstRightFrame.setVisibility(View.VISIBLE);
        firstRedTip.setVisibility(View.VISIBLE);
        firstRedTip.setText(text);
    }

    public void showSecondRedTip(String text) {
        secondRightFrame.setVisibility(View.VISIBLE);
        secondRedTip.setVisibility(View.VISIBLE);
        secondRedTip.setText(text);
    }

    public void setRightText(String text) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }

    /**
     * Hides both icon frames and swaps any earlier custom view for this one, so the container
     * holds one view at a time.
     */
    public void setRightView(View rightView, ViewGroup.LayoutParams params) {


        firstRightFrame.setVisibility(View.GONE);
        secondRightFrame.setVisibility(View.GONE);
        customContainer.setVisibility(View.VISIBLE);
        customContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Without params the view is WRAP_CONTENT wide and MATCH_PARENT high within the container.
        rightView.setLayoutParams(params != null ? params : layoutParams);
        customContainer.addView(rightView);
    }

    /**
     * true shows the back button, widens the back area to mm2px(90) and makes taps go back; false
     * makes the button INVISIBLE and narrows the area to mm2px(45), but a listener set by an
     * earlier true call stays in place.
     */
    public void setBackVisible(boolean visible) {
        if (visible) {
            backButton.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = backContainer.getLayoutParams();
            params.width = mm2px(90);
            backContainer.setLayoutParams(params);
            backContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the hosting activity to be a BaseTitleActivity. onBack
                    // returning true means it handled the tap, and false lets the activity finish.
                    BaseTitleActivity activity = (BaseTitleActivity) getActivity();
                    if (activity != null) {
                        if (!activity.onBack()) {
                            activity.finish();
                        }
                    }
                }
            });
        } else {
            backButton.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = backContainer.getLayoutParams();
            params.width = mm2px(45);
            backContainer.setLayoutParams(params);
        }
    }

    /**
     * These getters hand out the inner views so callers can set listeners or content beyond what
     * the setters above do.
     */
    public FrameLayout getFistFramelayout() {
        return firstRightFrame;
    }

    public FrameLayout getSecondFramelayout() {
        return secondRightFrame;
    }

    public TextView getRightText() {
        return rightText;
    }

    public LinearLayout getRightView() {
        return customContainer;
    }

    public View getBack() {
        return backButton;
    }
}
