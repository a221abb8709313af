/*
 * Callbacks a case-writing screen implements so its presenter can hand over a case list result and
 * the details of one template.
 */
package com.branodor.hospital.function.writecase;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;
import com.branodor.hospital.common.net.responsedata.BlTemplateDetailsNetResult;

public interface WriteCaseView extends MvpView {
    void showBlList(BlListModelNetResult netResult);

    void showTemplateDetails(BlTemplateDetailsNetResult blTemplateDetailsNetResult);
}
