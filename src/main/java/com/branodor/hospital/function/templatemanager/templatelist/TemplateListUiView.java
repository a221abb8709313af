/*
 * Holds the views of the template list screen: a refresh layout, the searchable template list and
 * a create button. onCreateView looks these up and passes pull-to-refresh and create taps to one
 * OnListRefreshListener. Until a listener is set, both events are ignored.
 */
package com.branodor.hospital.function.templatemanager.templatelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TemplateListUiView extends BaseUiView {

    /**
     * Only one listener is kept, and it is set by setOnListRefreshListener.
     */
    private OnListRefreshListener refreshListener;
    private SmartRefreshLayout refreshLayout;
    private TemplatListSearchView searchView;
    private RTextView createButton;

    public TemplateListUiView(Context context) {
        super(context);
    }

    public TemplateListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null until onCreateView has looked up the view.
     */
    public TemplatListSearchView getRecyclerView() {
        return searchView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.templatelist_activity_layout;
    }

    @Override
    public void onCreateView() {
        refreshLayout = findViewById(R.id.template_list_refresh_layout);
        searchView = findViewById(R.id.template_list_recycler);
        createButton = findViewById(R.id.create_template);
        // Builds the refresh header from two color resources and enables horizontal drag on it.
        refreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity()).b(getActivity().getResources().getColor(R.color.app_white)).a(getActivity().getResources().getColor(R.color.colorAccent)).setEnableHorizontalDrag(true));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshListener != null) {
                    // Passes the stored SmartRefreshLayout field instead of the RefreshLayout
                    // argument, so the listener receives the concrete layout type.
                    refreshListener.onRefresh7(TemplateListUiView.this.refreshLayout);
                }
            }
        });


        //创建模板
        createButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onCreateTemplate();
                }
            }
        });
    }

    public void setOnListRefreshListener(OnListRefreshListener listener) {
        refreshListener = listener;
    }


    /**
     * The screen implements both callbacks. One starts a reload; the other opens the create flow
     * for the current template type.
     */
    public interface OnListRefreshListener {
        void onRefresh7(SmartRefreshLayout refreshLayout);

        void onCreateTemplate();

    }


}
