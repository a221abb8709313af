/*
 * Hosts the check-list screen's search list, its pull-to-refresh header and a single ok button
 * that opens the order editor. setIntentObj hands the shared WriteChecklistIntentObj to the search
 * view and decides whether the ok button shows; setDiagnoseType picks the order type the button
 * sends. initView assigns the three view fields, so it must have run before setIntentObj uses
 * them. A pull on the refresh layout is forwarded to the OnSearchViewListener the host supplies,
 * and new rows come back through setData, which passes them to the search view.
 */
package com.branodor.hospital.function.writechecklist.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.writechecklist.entity.CheckRCModel;
import com.branodor.hospital.function.writechecklist.main.WriteChecklistIntentObj;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.main.DiagnoseDataLoader;
import com.branodor.hospital.function.writerx.main.WriteRxMainActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

public class CheckMainListUiView extends BaseUiView {

    private CheckMainSearchView searchView;
    private SmartRefreshLayout refreshLayout;
    private RTextView okButton;

    /**
     * Shared with the search view; its mainDetails is the details object the ok button sends to
     * the editor.
     */
    private WriteChecklistIntentObj intentObj;
    public DiagnoseType diagnoseType;

    /**
     * Passes the same intentObj to the search view, so mainDetails changes made there by
     * openWriteRx or the cancel flow are seen by this view's ok button, and the reverse.
     */
    public CheckMainListUiView setIntentObj(WriteChecklistIntentObj intentObj) {
        this.intentObj = intentObj;
        searchView.setIntentObj(intentObj);

        // Visibility is decided only here, when the intent object is set. The click handler
        // dereferences mainDetails, so it is reachable only while the button is shown.
        if (this.intentObj.mainDetails != null && !this.intentObj.mainDetails.isReadOnly()) {
            okButton.setVisibility(VISIBLE);
        } else {
            okButton.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Returns this for chaining. diagnoseType is read only when the ok button is clicked, so it
     * may be set after setIntentObj but must be set before a click.
     */
    public CheckMainListUiView setDiagnoseType(DiagnoseType diagnoseType) {
        this.diagnoseType = diagnoseType;
        return this;
    }

    public CheckMainSearchView getSearchview() {
        return searchView;
    }

    public RTextView getOk() {
        return okButton;
    }

    public CheckMainListUiView(Context context) {
        super(context);
    }

    public CheckMainListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckMainListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        searchView = (CheckMainSearchView) findViewById(R.id.searchview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.search_list_refresh_layout);
        okButton = (RTextView) findViewById(R.id.ok);

        BezierRadarHeader header = new BezierRadarHeader(getActivity());
        header.b(getActivity().getResources().getColor(R.color.app_white)).a(getActivity().getResources().getColor(R.color.colorAccent)).b(true);
        refreshLayout.a(header);
        // The callback ignores its argument and passes this view's refreshLayout field to
        // searchViewListener. With no listener set, a pull does nothing.
        refreshLayout.a(new d() {
            @Override
            public void a_(j refreshlayout) {
                if (searchViewListener != null)
                    searchViewListener.onRefresh(refreshLayout);
            }
        });

        List<String> states = new ArrayList<>();
        states.add("全部");
        states.add("未提交");
        states.add("未签章");
        states.add("未审方");
        states.add("未缴费");
        states.add("已缴费");
        states.add("审方未通过");
        states.add("已作废");
        searchView.setFilterItems(states);

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all three beans means the editor gets none left on the shared
                // mainDetails by an earlier openWriteRx in per-patient mode, which sets them on
                // this same object.
                intentObj.mainDetails.setCFdataBean(null);
                intentObj.mainDetails.setJyDataBean(null);
                intentObj.mainDetails.setJcDataBen(null);

                // All three branches do the same thing: they stamp diagnoseType on mainDetails and
                // start WriteRxMainActivity with it, so the editor learns the order type from the
                // details object.
                DiagnoseDataLoader.dispatch(diagnoseType, new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onChuFang() {
                        intentObj.mainDetails.setDiagnoseType(diagnoseType);
                        WriteRxMainActivity.start(getActivity(), WriteRxMainActivity.class, intentObj.mainDetails);
                    }

                    @Override
                    public void onJianCha() {
                        intentObj.mainDetails.setDiagnoseType(diagnoseType);
                        WriteRxMainActivity.start(getActivity(), WriteRxMainActivity.class, intentObj.mainDetails);
                    }

                    @Override
                    public void onJianYan() {
                        intentObj.mainDetails.setDiagnoseType(diagnoseType);
                        WriteRxMainActivity.start(getActivity(), WriteRxMainActivity.class, intentObj.mainDetails);
                    }
                });


            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.checkmainlist_activity_layout;
    }

    /**
     * The null check lets this run before initView has assigned refreshLayout. searchView has no
     * such guard, so delivering the list itself still needs initView first.
     */
    public void setData(List<CheckRCModel> checkmainlist) {
        if (refreshLayout != null) {
            refreshLayout.b();
        }
        searchView.setData(checkmainlist);
    }

    public void setOnSearchViewListener(OnSearchViewListener onRefreshListener) {
        this.searchViewListener = onRefreshListener;
    }

    /**
     * Stays null until setOnSearchViewListener is called; the refresh callback checks for that.
     */
    private OnSearchViewListener searchViewListener;

    public interface OnSearchViewListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }
}
