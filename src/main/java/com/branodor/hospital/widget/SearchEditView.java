/*
 * Search field that delays searching: each non-empty edit made while the field has focus cancels
 * any pending search and schedules a new one 1000 ms later, so only a pause in typing fires
 * onSearch. Clearing the text while focused calls onClear at once. Edits made without focus
 * trigger neither callback. The focus flag is kept by a focus listener set in every constructor
 * and can also be set directly.
 */
package com.branodor.hospital.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

public class SearchEditView extends AppCompatEditText {
    private boolean hasFocus = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, which is
     * where the delayed search runs.
     */
    private Handler handler = new Handler();
    private SearchListener listener;

    public SearchEditView setOnSearchListener(SearchListener listener) {
        this.listener = listener;
        return this;
    }

    public SearchEditView(Context context) {
        super(context);
        initListeners();
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    //搜索任务
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Text is read when the search runs, not when it was scheduled; if it was cleared in
            // the meantime, the pending run does nothing.
            String keyword = getText().toString();
            if (!TextUtils.isEmpty(keyword) && listener != null)
                listener.onSearch(keyword);
        }
    };

    /**
     * Overrides the tracked focus state; the focus listener replaces this value on the next real
     * focus change.
     */
    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    private void initListeners() {
        // Calling setOnFocusChangeListener from outside would replace this listener, and hasFocus
        // would then stop following the real focus.
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                SearchEditView.this.hasFocus = hasFocus;
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing before posting keeps at most one pending search, so rapid typing keeps
                // pushing the search back by another second.
                if (TextUtils.isEmpty(s.toString()) == false && hasFocus) {
                    handler.removeCallbacks(searchRunnable);
                    handler.postDelayed(searchRunnable, 1000);
                } else if (hasFocus && listener != null)
                    listener.onClear();

            }
        });
    }


    public interface SearchListener {
        void onSearch(String keyword);

        void onClear();
    }
}
