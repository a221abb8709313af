package com.branodor.hospital.function.writechecklist.addchecklist;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.function.writerx.model.CheckItem;

import java.util.List;

/**
 * Receives the exam or lab-test items matching a search key.
 */
public interface AddChecklistView extends MvpView {
    void onSearchResult(List<CheckItem> datas, String key);
}
