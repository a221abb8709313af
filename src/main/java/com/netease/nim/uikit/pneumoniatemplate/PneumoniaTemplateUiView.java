/*
 * Draws the consult template screen: a back button, a keyword box with a clear icon and a search
 * button, and a refreshable list of title and content rows. Every user action is forwarded to one
 * OnItemClickListener, and gestures made before it is set are dropped. setPneumniaList shows
 * whatever list it is given in full, because the presenter has already merged the pages.
 * onCreateView must run before that method, since it uses the recycler without a null check.
 */
package com.netease.nim.uikit.pneumoniatemplate;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PneumoniaTemplateUiView extends BaseUiView {

    private MRecycleView mRecycler;
    private ImageView mBack;
    private REditText mKeyWord;
    private ImageView mDelete;
    private TextView mSearch;
    private SmartRefreshLayout mRefreshLayout;

    private OnItemClickListener mListener;

    /**
     * True after the first list update adds the divider, which keeps later updates from adding
     * another one.
     */
    private boolean mDividerAdded;

    public PneumoniaTemplateUiView(Context context) {
        super(context);
    }

    public PneumoniaTemplateUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PneumoniaTemplateUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives an owner direct access to the refresh layout found in onCreateView.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void onCreateView() {

        // All six views come from pneumoniatemplate_activity_layout, the layout that getLayoutRes
        // returns.
        mRecycler = (MRecycleView) findViewById(R.id.pneumonia_template_recycler);
        mBack = (ImageView) findViewById(R.id.pneumonia_template_back);
        mKeyWord = (REditText) findViewById(R.id.pneumonia_template_key_word);
        mDelete = (ImageView) findViewById(R.id.pneumonia_template_delete);
        mSearch = (TextView) findViewById(R.id.pneumonia_template_search);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.pneumonia_template_refresh_layout);

        mRefreshLayout.b(true);
        mRefreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity())
                .b(getActivity().getResources().getColor(R.color.app_white))
                .a(getActivity().getResources().getColor(R.color.colorAccent))
                .b(true));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // The watcher only toggles the clear icon. Typing never starts a search; that waits for
        // the search button or the clear icon.
        mKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text. INVISIBLE keeps its space, so
                // the layout does not change size when the icon hides.
                if (!TextUtils.isEmpty(s.toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

        mRecycler.setDelegate(new RecycleDelegate<PneumoniaTemplateResult.DataBean.ListBean>() {
            private TextView mTitle;
            private TextView mContent;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, PneumoniaTemplateResult.DataBean.ListBean listBean) {
                // Both text views are looked up on every bind, so these fields only hold the views
                // of the row bound last.
                mTitle = holder.getView(R.id.pneumonia_template_title);
                mContent = holder.getView(R.id.pneumonia_template_content);

                mTitle.setText(listBean.getTitle());
                mContent.setText(listBean.getContent());
            }

            @Override
            public void onItemClick(PneumoniaTemplateResult.DataBean.ListBean listBean, int i) {
                if (mListener != null) {
                    mListener.onItemClick(listBean, i);
                }
            }

            @Override
            public int getLayout() {
                return R.layout.item_pneumonia_template_view;
            }

            @Override
            public View emptyView() {
                return null;
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onBack();
                }
            }
        });

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Sends the box text as typed, without trimming. An empty box searches with an
                    // empty keyword, which the presenter sends unfiltered.
                    mListener.onSearchForKey(mKeyWord.getText().toString());
                }
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged, which hides this icon. The empty
                // search then reloads the unfiltered first page.
                mKeyWord.setText("");
                if (mListener != null) {
                    mListener.onSearchForKey("");
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to page 1 in the listener but keeps the current keyword.
                if (mListener != null) {
                    mListener.onRefresh(refreshLayout);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks the listener for the page after the last one that added items.
                if (mListener != null) {
                    mListener.onLoadMore(refreshLayout);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pneumoniatemplate_activity_layout;
    }

    public void setPneumniaList(List<PneumoniaTemplateResult.DataBean.ListBean> listBeans) {
        if (mRefreshLayout != null) {
            // Runs for every result, a null one included. It is skipped only when onCreateView has
            // not yet set the layout.
            mRefreshLayout.c();
            mRefreshLayout.b();
        }
        // The given list replaces the shown data. Null arrives here when a first page fails.
        mRecycler.setData(listBeans);
        if (!mDividerAdded) {
            mDividerAdded = true;
            mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .a(getResources().getColor(R.color.app_grayline))
                    .a(20, 20)
                    .b());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * Implemented by the activity, which keeps the page numbers and keyword that these callbacks
     * change.
     */
    public interface OnItemClickListener {
        void onItemClick(PneumoniaTemplateResult.DataBean.ListBean listBean, int i);

        void onBack();

        void onSearchForKey(String s);

        void onRefresh(RefreshLayout refreshLayout);

        void onLoadMore(RefreshLayout refreshLayout);
    }
}
