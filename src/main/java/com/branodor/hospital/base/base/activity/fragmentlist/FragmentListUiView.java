/*
 * Builds the tab screen from fragmentlist_activity_layout: a fragment container and a horizontal
 * row of TabView buttons. addTab appends one equal-width button per tab and tags it with its
 * position. A click runs selectTab, which deselects every button, selects the one at that position
 * and reports the position and title to the OnTabSelectedListener.
 */
package com.branodor.hospital.base.base.activity.fragmentlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.TabView;

public class FragmentListUiView extends BaseUiView {

    public interface OnTabSelectedListener{
        void onTabSelected(int position, String title);
    }
    /**
     * Set by the hosting activity; when it is null, selectTab only updates the buttons.
     */
    private OnTabSelectedListener listener;

    public FragmentListUiView setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private FrameLayout fragmentRoot;
    private LinearLayout tabRoot;

    public FragmentListUiView(Context context) {
        super(context);
    }

    public FragmentListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        // The activity adds its tab fragments to this same R.id.fragment_root container.
        fragmentRoot = (FrameLayout) findViewById(R.id.fragment_root);
        tabRoot = (LinearLayout) findViewById(R.id.tab_root);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragmentlist_activity_layout;
    }

    public FrameLayout getRoot() {
        return fragmentRoot;
    }

    public LinearLayout getTabRoot() {
        return tabRoot;
    }

    public void addTab(String title, int iconResId, int selectedIconResId, int position) {
        final TabView tabView = new TabView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 on every button shares the row width equally, so four tabs get a quarter each.
        lp.weight = 1;
        tabView.setLayoutParams(lp);
        tabView.setup(title, iconResId, selectedIconResId);
        // The tag holds the index the click passes to selectTab, so position must equal the
        // button's child index in tabRoot.
        tabView.setTag(position);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = (int) tabView.getTag();
                selectTab(postion);
            }
        });
        tabRoot.addView(tabView);
    }

    public void selectTab(int postion) {
        for (int i = 0; i < tabRoot.getChildCount(); i++) {
            TabView view = (TabView) tabRoot.getChildAt(i);
            // Every button is cleared first, so only one stays selected.
            view.deselect();
        }
        // postion must be a valid child index in tabRoot.
        TabView view = (TabView) tabRoot.getChildAt(postion);
        view.select();

        if(listener != null){
            listener.onTabSelected(postion, view.getTitle());
        }
    }

    // The badge is shown on the second tab.
    public void setBadgeCount(String count){
        // Needs at least two tab buttons in the row.
        TabView view = (TabView) tabRoot.getChildAt(1);
        view.showPoint();
        view.setCount(count);
    }

    public void clearBadge(){
        TabView view = (TabView) tabRoot.getChildAt(1);
        view.hidePoint();
    }
}
