/*
 * Callback through which the list presenter delivers visit rows, or null on failure, to the
 * screen.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedoc;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PastSeeDocListReponseBody;

import java.util.List;

public interface PastSeeDocListView extends MvpView {
    void showPastSeeDocList(List<PastSeeDocListReponseBody.DataBean> data);
}
