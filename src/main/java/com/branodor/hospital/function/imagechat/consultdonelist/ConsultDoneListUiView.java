/*
 * Shows the completed-consultation list in a refreshable recycler and turns the two refresh
 * gestures into callbacks on the listener the fragment registers. Each row shows patient details
 * with a fixed completed status and the start button hidden. Tapping the condition area opens
 * ConditionDataActivity for that consultation, and tapping the row starts a one-to-one chat with
 * the patient. Both build a UserChatInfoModel from the row.
 */
package com.branodor.hospital.function.imagechat.consultdonelist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.branodor.hospital.refresh.RefreshStateListener;
import com.medrd.ehospital.zs2y.doctor.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ConsultDoneListUiView extends BaseUiView {

    private SmartRefreshLayout refreshLayout;
    private MRecycleView recyclerView;

    /**
     * Set by the fragment through setOnRefreshListener; until then the refresh gestures do
     * nothing.
     */
    private RefreshStateListener refreshListener;

    public ConsultDoneListUiView(Context context) {
        super(context);
    }

    public ConsultDoneListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultDoneListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called once per load outcome with the rows to show, which may be null for an empty first
     * page. The layout is null-checked because it is only found in onCreateView.
     */
    public void setConsultDoneData(List<ImageChatListResult.DataBean.ListBean> list){
        if(refreshLayout !=null) {
            refreshLayout.c();
            refreshLayout.b();
        }
        recyclerView.setData(list);
    }

    @Override
    public void onCreateView() {
        refreshLayout = findViewById(R.id.consult_done_refresh);
        recyclerView = findViewById(R.id.consult_done_recycler);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh goes to onFooterStateChanged, which the fragment uses to reload page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(refreshListener != null) {
                    refreshListener.onFooterStateChanged(refreshLayout);
                }
            }
        });
        // Load-more goes to onHeaderStateChanged, which the fragment uses to request pageIndex +
        // 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(refreshListener != null) {
                    refreshListener.onHeaderStateChanged(refreshLayout);
                }
            }
        });
        recyclerView.setDelegate(new RecycleDelegate<ImageChatListResult.DataBean.ListBean>() {

            // These view fields are shared by every bind and reassigned for each row, so they only
            // hold the row bound last.
            ImageView userPhoto;
            TextView nameView;
            TextView sexAgeView;
            TextView cardView;
            TextView timeView;
            TextView statusView;
            LinearLayout conditionView;
            private RTextView startView;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, ImageChatListResult.DataBean.ListBean item) {
                bindItem(adapter,holder,item);
            }

            @Override
            public void onItemClick(ImageChatListResult.DataBean.ListBean item, int position) {
                startChat(item,position);
            }

            @Override
            public int getLayout() {
                return R.layout.item_image_chat_list;
            }

            @Override
            public View emptyView() {
                return null;
            }

            //do convert view
            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, ImageChatListResult.DataBean.ListBean item){
                userPhoto = holder.getView(R.id.image_chat_user_photo);
                nameView = holder.getView(R.id.image_chat_list_name);
                sexAgeView = holder.getView(R.id.image_chat_list_sexage);
                cardView = holder.getView(R.id.image_chat_list_card);
                timeView = holder.getView(R.id.image_chat_list_time);
                statusView = holder.getView(R.id.image_chat_list_status);
                conditionView = holder.getView(R.id.image_chat_list_condition);
                startView = holder.getView(R.id.image_chat_list_start);
                // Row holders are reused, so the text fields are cleared first. Otherwise a row
                // with an empty name, card or time would keep the previous row's text.
                sexAgeView.setText("");
                nameView.setText("");
                cardView.setText("");
                timeView.setText("");
                // Sex 0 shows the female label and avatar, and any other value shows the male
                // ones. For example, sex 1 with age 40 shows 男 40岁.
                if(item.getSex() == 0){
                    if(!TextUtils.isEmpty(item.getAge())) {
                        sexAgeView.setText("女 " + item.getAge() + "岁");
                    }
                    userPhoto.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
                }else {
                    if(!TextUtils.isEmpty(item.getAge())) {
                        sexAgeView.setText("男 " + item.getAge() + "岁");
                    }
                    userPhoto.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
                }
                if(!TextUtils.isEmpty(item.getPatientName())) {
                    nameView.setText(item.getPatientName());
                }
                if(!TextUtils.isEmpty(item.getIdCard())) {
                    cardView.setText("身份证：" + item.getIdCard());
                }
                // Every row in this list is completed, so the status is fixed and the start button
                // is hidden.
                statusView.setText("已完成");
                startView.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(item.getCrtTime())) {
                    timeView.setText(item.getCrtTime());
                }
                // The listener is replaced on each bind and captures that bind's item, so a reused
                // holder opens the row it now shows.
                conditionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserChatInfoModel chatInfo = new UserChatInfoModel();
                        chatInfo.endTime = item.getConsultEndTime();
                        chatInfo.name = item.getPatientName();
                        chatInfo.age = item.getAge();
                        chatInfo.card = item.getIdCard();
                        chatInfo.id = item.getId();
                        chatInfo.userId = item.getUserId();
                        // Only sex 1 maps to 男; any other value becomes 女. No time is set here,
                        // unlike in startChat.
                        if(item.getSex() == 1){
                            chatInfo.gender = "男";
                        }else {
                            chatInfo.gender = "女";
                        }
                        // The model becomes the activity's action data, which
                        // ConditionDataActivity reads back and uses for its detail request.
                        ConditionDataActivity.toThisActivity(getActivity(),ConditionDataActivity.class,chatInfo);
                    }
                });
            }

            // Builds the same model as the condition click plus the creation time, and hands it
            // with the patient's user id to the chat session.
            public void startChat(ImageChatListResult.DataBean.ListBean item, int position){
                UserChatInfoModel chatInfo = new UserChatInfoModel();
                chatInfo.endTime = item.getConsultEndTime();
                chatInfo.name = item.getPatientName();
                chatInfo.age = item.getAge();
                chatInfo.card = item.getIdCard();
                chatInfo.id = item.getId();
                chatInfo.userId = item.getUserId();
                chatInfo.time = item.getCrtTime();
                if(item.getSex() == 1){
                    chatInfo.gender = "男";
                }else {
                    chatInfo.gender = "女";
                }
                // The item's user id is the chat account opened, and chatInfo is passed along with
                // it.
                NimUIKit.startP2PSession(getActivity(),item.getUserId(),chatInfo);
            }

        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_consultdonelist_layout;
    }

    /**
     * Must be called before the user can refresh or load more; the fragment does this in
     * createViewLifecycle.
     */
    public void setOnRefreshListener(RefreshStateListener listener){
        refreshListener = listener;
    }

}
