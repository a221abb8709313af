/*
 * Displays the consultation list. onCreateView looks up a SmartRefreshLayout and an MRecycleView
 * from fragment_consultinglist_layout, forwards their refresh and load-more gestures to a
 * RefreshStateListener, and installs a RecycleDelegate that binds each row and opens a chat on
 * click. setConsultingData ends the refresh state and hands a new list to the recycler, so it
 * relies on onCreateView having assigned both views. Every row item is cast to
 * ImageChatListResult.DataBean.ListBean, and both row clicks and condition clicks build a
 * UserChatInfoModel from that item for the next screen.
 */
package com.branodor.hospital.function.imagechat.consultinglist;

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

public class ConsultingListUiView extends BaseUiView {
    private SmartRefreshLayout refreshLayout;
    private MRecycleView recyclerView;
    /**
     * Set by setOnRefreshListener; until then the gesture callbacks below check for null and do
     * nothing.
     */
    private RefreshStateListener refreshListener;

    public ConsultingListUiView(Context context) {
        super(context);
    }

    public ConsultingListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultingListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConsultingData(List<ImageChatListResult.DataBean.ListBean> data) {
        // refreshLayout stays null until onCreateView assigns it, and this guard skips the two
        // calls on it in that case.
        if (refreshLayout != null){
            refreshLayout.c();
            refreshLayout.b();
        }
        recyclerView.setData(data);
    }


    @Override
    public void onCreateView() {
        refreshLayout = findViewById(R.id.consulting_refresh);
        recyclerView = findViewById(R.id.consulting_recycler);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The layout's listeners are set once here and read refreshListener when each gesture
        // happens, so a listener set after onCreateView still receives gestures.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (refreshListener != null){
                    refreshListener.onRefresh(refreshlayout);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (refreshListener != null){
                    refreshListener.onLoadMore(refreshlayout);
                }
            }
        });

        // These view fields are reassigned from the holder on every bind, so they refer only to
        // the row being bound at that moment. The click listener below captures the final item,
        // not these fields.
        recyclerView.setDelegate(new RecycleDelegate() {
            ImageView avatarView;
            TextView nameView;
            TextView sexAgeView;
            TextView cardView;
            TextView timeView;
            TextView statusView;
            LinearLayout conditionLayout;
            private RTextView startView;
            RTextView unreadView;

            @Override
            public int getLayout() {
                return R.layout.item_image_chat_list;
            }

            @Override
            public View emptyView() {
                return null;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, Object item) {
                bindItem(adapter, helper, (ImageChatListResult.DataBean.ListBean) item);
            }

            @Override
            public void onItemClick(Object item, int position) {
                startChat((ImageChatListResult.DataBean.ListBean) item, position);
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, final ImageChatListResult.DataBean.ListBean item) {
                avatarView = holder.getView(R.id.image_chat_user_photo);
                nameView = holder.getView(R.id.image_chat_list_name);
                sexAgeView = holder.getView(R.id.image_chat_list_sexage);
                cardView = holder.getView(R.id.image_chat_list_card);
                timeView = holder.getView(R.id.image_chat_list_time);
                statusView = holder.getView(R.id.image_chat_list_status);
                conditionLayout = holder.getView(R.id.image_chat_list_condition);
                startView = holder.getView(R.id.image_chat_list_start);
                unreadView = holder.getView(R.id.image_chat_unread_count);

                // The badge shows the count only when it is positive, so 3 shows "3". A count of
                // zero or a negative count hides the badge.
                if (item.getUnReadCount() > 0){
                    unreadView.setVisibility(View.VISIBLE);
                    unreadView.setText(String.valueOf(item.getUnReadCount()));
                } else {
                    unreadView.setVisibility(View.GONE);
                }

                // Holders are reused, so these texts are cleared first. Otherwise a row whose item
                // has an empty age, name, ID card or time would keep the previous patient's text.
                sexAgeView.setText("");
                nameView.setText("");
                cardView.setText("");
                timeView.setText("");
                // Only sex 0 gives the female label and avatar; any other value is treated as
                // male. The age part is added only when age is non-empty, so age "35" becomes "女
                // 35岁".
                if (item.getSex() == 0) {
                    if (!TextUtils.isEmpty(item.getAge()))
                        sexAgeView.setText("女 " + item.getAge() + "岁");
                    avatarView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
                } else {
                    if (!TextUtils.isEmpty(item.getAge()))
                        sexAgeView.setText("男 " + item.getAge() + "岁");
                    avatarView.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
                }
                if (!TextUtils.isEmpty(item.getPatientName())) {
                    nameView.setText(item.getPatientName());
                }
                if (!TextUtils.isEmpty(item.getIdCard())) {
                    cardView.setText("身份证：" + item.getIdCard());
                }

                // The status text, its colour and the hidden start view are the same for every
                // row, whatever the item holds.
                statusView.setText("咨询中");
                statusView.setTextColor(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
                startView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getCrtTime()))
                    timeView.setText(item.getCrtTime());

                // A new listener replaces the old one on each bind, so a recycled row opens the
                // condition screen for its current item.
                conditionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserChatInfoModel userChatInfoModel = new UserChatInfoModel();
                        userChatInfoModel.endTime = item.getConsultEndTime();
                        userChatInfoModel.name = item.getPatientName();
                        userChatInfoModel.age = item.getAge();
                        userChatInfoModel.card = item.getIdCard();
                        userChatInfoModel.id = item.getId();
                        userChatInfoModel.userId = item.getUserId();
                        userChatInfoModel.time = item.getCrtTime();
                        // Here only sex 1 maps to 男. The row above treats every non-zero value as
                        // male, so sex 2 shows 男 in the row but is passed on as 女.
                        if (item.getSex() == 1){
                            userChatInfoModel.gender = "男";
                        } else {
                            userChatInfoModel.gender = "女";
                        }
                        ConditionDataActivity.toThisActivity(getActivity(), ConditionDataActivity.class, userChatInfoModel);
                    }
                });
            }

            // Builds the same model as the condition click and hides the unread badge of the row
            // at the clicked adapter position. It then opens a NIM point-to-point session
            // addressed by the item's userId.
            public void startChat(ImageChatListResult.DataBean.ListBean item, int position) {
                UserChatInfoModel userChatInfoModel = new UserChatInfoModel();
                userChatInfoModel.endTime = item.getConsultEndTime();
                userChatInfoModel.name = item.getPatientName();
                userChatInfoModel.age = item.getAge();
                userChatInfoModel.card = item.getIdCard();
                userChatInfoModel.id = item.getId();
                userChatInfoModel.userId = item.getUserId();
                userChatInfoModel.time = item.getCrtTime();
                if (item.getSex() == 1){
                    userChatInfoModel.gender = "男";
                } else {
                    userChatInfoModel.gender = "女";
                }
                ((BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).getView(R.id.image_chat_unread_count).setVisibility(View.GONE);
                NimUIKit.startP2PSession(getActivity(), item.getUserId(), userChatInfoModel);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_consultinglist_layout;
    }

    /**
     * The fragment calls this right after constructing the view. The callbacks in onCreateView
     * look up the listener on every gesture.
     */
    public void setOnRefreshListener(RefreshStateListener refreshListener) {

        this.refreshListener = refreshListener;
    }
}
