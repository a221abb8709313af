/*
 * Renders the condition-detail screen. The patient's name, sex and age, ID card and avatar come
 * from the chat info supplied by the caller. The consultation time, illness text and a four-column
 * grid of picture thumbnails come from the server result. onCreateView looks up the views and sets
 * up the grid, so setDetailData must run after it. Tapping a thumbnail opens a picture viewer with
 * that file's URL.
 */
package com.branodor.hospital.function.imagechat.condition;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.ConditionDataDetailResult;
import com.branodor.hospital.function.imagechat.watchpicture.WatchPictureActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

public class ConditionDataUiView extends BaseUiView {

    private TextView userName;
    private TextView userAge;
    private TextView userCard;
    private TextView conditionTime;
    private TextView conditionDes;
    private ImageView userIcon;
    private MRecycleView<ConditionDataDetailResult.DataBean.FileBean> picsView;

    /**
     * Set by the one-argument constructor, the one ConditionDataActivity uses, and used to load
     * thumbnails.
     */
    private Context context;

    public ConditionDataUiView(Context context) {
        super(context);
        this.context = context;
    }

    public ConditionDataUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConditionDataUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects detailResult.getData() and its consult part to be present. The picture list is
     * handed over first, then the text fields are filled.
     */
    public void setDetailData(ConditionDataDetailResult detailResult,UserChatInfoModel chatInfo){
        ConditionDataDetailResult.DataBean.ConsultBean consultInfo = detailResult.getData().getConsult();
        setPicList(detailResult.getData().getFile());
        userName.setText(chatInfo.name);
        // Only the exact string 女 picks the female label and avatar; any other value, null
        // included, gets the male ones. For example, gender 女 with age 35 shows 女 35岁.
        if("女".equals(chatInfo.gender)) {
            // With an empty age the label is not set, so it keeps whatever text it had before.
            if(!TextUtils.isEmpty(chatInfo.age)) {
                userAge.setText("女 " + chatInfo.age + "岁");
            }
            userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
        }else {
            if(!TextUtils.isEmpty(chatInfo.age)) {
                userAge.setText("男 " + chatInfo.age + "岁");
            }
            userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
        }
        userCard.setText(chatInfo.card);

        conditionTime.setText(consultInfo.getCrtTime());
        conditionDes.setText(consultInfo.getIllness());
    }

    @Override
    public void onCreateView() {
        userName = findViewById(R.id.user_name);
        userAge = findViewById(R.id.user_age);
        userCard = findViewById(R.id.user_card);
        conditionTime = findViewById(R.id.condition_data_time);
        conditionDes = findViewById(R.id.condition_data_des);
        userIcon = findViewById(R.id.user_icon);
        // picsView is typed to the file entries, so setPicList can hand the server's file list
        // straight to it.
        picsView = findViewById(R.id.condition_data_pics);
        initPicList();
    }

    public void setPicList(List<ConditionDataDetailResult.DataBean.FileBean> list){
        picsView.setData(list);
    }

    private void initPicList(){
        // Four thumbnails per row, so a list of 6 files fills one full row and two cells of the
        // next.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(getContext(),4);//第二个参数：跨度
        picsView.setLayoutManager(gridLayoutManager);
        picsView.setDelegate(new RecycleDelegate<ConditionDataDetailResult.DataBean.FileBean>() {

            // Shared by every bind and reassigned each time, so it only ever refers to the holder
            // bound last.
            ImageView itemImage;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, ConditionDataDetailResult.DataBean.FileBean item) {
                bindPicItem(adapter,holder,item);
            }

            @Override
            public void onItemClick(ConditionDataDetailResult.DataBean.FileBean item, int position) {
                onPicClick(item,position);
            }

            @Override
            public int getLayout() {
                return R.layout.item_condition_detail_pic;
            }

            @Override
            public View emptyView() {
                return null;
            }

            //do convert
            public void bindPicItem(BaseAdapter adapter, BaseViewHolder holder, ConditionDataDetailResult.DataBean.FileBean item){
                itemImage = holder.getView(R.id.condition_detail_image);
                // The same drawable shows while loading and when the load fails, so a broken URL
                // looks like a thumbnail still loading.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.icon_loading)
                        .placeholder(R.drawable.icon_loading);
                Glide.with(context)
                        .load(item.getUrl())
                        .apply(options)
                        .into(itemImage);
            }

            //item click
            public void onPicClick(ConditionDataDetailResult.DataBean.FileBean item, int position){
                // Only the tapped file's URL is passed; position is not used.
                WatchPictureActivity.toThisActivity(getActivity(),WatchPictureActivity.class,item.getUrl());
            }

        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.conditiondata_activity_layout;
    }

}
