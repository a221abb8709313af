/*
 * Builds the view in onCreateView. It finds the three child views and routes the edit box's
 * debounced search, clear and IME search key into the onSearchText chain. It routes taps on the
 * filter label to an OptionPicker, and the list's delegate calls into the overridable layout,
 * bind, tap and empty hooks. updateUi recomputes the visibility of the filter label and the search
 * box whenever the items or the show flags change. Both listeners sit in fields that are read only
 * when an event arrives, so they may be set after creation. Setters that touch child views need
 * onCreateView to have run.
 */
package com.branodor.hospital.widget.searchrecycleview;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.KeyboardUtils;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.manager.OptionPicker;
import com.branodor.hospital.widget.SearchEditView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A search box with an optional filter picker above a list of T. Typing (debounced) or the search
 * key reports the text to the OnSearchListener, clearing the box reports onClear, and picking a
 * filter reports onSelect. Subclasses give the row layout, bind rows and handle taps; the several
 * member names used for each of these hand on to one another, so overriding any one of them works.
 */
public abstract class SearchRecycleView<T> extends BaseUiView {

    /**
     * Shows the current filter choice and opens the picker when tapped.
     */
    private TextView selectView;
    private SearchEditView searchEdit;
    private MRecycleView<T> recycleView;
    // No initializers here: BaseUiView runs onCreateView before this class's field initializers.
    private List<String> selectItems;
    /**
     * Both flags start false, so each part's visibility then depends only on its items or on
     * isSearchEnabled.
     */
    private boolean hideSelectUi;
    private boolean hideSearchUi;
    /**
     * A null listener makes search and clear events do nothing beyond the chain's own steps.
     */
    private OnSearchListener searchListener;
    private OnSelectListener selectListener;

    public SearchRecycleView(Context context) {
        super(context);
    }

    public SearchRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        // This layout must contain the three ids that onCreateView looks up.
        return R.layout.search_recycle_view_layout;
    }

    @Override
    public void onCreateView() {
        selectView = findViewById(R.id.search_recycle_select);
        searchEdit = findViewById(R.id.search_recycle_edit);
        recycleView = findViewById(R.id.search_recycle_list);
        // getHint is called while the view is being built, so an override that reads its own
        // subclass's fields sees their default values.
        searchEdit.setHint(getHint());
        searchEdit.setOnSearchListener(new SearchEditView.SearchListener() {
            @Override
            public void onSearch(String keyword) {
                onSearchText(keyword);
            }

            @Override
            public void onClear() {
                SearchRecycleView.this.onClear();
            }
        });
        // The keyboard's search key sends the current text at once, without the debounce;
        // returning true consumes that action, and any other action is left to the default
        // handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchText(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        selectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picker is built on each tap from whatever selectItems holds then. The label is
                // updated before the listener runs, and index is the position in that list.
                new OptionPicker(getActivity()).showOptions(new OptionPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int index, String item) {
                        selectView.setText(item);
                        if (selectListener != null) {
                            selectListener.onSelect(item, index);
                        }
                    }
                }, selectItems);
            }
        });
        // The list asks these methods for its layout, row binding, taps and empty view, so each
        // goes through the overridable chains below.
        recycleView.setDelegate(new RecycleDelegate<T>() {
            @Override
            public int getLayout() {
                return getItemlayout();
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, T item) {
                convert(helper, item);
            }

            @Override
            public void onItemClick(T item, int index) {
                SearchRecycleView.this.onItemClick(item, index);
            }

            @Override
            public View emptyView() {
                return getEmptyView();
            }
        });
        View header = getHeaderView();
        // The header is added only once, here, and only when the hook is enabled and returns a
        // view; with the default null there is none.
        if (isHeaderEnabled() && header != null) {
            recycleView.getAdapter().addHeaderView(header);
        }
        // At this point selectItems is still null, so the filter label starts GONE until
        // setSelectItems gives a non-empty list.
        updateUi();
    }

    private void updateUi() {
        // For example, setSelectItems(null) stores an empty list and hides the label, while
        // setShowSelectUi(false) hides it even with items.
        selectView.setVisibility(!hideSelectUi && selectItems != null && !selectItems.isEmpty() ? VISIBLE : GONE);
        searchEdit.setVisibility(!hideSearchUi && isSearchEnabled() ? VISIBLE : GONE);
    }

    /**
     * The row layout resource that the delegate hands to the list.
     */
    public abstract int getItemlayout();

    // Row binding: convert -> convertItem -> bindItem -> onConvert -> bindItemView.
    public void convert(BaseViewHolder helper, T item) {
        convertItem(helper, item);
    }

    public void convertItem(BaseViewHolder helper, T item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, T item) {
        onConvert(helper, item);
    }

    public void onConvert(BaseViewHolder helper, T item) {
        bindItemView(helper, item);
    }

    /**
     * End of the binding chain; by default it binds nothing.
     */
    public void bindItemView(BaseViewHolder helper, T item) {
    }

    // Row tap: onItemClick(item, position) -> openTemplateDetail -> onItemClick(item) -> onItemSelected -> openWriteRx.
    public void onItemClick(T item, int position) {
        openTemplateDetail(item, position);
    }

    public void openTemplateDetail(T item, int position) {
        onItemClick(item);
    }

    public void onItemClick(T item) {
        onItemSelected(item);
    }

    public void onItemSelected(T item) {
        openWriteRx(item);
    }

    /**
     * End of the tap chain; by default a tap does nothing.
     */
    public void openWriteRx(T item) {
    }

    // Shown when the list is empty; null gives the default empty view.
    public View getEmptyView() {
        return emptyView();
    }

    public View emptyView() {
        return createEmptyView();
    }

    public View createEmptyView() {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    /**
     * Only has effect together with a non-null getHeaderView.
     */
    public boolean isHeaderEnabled() {
        return true;
    }

    public boolean isSearchEnabled() {
        return true;
    }

    // Paging: with it off the list never asks for more rows.
    public boolean isLoadMoreEnabled() {
        // Read after every setData, so an override that returns false turns paging off again for
        // each new list.
        return enableLoadMore();
    }

    public boolean enableLoadMore() {
        return true;
    }

    /**
     * The default hint is empty, so the box shows no hint unless this is overridden or setHint is
     * called.
     */
    public String getHint() {
        return "";
    }

    // Search text: onSearchText -> onSearch -> onQuery -> listener.
    public void onSearchText(String text) {
        onSearch(text);
    }

    public void onSearch(String text) {
        onQuery(text);
    }

    /**
     * The text goes to the listener as given, including an empty string.
     */
    public void onQuery(String text) {
        if (searchListener != null) {
            searchListener.onSearch(text);
        }
    }

    /**
     * The edit view's clear and the listener's onClear share this name; overriding it here
     * replaces the forwarding.
     */
    public void onClear() {
        if (searchListener != null) {
            searchListener.onClear();
        }
    }

    public MRecycleView<T> getRecycle() {
        return recycleView;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycleView.addItemDecoration(decoration);
    }

    public void setData(List<T> list) {
        recycleView.setData(list);
        // Load-more is only ever switched off here, never back on.
        if (!isLoadMoreEnabled()) {
            recycleView.getAdapter().setEnableLoadMore(false);
        }
    }

    /**
     * Shows the rows and puts selectText in the filter picker.
     */
    public void setData(List<T> list, String selectText) {
        // The label is set even when the filter label is hidden, so it shows this text if it later
        // becomes visible.
        selectView.setText(selectText);
        setData(list);
    }

    public void setHint(String hint) {
        searchEdit.setHint(hint);
    }

    public void setSearchText(String text) {
        searchEdit.setText(text);
        // Puts the cursor after the text; a null or empty text skips this, which avoids calling
        // length on null.
        if (!TextUtils.isEmpty(text)) {
            searchEdit.setSelection(text.length());
        }
    }

    public void setEditRequestFocus(Activity activity) {
        searchEdit.requestFocus();
        // The caller passes the activity that the keyboard helper needs, unlike setEditClearFocus,
        // which looks it up.
        KeyboardUtils.toggleSoftInput(activity, true);
    }

    public void setEditClearFocus() {
        // The activity can be null; the keyboard step is then skipped but focus is still cleared.
        Activity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.toggleSoftInput(activity, false);
        }
        searchEdit.clearFocus();
    }

    /**
     * The filter picker's choices; the first one is shown until another is picked.
     */
    public void setSelectItems(List<String> items) {
        // Null becomes an empty list; a non-null list is stored as passed, so the picker later
        // shows any changes the caller makes to it, but visibility is only recomputed on the next
        // updateUi.
        selectItems = items == null ? new ArrayList<String>() : items;
        // The first choice becomes the label, and an empty list clears it.
        selectView.setText(selectItems.isEmpty() ? "" : selectItems.get(0));
        updateUi();
    }

    /**
     * This setter and the next two all go to setSelectItems.
     */
    public void setSelectList(List<String> items) {
        setSelectItems(items);
    }

    public void setFilterItems(List<String> items) {
        setSelectItems(items);
    }

    public void setFilterTypes(List<String> items) {
        setSelectItems(items);
    }

    public void setShowSelectUi(boolean show) {
        // Stored inverted, so the default false shows the part.
        hideSelectUi = !show;
        updateUi();
    }

    public void setShowSearchUi(boolean show) {
        hideSearchUi = !show;
        updateUi();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    /**
     * SearchListener declares nothing of its own, so this simply stores it as an OnSearchListener.
     */
    public void setSearchListener(SearchListener listener) {
        setOnSearchListener(listener);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * onSearch gets the text typed; clearing the box calls onClear, which hands on through the
     * other names screens override.
     */
    public interface OnSearchListener {
        void onSearch(String text);

        /**
         * The defaults pass along onSearchCleared, onSearchClear and onReset to an empty onCancel,
         * so a listener overriding any one of them receives the clear.
         */
        default void onClear() {
            onSearchCleared();
        }

        default void onSearchCleared() {
            onSearchClear();
        }

        default void onSearchClear() {
            onReset();
        }

        default void onReset() {
            onCancel();
        }

        default void onCancel() {
        }
    }

    public interface SearchListener extends OnSearchListener {
    }

    public interface OnSelectListener {
        /**
         * position is the chosen item's index in the list given to setSelectItems.
         */
        void onSelect(String text, int position);
    }
}
