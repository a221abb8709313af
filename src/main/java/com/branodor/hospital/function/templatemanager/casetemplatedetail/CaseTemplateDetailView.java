/*
 * Callbacks that CaseTemplateDetailPresenter calls when its fetch, save and delete requests
 * succeed.
 */
package com.branodor.hospital.function.templatemanager.casetemplatedetail;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.BlTemplateDetailsNetResult;

public interface CaseTemplateDetailView extends MvpView {
    // 显示模板详情
    void showTemplateDetail(BlTemplateDetailsNetResult data);


    // 保存成功

    void onSaveSuccess();

    // 删除成功
    void onDeleteSuccess();
}
