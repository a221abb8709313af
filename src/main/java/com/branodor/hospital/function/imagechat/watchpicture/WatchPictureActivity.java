/*
 * Displays a single picture whose address arrives as the activity's launch data. buildUiView
 * creates the view, casts getAction_Data to a String and passes it to setPicture. One presenter
 * instance is exposed through getPresenterArray.
 */
package com.branodor.hospital.function.imagechat.watchpicture;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public class WatchPictureActivity extends BaseTitleActivity {

    private String pictureUrl;
    private WatchPicturePresenter presenter = new WatchPicturePresenter();
    private WatchPictureUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected WatchPicturePresenter[] getPresenters() {
        return new WatchPicturePresenter[]{presenter};
    }


    @Override
    protected ViewLifecycle buildUiView() {

        uiView = new WatchPictureUiView(this);

        // The cast throws ClassCastException if the launch data is not a String, while a null
        // value passes straight through to setPicture.
        pictureUrl = (String) getAction_Data();

        uiView.setPicture(pictureUrl);

        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        setCenterTitle("\u67e5\u770b\u56fe\u7247");

    }

}
