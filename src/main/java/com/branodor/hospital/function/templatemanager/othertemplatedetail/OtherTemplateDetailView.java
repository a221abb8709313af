/*
 * Contract that OtherTemplateDetailPresenter reports to: two methods receive loaded Jc or Jy
 * details, and two signal a finished delete or save without data.
 */
package com.branodor.hospital.function.templatemanager.othertemplatedetail;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;

/**
 * 其他模板详情Interface
 */
public interface OtherTemplateDetailView extends MvpView {
		void showJcDetail(JcTemplateDetailsNetResult netResult);
		void showJyDetail(JyTemplateDetailsNetResult netResult);
		void onDeleteSuccess();
		void onSaveSuccess();

}
