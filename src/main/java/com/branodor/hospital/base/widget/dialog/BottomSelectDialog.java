/*
 * Shows a bottom list of text choices built from the strings stored by the chained setters, and
 * reports the tapped row's text and position to an OnSelectListener before closing. The setters
 * only store values. setupViews reads them once to fill the title, hide the title and close icon
 * when asked, grow the root layout for long lists and add one SelectItemView per string, so values
 * set after setupViews has run do not reach the screen. Every row and the close icon dismiss the
 * dialog on tap.
 */
package com.branodor.hospital.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.base.other.BaseFlycoDpDialog;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

public class BottomSelectDialog extends BaseFlycoDpDialog {

    private LinearLayout contentLayout;
    private ImageView closeView;
    private TextView titleView;
    /**
     * Called with the row's text and zero-based position; when null, a row tap only dismisses the
     * dialog.
     */
    private BottomSelectDialog.OnSelectListener listener;
    private String title;
    private ArrayList<String> items = new ArrayList<>();

    private RRelativeLayout rootLayout;


    private boolean showTitle = true;
    public interface OnSelectListener {
        void onSelect(String text, int index);
    }

    public BottomSelectDialog(Context context) {
        super(context);
    }

    public BottomSelectDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Keeps the given list object itself, so later addItems calls append to the caller's list.
     */
    public BottomSelectDialog setItems(ArrayList<String> items) {
        this.items = items;
        return this;
    }

    public BottomSelectDialog addItems(String ...texts) {
        for (int i = 0; i < texts.length; i++) {
            items.add(texts[i]);
        }
        return this;
    }

    public BottomSelectDialog setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_selectmessage_layout;
    }

    @Override
    public void setupViews() {
        titleView = (TextView) findViewById(R.id.title);
        closeView = (ImageView) findViewById(R.id.close);
        contentLayout = (LinearLayout) findViewById(R.id.content_list);
        rootLayout = (RRelativeLayout) findViewById(R.id.root);
        // Removing all children first keeps rows from doubling if the container already holds
        // views.
        contentLayout.removeAllViews();
        titleView.setText(title);
        if (!showTitle) {
            titleView.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
        }

        // With more than eight strings the root layout gets a fixed height of dp2px(1200); with
        // eight or fewer it keeps its height from the layout.
        if (items.size() > 8) {
               //改变控件的高
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(1200));
               rootLayout.setLayoutParams(params);
        }

        for (int i = 0; i < items.size(); i++) {
            final String s = items.get(i);
            final int index = i;
            SelectItemView view = new SelectItemView(getContext());
            // With the title hidden, the first row sits at the top edge, so its divider is
            // dropped; every other row keeps one, and so does the first row when the title shows.
            if (!showTitle && i == 0) {
                view.setShowDivider(false);
            }
            else {
                view.setShowDivider(true);
            }
            view.setText(s);
            // The tag holds the row's text, which the click handler reads back. The index comes
            // from the copy taken for this iteration, so a tap on the third row reports position
            // 2.
            view.setTag(s);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it is called while the dialog is still
                    // open.
                    if (listener != null) {
                        String text = (String) v.getTag();
                        listener.onSelect(text, index);
                    }
                    dismiss();
                }
            });
            contentLayout.addView(view);
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One row view whose text and divider flag can be set before or after onCreateView has found
     * its child views. Each setter stores the value and applies it only once the view exists, and
     * onCreateView applies the stored values.
     */
    public class SelectItemView extends BaseUiView {

        String text = "";
        boolean showDivider = true;

        private RTextView titleText;
        private View divider;

        public SelectItemView(Context context) {
            super(context);
        }

        public String getText() {
            return text;
        }

        public SelectItemView setText(String text) {
            this.text = text;
            if (titleText != null) {
                titleText.setText(text);
            }
            return this;
        }

        @Override
        public void onCreateView() {
            titleText = (RTextView) findViewById(R.id.text);
            divider = findViewById(R.id.line);

            if (!showDivider) {
                divider.setVisibility(View.GONE);
            }
            else {
                divider.setVisibility(View.VISIBLE);
            }

            titleText.setText(text);
        }

        public SelectItemView setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            if (divider != null) {
                if (!this.showDivider) {
                    divider.setVisibility(View.GONE);
                }
                else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.dialog_select_item_layout;
        }
    }

}
