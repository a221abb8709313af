/*
 * Screen body for the test application list: a pull-to-refresh layout around a
 * WriteCheckSearchView, plus a submit button. Refresh and load-more gestures go to an
 * OnSearchViewListener that the activity sets. Results come back through setData, which hands the
 * list to the search view. The clinic detail given to setClinicDetail decides whether the submit
 * button shows. After its JyDataBean is cleared, that same detail is the payload when the button
 * opens the detail screen.
 */
package com.branodor.hospital.function.writecheck.checklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writecheck.outcheck.OutCheckDetailActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.List;

public class NewCheckListUiView extends BaseUiView {
    private WriteCheckSearchView searchView;
    private SmartRefreshLayout refreshLayout;
    private RTextView submitButton;
    private WaitDetailsNetResult clinicDetail;

    private OnSearchViewListener searchViewListener;

    public WriteCheckSearchView getSearchView() {
        return searchView;
    }

    /**
     * Uses submitButton and searchView, so it relies on onCreateView having found them. The button
     * is hidden when isFrom() is true and shown otherwise.
     */
    public void setClinicDetail(WaitDetailsNetResult detail) {
        clinicDetail = detail;
        if (clinicDetail.isFrom()) {
            submitButton.setVisibility(GONE);
        } else {
            submitButton.setVisibility(VISIBLE);
        }
        searchView.setWaitDetail(detail);
    }

    @Override
    public void onCreateView() {
        refreshLayout = findViewById(R.id.test_list_refresh_layout);
        searchView = findViewById(R.id.test_list_recycler);
        submitButton = findViewById(R.id.submit_test_apply);
        refreshLayout.a(new BezierRadarHeader(getActivity()).b(getActivity().getResources().getColor(R.color.app_white)).a(getActivity().getResources().getColor(R.color.colorAccent)).b(true));
        refreshLayout.a(new ClassicsFooter(getActivity()));
        // Both callbacks pass the field refreshLayout, typed as SmartRefreshLayout, instead of
        // their own argument. Gestures made before a listener is set are ignored.
        refreshLayout.a(new d() {
            @Override
            public void onRefresh(j refreshLayout) {
                if (searchViewListener != null) {
                    searchViewListener.onRefresh(NewCheckListUiView.this.refreshLayout);
                }
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.b.b() {
            @Override
            public void onLoadMore(j refreshLayout) {
                if (searchViewListener != null) {
                    searchViewListener.onLoadMore(NewCheckListUiView.this.refreshLayout);
                }
            }
        });
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This changes the same object the activity holds as waitDetail, so its JyDataBean
                // stays null for later uses too. The detail screen opens with it null.
                clinicDetail.setJyDataBean(null);
                OutCheckDetailActivity.toThisActivity(getActivity(), OutCheckDetailActivity.class, clinicDetail);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.newchecklist_activity_layout;
    }

    public void setData(List<JyListModelNetResult.DataBean> data) {
        // The null check covers a call made before onCreateView has found the layout.
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.c();
        }
        searchView.setData(data);
    }

    public void setOnSearchViewListener(OnSearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    public interface OnSearchViewListener {
        public void onRefresh(SmartRefreshLayout refreshLayout);

        public void onLoadMore(SmartRefreshLayout refreshLayout);
    }

    public NewCheckListUiView(Context context) {
        super(context);
    }

    public NewCheckListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewCheckListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
