/*
 * Lays out a pull-to-refresh list of past visits and draws one card per record. onCreateView finds
 * the list and the refresh layout, adds a classic header, and forwards the refresh gesture to an
 * OnRefreshListener set by the owner. setData puts new rows into the list and then calls b() on
 * the refresh layout. A RecycleDelegate supplies the row layout, fills each row from a DataBean,
 * and opens MedicalHisDetailsActivity with the record that was tapped.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;
import com.branodor.hospital.function.pastseedoctor.pastseedocdetail.MedicalHisDetailsActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class PastSeeDocListUiView extends BaseUiView {
    private MRecycleView recycleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Null until setOnRefreshListener runs, and a refresh before then does nothing.
     */
    private OnRefreshListener refreshListener;

    public PastSeeDocListUiView(Context context) {
        super(context);
    }

    public PastSeeDocListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PastSeeDocListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called with both success and failure results, so data may be null. refreshLayout is checked
     * because it is only assigned in onCreateView.
     */
    public void setData(List<PastSeeDocListReponseBody.DataBean> data) {
        recycleView.setData(data);
        if (refreshLayout != null) {
            refreshLayout.b();
        }
    }

    @Override
    public void onCreateView() {
        recycleView = (MRecycleView) findViewById(R.id.past_see_doc_recycleview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.past_see_doc_refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(recycleView.getContext());
        refreshLayout.a(classicsHeader);
        // The callback's parameter shadows the field. PastSeeDocListUiView.this therefore picks
        // the field, typed as SmartRefreshLayout, to hand to the listener.
        refreshLayout.a(new d() {
            @Override
            public void onRefresh(j refreshLayout) {
                if (refreshListener != null) {
                    refreshListener.onRefresh(PastSeeDocListUiView.this.refreshLayout);
                }
            }
        });
        recycleView.setDelegate(new RecycleDelegate<PastSeeDocListReponseBody.DataBean>() {

            // These widget fields are looked up again from the holder for every row bound, so
            // after binding they point at the most recently drawn row.
            private ImageView userIcon;
            private TextView userName;
            private TextView userAge;
            private TextView outpatientNo;
            private TextView outpatientType;
            private TextView endpatientTime;
            private TextView doctorName;
            private RelativeLayout doctorRela;

            @Override
            public int getLayout() {
                return R.layout.medical_his_listitem;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, PastSeeDocListReponseBody.DataBean item) {
                bindItem(adapter,helper, item);
            }

            @Override
            public View emptyView() {
                // Returning null supplies no custom view for an empty list.
                return null;
            }

            @Override
            public void onItemClick(PastSeeDocListReponseBody.DataBean item, int position) {
                openDetail(item,position);
            }


            public void bindItem(BaseAdapter adapter, BaseViewHolder helper, PastSeeDocListReponseBody.DataBean item){
                userIcon = (ImageView) helper.getView(R.id.user_icon);
                userName = (TextView) helper.getView(R.id.user_name);
                userAge = (TextView) helper.getView(R.id.user_age);
                outpatientNo = (TextView) helper.getView(R.id.outpatient_no);
                outpatientType = (TextView) helper.getView(R.id.outpatient_type);
                endpatientTime = (TextView) helper.getView(R.id.endpatient_time);
                doctorName = (TextView) helper.getView(R.id.doctor);
                doctorRela = (RelativeLayout) helper.getView(R.id.patient_doctor_rela);
                // Sex "男" selects the boy photo, and any other value selects the girl photo.
                if(item.getSex().equals("男")){
                    userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
                }else {
                    userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
                }
                userName.setText(item.getName());
                // For sex "男" and age 30, this shows "男 30岁".
                userAge.setText(item.getSex() + " " + item.getAge() + "岁");
                outpatientNo.setText(item.getPatientNo());
                endpatientTime.setText(item.getDateTime());
                doctorRela.setVisibility(View.VISIBLE);
                // Shows the doctor's name followed by the department in parentheses, as in
                // Name(Dept).
                doctorName.setText(item.getDoctorName()+"("+item.getDepartmentName()+")");

                // Flag "1" shows the internet-hospital label. "2" and every other value, null
                // included, show the physical-hospital label.
                if("1".equals(item.getOnlineFlag())){
                    outpatientType.setText("互联网医院");
                }else if("2".equals(item.getOnlineFlag())){
                    outpatientType.setText("实体医院");
                }else {
                    outpatientType.setText("实体医院");
                }
            }

            // position is not used. The whole record goes to the detail screen, which reads it
            // back with getAction_Data.
            public void openDetail(PastSeeDocListReponseBody.DataBean item, int position) {
                MedicalHisDetailsActivity.toThisActivity(getActivity(), MedicalHisDetailsActivity.class, item);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pastseedoclist_layout;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }
}
