/*
 * View that stacks a TitleView above a content area, which is either a plain FrameLayout or a
 * FrameLayout inside a ScrollView. The containerInScroll flag decides which area is visible and
 * which receives content, so setContainerInScroll has to be called before addContentView. The
 * title setters and click-target getters pass straight through to the TitleView.
 */
package com.branodor.hospital.base.base.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.TitleView;

public class BaseTitleUIView extends BaseUiView {
    private TitleView titleView;
    private ScrollView scrollView;
    private FrameLayout container;
    private FrameLayout scrollContainer;
    /**
     * Defaults to the plain container, without scrolling.
     */
    private boolean containerInScroll = false;


    public BaseTitleUIView(Context context) {
        super(context);
    }

    public BaseTitleUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTitleUIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreateView() {
        // All four fields come from base_title_layout and stay null until this lookup runs.
        titleView = (TitleView) findViewById(R.id.titleview);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollContainer = (FrameLayout) findViewById(R.id.scrollcontainer);
        container = (FrameLayout) findViewById(R.id.container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_title_layout;
    }


    public void addContentView(View view) {
        // Forces match_parent in both directions and replaces any layout params the caller had
        // set.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Each call first clears the target container, so it holds only one content view and a
        // second call replaces the first.
        if (containerInScroll) {
            scrollContainer.removeAllViews();
            scrollContainer.addView(view);
        } else {
            container.removeAllViews();
            container.addView(view);
        }
    }




    public void setLeftTitle(String title) {
        titleView.setLeftTitle(title);
    }
    public void setCenterTitle(String centerTitle) {
        titleView.setCenterTitle(centerTitle);
    }
    public void setFirstImage(int firstImage) {
        titleView.showFirstRightIcon(firstImage);
    }
    public void setSecondImage(int secondImage) {
        titleView.showSecondRightIcon(secondImage);
    }
    public void setFirstRedText(String firstImageRedText) {
        titleView.showFirstRedTip(firstImageRedText);
    }

    public void setSecondRedText(String firstImageRedText) {
        titleView.showSecondRedTip(firstImageRedText);
    }


    public void setRightText(String rightText) {
        titleView.setRightText(rightText);
    }

    public void setRightView(View view, ViewGroup.LayoutParams params) {
        titleView.setRightView(view,params);
    }


    public void setContainerInScroll(boolean containerInScroll) {
        this.containerInScroll = containerInScroll;
        // Only visibility is switched; content already added to one container is not moved to the
        // other.
        if (containerInScroll) {
            container.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
    }

    public void setBackButtonVisible(boolean visible) {
        titleView.setBackVisible(visible);
    }

    /**
     * These return the TitleView's own areas so that BaseTitleActivity can attach its click
     * listeners to them.
     */
    public FrameLayout getFistFramelayout() {
        return titleView.getFistFramelayout();
    }

    public FrameLayout getSecondFramelayout() {
        return titleView.getSecondFramelayout();
    }

    public TextView getRightText() {
        return titleView.getRightText();
    }

    public LinearLayout getRightView() {
        return titleView.getRightView();
    }

    public void hideTitleBar() {
        // GONE rather than INVISIBLE, so the space the bar took is given back to the content.
        titleView.setVisibility(GONE);
    }
}
