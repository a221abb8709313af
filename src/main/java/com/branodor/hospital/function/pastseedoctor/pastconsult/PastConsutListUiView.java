/*
 * Displays past consultation rows in an MRecycleView inside a SmartRefreshLayout and forwards
 * pull-to-refresh to an owner-supplied OnRefreshListener. onCreateView looks up the views,
 * installs a classic refresh header, and configures the recycler delegate that binds each
 * UserChatInfoModel to the item_image_chat_list row layout. setData replaces the rows and ends the
 * refresh animation, which closes the loop the refresh callback started. Tapping a row opens a P2P
 * chat with the patient's user ID. Tapping the condition area opens ConditionDataActivity for that
 * row.
 */
package com.branodor.hospital.function.pastseedoctor.pastconsult;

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
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class PastConsutListUiView extends BaseUiView {
    private MRecycleView recyclerView;
    /**
     * Null until the owner calls setOnRefreshListener. A pull before then is not forwarded
     * anywhere.
     */
    private OnRefreshListener refreshListener;
    private com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;


    public PastConsutListUiView(Context context) {
        super(context);
    }

    public PastConsutListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PastConsutListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs onCreateView to have assigned recyclerView. finishRefresh is called on every data
     * arrival, including the first load, where no pull started a refresh.
     */
    public void setData(List<UserChatInfoModel> userChatInfoModels)
    {
        recyclerView.setData(userChatInfoModels);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onCreateView() {
        recyclerView = (MRecycleView) findViewById(R.id.past_consult_recyclerview);
        refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) findViewById(R.id.past_consult_refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(recyclerView.getContext()));
        // Bridges the library listener to the local OnRefreshListener. It passes the refreshLayout
        // field rather than the library's RefreshLayout argument, so the receiver gets the
        // SmartRefreshLayout type.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshListener != null) {
                    refreshListener.onRefresh5(PastConsutListUiView.this.refreshLayout);
                }
            }
        });

        //配置适配器
        recyclerView.setDelegate(new RecycleDelegate() {
            // These fields are reassigned on every bindItem call, so they hold only the last bound
            // row's views. Click handling therefore captures the item itself rather than reading
            // these fields.
            ImageView userPhoto;
            TextView nameText;
            TextView sexAgeText;
            TextView cardText;
            TextView timeText;
            LinearLayout conditionLayout;//查看病历资料
            private RTextView startButton;
            TextView statusText;// 【待接诊 or 已完成】状态

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object data) {
                bindItem(adapter,holder,(UserChatInfoModel)data);
            }

            @Override
            public int getLayout() {
                return R.layout.item_image_chat_list;
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void onItemClick(final Object data,int position) {
                // Row taps go straight to startChat. The position is passed along but startChat
                // does not read it.
                startChat((UserChatInfoModel)data,position);
            }

            // Looks up the row's views, then fills them from the item. Gender picks the label and
            // photo, waitOrDone picks the status text and start-button visibility, and the
            // condition area gets a click target for this item.
            public void bindItem(final BaseAdapter adapter, final BaseViewHolder holder, final UserChatInfoModel item) {
                userPhoto = (ImageView) holder.getView(R.id.image_chat_user_photo);
                nameText = (TextView) holder.getView(R.id.image_chat_list_name);
                sexAgeText = (TextView) holder.getView(R.id.image_chat_list_sexage);
                cardText = (TextView) holder.getView(R.id.image_chat_list_card);
                timeText = (TextView) holder.getView(R.id.image_chat_list_time);
                statusText = (TextView) holder.getView(R.id.image_chat_list_status);
                conditionLayout = (LinearLayout) holder.getView(R.id.image_chat_list_condition);
                startButton = (RTextView) holder.getView(R.id.image_chat_list_start);

                // Only "女" selects the female label and the girl photo. "男", "未知" and null all
                // fall to the male branch. For example, gender "女" with age "45" gives "女 45岁". An
                // empty age leaves the sex/age text unset.
                if("女".equals(item.gender)){
                    if(!TextUtils.isEmpty(item.age)){
                        sexAgeText.setText("女 "+item.age+"岁");
                    }
                    userPhoto.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
                }else{
                    if(!TextUtils.isEmpty(item.age)){
                        sexAgeText.setText("男 "+item.age+"岁");
                    }
                    userPhoto.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
                }
                // An empty name, card or end time leaves that TextView untouched.
                if(!TextUtils.isEmpty(item.name)){
                    nameText.setText(item.name);
                }
                if(!TextUtils.isEmpty(item.card)){
                    cardText.setText("身份证："+item.card);
                }
                // Rows from PastConsultPresenter always carry 3, so this list shows 已完成 and hides
                // the start button. Values 1 and 2 also set a text colour from the NIM UI kit
                // resources; 3 does not. Any other value leaves the status and button unchanged.
                if(item.waitOrDone == 3){
                    statusText.setText("已完成");
                    //隐藏开始聊天
                    startButton.setVisibility(View.GONE);
                }else if(item.waitOrDone == 1){
                    statusText.setText("待接诊");
                    statusText.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_text_gray));
                    startButton.setVisibility(View.VISIBLE);
                }else if(item.waitOrDone == 2){
                    statusText.setText("咨询中");
                    statusText.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
                    startButton.setVisibility(View.GONE);
                }
                // The time column shows the consult end time, not the start time stored in
                // item.time.
                if(!TextUtils.isEmpty(item.endTime)){
                    timeText.setText(item.endTime);
                }
                // A new listener is set on every bind, so a click opens the record of the item
                // bound last to this row.
                conditionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看病历资料
                        ConditionDataActivity.toThisActivity(getActivity(),ConditionDataActivity.class,item);
                    }
                });
            }

            // 调用聊天页面
            public void startChat(UserChatInfoModel item,int position) {
                //发起p2p聊天
                NimUIKit.startP2PSession(getActivity(),item.userId,item);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pastconsutlist_layout;
    }

    /**
     * The owning fragment sets this after constructing the view. It is read on each pull, so it
     * can be replaced later.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        refreshListener = onRefreshListener;
    }

    /**
     * Lets owners react to pulls while receiving the SmartRefreshLayout, which they can use to end
     * the refresh.
     */
    public interface OnRefreshListener {
        void onRefresh5(SmartRefreshLayout refreshLayout);
    }
}
