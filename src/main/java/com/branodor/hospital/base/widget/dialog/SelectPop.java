/*
 * Pop-up list that turns each stored string into a PopTextView row, reports the tapped row's
 * position and text to a SelectListener, then closes. Rows are built only in setupViews and only
 * when the list is non-empty. The first row is highlighted when its text equals the fixed label
 * checked there, and the last row loses its divider. Each row's tag holds its position, and the
 * text is looked up in the list at tap time.
 */
package com.branodor.hospital.base.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.base.other.BaseFlycoAnimDialog;
import com.branodor.hospital.base.mvp.BaseUiView;

import java.util.ArrayList;
import java.util.List;

public class SelectPop extends BaseFlycoAnimDialog {

    private List<String> items = new ArrayList<>();
    private SelectListener listener;
    private LinearLayout listView;

    public interface SelectListener {
        void onSelect(int index, String text);
    }

    public SelectPop(Context context) {
        super(context);
    }

    public SelectPop setListener(SelectListener listener) {
        this.listener = listener;
        return this;
    }

    public SelectPop setItems(List<String> items) {
        // Keeps the caller's list object itself, so addItems appends to it; a null list makes
        // setupViews add no rows.
        this.items = items;
        return this;
    }

    public SelectPop addItems(String ...texts) {
        for (int i = 0; i < texts.length; i++) {
            items.add(texts[i]);
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_selectpop_layout;
    }

    @Override
    public void setupViews() {
        listView = (LinearLayout) findViewById(R.id.lin);

        // Old rows are removed only when there are new ones, so an empty or null list leaves
        // whatever the container already holds.
        if (items != null && items.size() > 0) {
            listView.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final PopTextView item = new PopTextView(getContext());
                //添加点击
                item.setTag(i);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            int index = (int) v.getTag();
                            String text = items.get(index);
                            listener.onSelect(index, text);
                        }
                        dismiss();
                    }
                });
                String text = items.get(i);
                // Only position 0 can be highlighted, and only when its text matches exactly.
                if (text.equals("全部") && i==0) {
                    item.markSelected();
                }
                if (i == items.size() - 1) {
                    item.setShowDivider(false);
                }
                item.setText(text);
                listView.addView(item);
            }
        }
    }

    /**
     * Row view whose setters write straight into textView and divider, so onCreateView must have
     * found those views before any setter is called. The fields keep the last values set.
     */
    public class PopTextView extends BaseUiView {

        private int textSize;
        private int textColor;
        private String text;
        private boolean selected = false;
        private boolean showDivider = true;

        private TextView textView;
        private View divider;

        public PopTextView(Context context) {
            super(context);
        }

        public PopTextView setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            if (this.showDivider) {
                divider.setVisibility(VISIBLE);
            }
            else {
                divider.setVisibility(GONE);
            }
            return this;
        }

        public PopTextView markSelected() {
            this.selected = true;
            // The highlight uses a fixed color and a size of 50 passed through mm2px.
            setTextColor(0xFF3A9BFF);
            setTextSize(50);
            return this;
        }

        public PopTextView setText(String text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        public PopTextView setTextColor(int textColor) {
            this.textColor = textColor;
            textView.setTextColor(textColor);
            return this;
        }

        public PopTextView setTextSize(int textSize) {
            this.textSize = textSize;
            // The size goes through mm2px and is applied in pixel units, so the platform does no
            // further scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mm2px(textSize));
            return this;
        }

        @Override
        public void onCreateView() {
            textView = (TextView) findViewById(R.id.text);
            divider = findViewById(R.id.line);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.pop_textitem_layout;
        }
    }


}
