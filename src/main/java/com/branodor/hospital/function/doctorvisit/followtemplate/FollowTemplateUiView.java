/*
 * Hosts the template screen. onCreateView finds the FollowTemplateSearchView in
 * followtemplate_activity_layout, bindPatient passes the patient on to it, and setData fills it
 * with templates. getSearchView returns null until onCreateView has run, so callers that wire
 * listeners depend on the view being created first.
 */
package com.branodor.hospital.function.doctorvisit.followtemplate;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.doctorvisit.PatientInfoModel;
import com.medrd.ehospital.zs2y.doctor.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FollowTemplateUiView extends BaseUiView {
    public FollowTemplateUiView(Context context) {
        super(context);
    }

    public FollowTemplateUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowTemplateUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private FollowTemplateSearchView searchView;
    private PatientInfoModel patientInfo;
    /**
     * Guards the one-time divider, so that each later setData call does not stack another
     * decoration.
     */
    private boolean dividerAdded;

    public FollowTemplateUiView bindPatient(PatientInfoModel item) {
        patientInfo = item;
        searchView.setUserInfo(item);
        return this;
    }

    public FollowTemplateSearchView getSearchView() {
        return searchView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.followtemplate_activity_layout;
    }

    @Override
    public void onCreateView() {
        searchView = findViewById(R.id.follow_template_recycler);
    }

    public void setData(List<FollowTemplateModel> list) {
        // The divider decoration is added to the list on the first call only.
        searchView.setData(list);
        if (!dividerAdded) {
            dividerAdded = true;
            searchView.addItemDecoration(new HorizontalDividerItemDecoration.a(getActivity())
                    .a(getResources().getColor(R.color.app_grayline)).a(20, 20).b());
        }
    }
}
