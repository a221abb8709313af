/*
 * Loads one picture from an address into the layout's image view with Glide, showing a loading
 * drawable while waiting and on error. setPicture uses pictureView, which is assigned only in
 * onCreateView, so onCreateView must run before any setPicture call.
 */
package com.branodor.hospital.function.imagechat.watchpicture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class WatchPictureUiView extends BaseUiView {


    private ImageView pictureView;

    public WatchPictureUiView(Context context) {
        super(context);
    }

    public WatchPictureUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatchPictureUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setPicture(String pictureUrl) {

        // The same drawable serves as the placeholder during the load and as the error image if
        // the load fails, so a failed load looks like one still in progress.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading);


        Glide.with(this)
                .load(pictureUrl)
                .apply(requestOptions)
                .into(pictureView);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.wacthpicture_activity_layout;
    }

    @Override
    public void onCreateView() {

        pictureView = findViewById(R.id.watch_picture_view);

    }

}
