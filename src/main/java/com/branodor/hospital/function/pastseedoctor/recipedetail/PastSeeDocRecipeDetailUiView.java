/*
 * Draws a prescription's detail as a list of medication advices below a header with patient and
 * diagnosis fields. onCreateView looks up the recycler and installs a delegate that binds each
 * advice row through formatAdvice. setRecipeDetail later fills the list, inflates and attaches the
 * header, and sets the patient name, number, sex and age, and diagnoses. setRecipeDetail uses
 * recyclerView, which only onCreateView assigns, so onCreateView must run first.
 */
package com.branodor.hospital.function.pastseedoctor.recipedetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeDetailBody;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class PastSeeDocRecipeDetailUiView extends BaseUiView {
    private MRecycleView recyclerView;
    private View headerView;
    ImageView patientIcon;
    TextView patientName;
    TextView patientAgeIdcard;
    TextView outpatientNo;
    TextView mainOutpatient;
    TextView attachOutpatient;

    public PastSeeDocRecipeDetailUiView(Context context) {
        super(context);
    }

    public PastSeeDocRecipeDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PastSeeDocRecipeDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecipeDetail(PastSeeDocRecipeDetailBody detailBean) {
        // When data is null the list stays unchanged, but the header is still inflated and
        // attached below with its layout's default text.
        if (detailBean.getData() != null) {
            recyclerView.setData(detailBean.getData().getAdvices());
        }

        // Each call inflates and adds a fresh header, so the header fields always point at the
        // views of the most recent call.
        headerView = View.inflate(getContext(), R.layout.view_see_recipe_detail_header, null);
        patientIcon = headerView.findViewById(R.id.see_recipe_patient_icon);
        patientName = headerView.findViewById(R.id.see_recipe_patient_name);
        patientAgeIdcard = headerView.findViewById(R.id.see_recipe_patient_age_idcard);
        outpatientNo = headerView.findViewById(R.id.see_recipe_patient_outpatient_no);
        mainOutpatient = headerView.findViewById(R.id.see_recipe_main_outpatient);
        attachOutpatient = headerView.findViewById(R.id.see_recipe_attch_outpatient);

        recyclerView.getAdapter().addHeaderView(headerView);

        // sex stays null only when data is null, and in that case it is never read.
        String sex = null;
        if (detailBean.getData() != null) {
            // sex "1" is male, anything else female
            if ("1".equals(detailBean.getData().getSex())) {
                patientIcon.setBackgroundResource(R.drawable.user_photo_boy);
                sex = "男";
            } else {
                patientIcon.setBackgroundResource(R.drawable.user_photo_girl);
                sex = "女";
            }
            patientName.setText(detailBean.getData().getName());
            outpatientNo.setText(detailBean.getData().getPatientNo());
            // For sex "1" and age 30 this gives "男 30岁". Any sex value other than "1", including
            // null, gives "女".
            patientAgeIdcard.setText(sex + " " + detailBean.getData().getAge() + "岁");

            // diagnose type "1" is the main diagnosis, "2" the attached one
            for (int i = 0; i < detailBean.getData().getDiagnoses().size(); i++) {
                if ("1".equals(detailBean.getData().getDiagnoses().get(i).getDiagnoseType())) {
                    mainOutpatient.setText(detailBean.getData().getDiagnoses().get(i).getDiagnoseName());
                } else if ("2".equals(detailBean.getData().getDiagnoses().get(i).getDiagnoseType())) {
                    attachOutpatient.setText(detailBean.getData().getDiagnoses().get(i).getDiagnoseName());
                }
            }
        }
    }

    @Override
    public void onCreateView() {
        recyclerView = (MRecycleView) findViewById(R.id.recyclerview);
        recyclerView.setDelegate(new RecycleDelegate<PastSeeDocRecipeDetailBody.DataBean.AdvicesBean>(){
            // These hold the views of whichever row was bound last and are reassigned on every
            // convertAdvice call.
            private TextView adviceNameView;
            private ImageView closeIcon;

            @Override
            public int getLayout() {
                return R.layout.writerx_main_listitem;
            }

            @Override
            public View emptyView() {
                // Because of setHeaderAndEmpty(true) below, this placeholder shows together with
                // the patient header when there are no advices.
                return new WriteRxEmptyUiView(getContext());
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, PastSeeDocRecipeDetailBody.DataBean.AdvicesBean contentBean) {
                convertAdvice(adapter, helper, contentBean);
            }

            @Override
            public void onItemClick(PastSeeDocRecipeDetailBody.DataBean.AdvicesBean content, int position) {
                onAdviceClick(content, position);
            }

            public void convertAdvice(BaseAdapter adapter, BaseViewHolder helper, PastSeeDocRecipeDetailBody.DataBean.AdvicesBean adviceBean) {
                adviceNameView = (TextView) helper.getView(R.id.text);
                closeIcon = (ImageView) helper.getView(R.id.close);
                // The shared row layout includes a close icon, and this read-only list hides it.
                closeIcon.setVisibility(View.GONE);
                // A null medication name gives a blank row. Otherwise the multi-line text from
                // formatAdvice is shown.
                adviceNameView.setText(adviceBean.getMediName() == null ? "" : formatAdvice(adviceBean));
            }

            // Clicking an advice does nothing here.
            public void onAdviceClick(PastSeeDocRecipeDetailBody.DataBean.AdvicesBean adviceBean, int position) {

            }
        });
        // Without this, the adapter could hide the header while the empty view is showing.
        recyclerView.getAdapter().setHeaderAndEmpty(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pastseedocrecipedetail_activity_layout;
    }
    /**
     * Builds up to four lines: the name, then spec and quantity, then dosage, frequency, days and
     * route, then an optional description. For example, name "X", spec "10mg", quantity 2, each
     * "1", freq "tid", days 3, way "oral" and an empty advice give "X\n10mg  2\n用法用量:1    tid    3
     * 天    oral\n", which ends with a newline. Null fields other than the name appear as "null".
     */
    public String formatAdvice(PastSeeDocRecipeDetailBody.DataBean.AdvicesBean item) {
        StringBuffer sb = new StringBuffer();
        sb.append(item.getMediName()).append("\n");
        sb.append(item.getDrugSpec()+"  "+item.getQuantity()).append("\n");
        sb.append("用法用量:"+item.getEachQuantity()+"    "+item.getFreqName()+"    "+item.getDays()+" 天"+"    "+item.getUseWay()).append("\n");
        sb.append(TextUtils.isEmpty(item.getAdvice())?"":("用药描述:" + item.getAdvice()));
        return sb.toString();
    }
}
