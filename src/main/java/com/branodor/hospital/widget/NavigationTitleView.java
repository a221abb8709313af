/*
 * Tab-style title bar: setNavigationData turns a list of NavigationItem models into equal-width
 * text tabs, with optional icons, inside a container, and slides an indicator line under the
 * selected tab. Building the tabs is posted to the view's queue, and each item's textView field is
 * filled then, so setPosition and the click handlers work only after that runnable has run. A tap
 * restyles every tab back to normal, styles the tapped one as selected, animates the line and then
 * notifies the listener. The model list, the textView references inside it and maxRange are the
 * state shared by these steps.
 */
package com.branodor.hospital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RView;

import java.util.ArrayList;

/**
 * 导航栏标题
 */

public class NavigationTitleView extends BaseUiView {
    private LinearLayout container;
    private RView line;
    /**
     * Highest index whose tap changes the selected style; setNavigationData sets it to size minus
     * one, and setMaxRang can lower it.
     */
    private int maxRange;
    private ArrayList<NavigationItem> navigationItems = new ArrayList<>();
    private OnNavigationItemClickListener itemClickListener;

    public NavigationTitleView setOnItemClickListener(OnNavigationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public NavigationTitleView(Context context) {
        super(context);
    }

    public NavigationTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns the stored list itself, so changes made through it are seen by the click handlers,
     * which read the field at tap time.
     */
    public ArrayList<NavigationItem> getNavigationModelArrayList(){
        return navigationItems;
    }

    /**
     * The field is replaced before the check. A null or empty list is therefore stored, and the
     * views built earlier are removed.
     */
    public void setNavigationData(ArrayList<NavigationItem> navigationModelList) {
        this.navigationItems = navigationModelList;
        container.removeAllViews();
        if (navigationItems == null || navigationItems.size() <= 0) {
            return;
        }
        maxRange = navigationItems.size() - 1;
        // The runnable reads navigationItems when it runs, so a setNavigationData call made before
        // then decides which list is built.
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < navigationItems.size(); i++) {
                    final NavigationItem itemModel = navigationItems.get(i);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    TextView newItem = new TextView(getContext());
                    newItem.setLayoutParams(layoutParams);
                    // Items flagged selected get the selected style and move the line; if several
                    // are flagged, the line ends under the last one.
                    if (itemModel.selected) {
                        newItem.setTextColor(itemModel.selectedColor);
                        newItem.setTextSize( TypedValue.COMPLEX_UNIT_MM , itemModel.selectedTextSize);
                        scrollIndicatorTo(i);
                    } else {
                        newItem.setTextColor(itemModel.textColor);
                        newItem.setTextSize( TypedValue.COMPLEX_UNIT_MM , itemModel.textSize);
                    }
                    newItem.setGravity(Gravity.CENTER);
                    newItem.setText(itemModel.title);
                    // The index is stored as the tag so the shared click logic can recover which
                    // tab was tapped.
                    newItem.setTag(i);
                    newItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = (int) v.getTag();
                            // The lookup comes before the range check, so a tap beyond maxRange
                            // still reaches the listener but leaves every style and the line
                            // unchanged.
                            NavigationItem currentSelectModel = navigationItems.get(position);
                            if (position <= maxRange) {
                                // This reset loop depends on every item's textView having been set
                                // while the tabs were built in the same runnable.
                                for (int i = 0; i < navigationItems.size(); i++) {
                                    NavigationItem itemModel = navigationItems.get(i);
                                    itemModel.textView.setTextColor(itemModel.textColor);
                                    itemModel.textView.setTextSize( TypedValue.COMPLEX_UNIT_MM , itemModel.textSize);
                                }
                                if (currentSelectModel != null && currentSelectModel.textView != null) {
                                    currentSelectModel.textView.setTextColor(currentSelectModel.selectedColor);
                                    currentSelectModel.textView.setTextSize( TypedValue.COMPLEX_UNIT_MM , currentSelectModel.selectedTextSize);
                                    scrollIndicatorTo(position);
                                }
                            }

                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(currentSelectModel,position);
                            }
                        }
                    });

                    // Zero width with weight 1 splits the bar's width equally among the tabs,
                    // which is the same slot width scrollIndicatorTo uses to place the line.
                    final LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    containerLayoutParams.weight = 1;
                    containerLayoutParams.gravity = Gravity.CENTER_VERTICAL;

                    itemModel.textView = newItem;
                    LinearLayout itemContainer = new LinearLayout(getContext());
                    itemContainer.setOrientation(LinearLayout.HORIZONTAL);
                    itemContainer.setLayoutParams(containerLayoutParams);
                    itemContainer.addView(newItem);
                    itemContainer.setGravity(Gravity.CENTER);
                    //添加右侧icon
                    if (itemModel.iconRes != -1) {
                        View icon = new View(getContext());
                        int width = mm2px( 31);
                        int height = mm2px( 22);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        params.leftMargin = mm2px(7);
                        params.topMargin = mm2px( 5);
                        icon.setLayoutParams(params);
                        icon.setBackgroundResource(itemModel.iconRes);

                        itemContainer.addView(icon);
                    }
                    container.addView(itemContainer);

                }

            }
        });





    }

    @Override
    public void onCreateView() {
        container = (LinearLayout) findViewById(R.id.navigation_title_container);
        line = (RView) findViewById(R.id.navigation_line);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.navigation_title_layout;
    }


    private void scrollIndicatorTo(int position) {
        if (position < 0 || position >= navigationItems.size()) {
            return;
        }
        // Example: a 900-pixel-wide bar with 3 items gives 300-pixel slots; with a 100-pixel line
        // the offset is 100, so position 2 moves the line to x = 700 over 200 ms.
        int positionWidth = getWidth() / navigationItems.size();

        int lineOffset = (positionWidth - line.getWidth()) / 2;
        int targetPosition = position * positionWidth + lineOffset;
        line.animate().x(targetPosition).setDuration(200).start();
    }

    public void setMaxRang(int maxRang) {
        this.maxRange = maxRang;
    }

    /**
     * Triggers a click on the tab's text view, so selection, the line and the listener all follow
     * the tap path; before the tabs are built, textView is null and nothing happens.
     */
    public void setPosition(int position) {
        if (position >= 0 && position < navigationItems.size()) {
            NavigationItem item = navigationItems.get(position);
            if (item.textView != null)
                item.textView.performClick();
        }
    }

    public interface OnNavigationItemClickListener {
        void onItemClick(NavigationItem itemModel,int position);
    }

    /**
     * Display model for one tab; textView is filled in when the tab is built and is what later
     * restyling acts on.
     */
    public static class NavigationItem{
        public boolean enabled = false;
        public String title;
        public int selectedTextSize = 50;
        public int textSize = 40;
        public int selectedColor = 0xff3a7bff;
        public int textColor = 0xff3d3d3d;
        public int iconRes = -1;
        public TextView textView;
        public boolean selected = false;

        public NavigationItem(String title) {
            this.title = title;
        }

    }
}
