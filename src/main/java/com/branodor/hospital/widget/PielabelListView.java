/*
 * Legend of coloured labels for a pie chart: setItems creates one inner item view per PieLabel and
 * adds it to a flow layout, which wraps the items across lines. Each item view shows a colour
 * swatch next to the label text. The item views use the flow layout found in onCreateView, so the
 * layout must be inflated before setItems is called.
 */
package com.branodor.hospital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class PielabelListView extends BaseUiView {
    private FlowLayout flowLayout;
    private List<PieLabel> items = new ArrayList<>();

    public PielabelListView(Context context) {
        super(context);
    }

    public PielabelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PielabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Item views are appended to whatever the flow layout already holds, so each call adds a full
     * set of views for the given list.
     */
    public PielabelListView setItems(List<PieLabel> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            PieLabel pieLabel = items.get(i);
            PielabelListItemView itemView = new PielabelListItemView(getContext());
            itemView.setLabel(pieLabel);
            flowLayout.addView(itemView);
        }
        return this;
    }

    @Override
    public void onCreateView() {
        flowLayout = (FlowLayout) findViewById(R.id.flow);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pie_labellist_layout;
    }

    public static class PieLabel {
        public String text;
        public int color;
    }

    public class PielabelListItemView extends BaseUiView {
        private View colorView;
        private TextView textView;
        private PieLabel label;

        /**
         * Fills the swatch and text from views looked up in onCreateView; the label object is kept
         * in a field but the view does not read it again.
         */
        public PielabelListItemView setLabel(PieLabel label) {
            this.label = label;
            colorView.setBackgroundColor(label.color);
            textView.setText(label.text);
            return this;
        }

        public PielabelListItemView(Context context) {
            super(context);
        }

        @Override
        public void onCreateView() {
            colorView = findViewById(R.id.clor);
            textView = (TextView)findViewById(org.litepal.R.id.text);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.pie_lalelitemlist_layout;
        }

    }
}
