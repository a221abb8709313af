/*
 * The presenter calls back through this interface to deliver the converted recording list to the
 * screen.
 */
package com.branodor.hospital.function.audiohistory;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface AudioHistoryView extends MvpView {

    public void showAudioHistory(List<AudioHistoryModel> data);


}
