/*
 * View contract through which the template presenter delivers the models to display.
 */
package com.branodor.hospital.function.doctorvisit.followtemplate;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface FollowTemplateView extends MvpView {

    void showTemplates(List<FollowTemplateModel> list);

}
