/*
 * A bottom tab made of an icon, a title, a count badge and a point marker, inflated from
 * tab_layout. setup stores the title and both icons and shows the normal state; select and
 * deselect swap between the selected icon with colour 0xFF3A7BFF and the normal icon with black
 * text. setup must come before select and deselect, because those read the icon ids that setup
 * stores.
 */
package com.branodor.hospital.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.ruffian.library.widget.RTextView;

public class TabView extends BaseUiView {

    private ImageView iconView;
    private TextView titleView;
    private RTextView countView;
    private String title;
    private int selectedIcon;
    private int normalIcon;
    private FrameLayout pointView;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        iconView = (ImageView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.title);
        countView = (RTextView) findViewById(R.id.tab_count);
        pointView = (FrameLayout) findViewById(R.id.tab_point);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.tab_layout;
    }

    /**
     * The tab starts in the normal state; the selected icon is only kept for select.
     */
    public void setup(String title, int selectIcon, int normalIcon) {
        this.title = title;
        this.selectedIcon = selectIcon;
        this.normalIcon = normalIcon;
        titleView.setText(title);
        titleView.setTextColor(0xFF000000);
        iconView.setBackgroundResource(normalIcon);
    }

    public void showPoint() {
        pointView.setVisibility(VISIBLE);
    }

    public void hidePoint() {
        // INVISIBLE keeps the point's space in the layout, so hiding it does not move the other
        // views.
        pointView.setVisibility(INVISIBLE);
    }

    public void setCount(String text) {
        // Null or empty text is ignored and the previous count stays, so this cannot clear the
        // badge.
        if (!TextUtils.isEmpty(text)) {
            countView.setText(text);
        }
    }

    public void select() {
        iconView.setBackgroundResource(selectedIcon);
        titleView.setTextColor(0xFF3A7BFF);

    }

    public void deselect() {
        iconView.setBackgroundResource(normalIcon);
        titleView.setTextColor(0xFF000000);

    }

    public String getTitle() {
        return title;
    }

}
