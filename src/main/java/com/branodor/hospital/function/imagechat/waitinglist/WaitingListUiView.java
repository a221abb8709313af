/*
 * Displays the waiting list in a pull-to-refresh recycler and forwards user actions to an
 * OnClinicClickListener. Refresh and load-more gestures are passed straight on. A RecycleDelegate
 * binds each row's data and also builds a UserChatInfoModel for that row. Tapping the condition
 * area opens ConditionDataActivity with that model, and tapping the start button asks for
 * confirmation before reporting onConsultClick. Results come back in through setWaitingData, which
 * must run after onCreateView has found the recycler.
 */
package com.branodor.hospital.function.imagechat.waitinglist;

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
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;
import com.branodor.hospital.function.imagechat.condition.ConditionDataActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WaitingListUiView extends BaseUiView {

    private SmartRefreshLayout refreshLayout;
    private MRecycleView recyclerView;
    /**
     * Set by the owning fragment; every forward checks it for null, so actions made before it is
     * set are dropped.
     */
    private OnClinicClickListener listener;

    public WaitingListUiView(Context context) {
        super(context);
    }

    public WaitingListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaitingListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 展示最近联系人列表处理
     */
    public void setWaitingData(List<ImageChatListResult.DataBean.ListBean> data) {
        // refreshLayout stays null until onCreateView has run, so the two calls on it are skipped
        // before then.
        if (refreshLayout != null){
            refreshLayout.c();
            refreshLayout.b();
        }
        // A null list is passed through as is; the presenter sends null when page 1 has no data.
        recyclerView.setData(data);
    }

    @Override
    public void onCreateView() {
        refreshLayout = findViewById(R.id.waiting_consult_refresh);
        recyclerView = findViewById(R.id.waiting_consult_list);
        // The header and footer are created with the hosting activity as their context.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (listener != null) {
                    listener.onRefresh4(refreshlayout);
                }
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (listener != null) {
                    listener.onLoadMore2(refreshlayout);
                }
            }
        });

        recyclerView.setDelegate(new RecycleDelegate<ImageChatListResult.DataBean.ListBean>() {

            // These fields are reassigned on every bind, so afterwards they point at the last
            // bound row rather than a fixed one.
            ImageView photo;
            TextView name;
            TextView sexAge;
            TextView card;
            TextView time;
            TextView status;
            LinearLayout condition;
            private RTextView start;

            RTextView unreadCount;

            @Override
            public int getLayout() {
                return R.layout.item_image_chat_list;
            }

            @Override
            public void onItemClick(ImageChatListResult.DataBean.ListBean item, int position) {

                onItemClicked(item, position);
            }

            // 条目点击处理
            public void onItemClicked(ImageChatListResult.DataBean.ListBean item, int position) {

            }

            @Override
            public void onConvert(BaseAdapter helper, BaseViewHolder holder, ImageChatListResult.DataBean.ListBean item) {//用于对Item进行数据绑定

                bindItem(helper, holder, item);
            }


            //布局文件中元素的绑定
            public void bindItem(BaseAdapter helper, BaseViewHolder holder, ImageChatListResult.DataBean.ListBean item) {
                photo = (ImageView) holder.getView(R.id.image_chat_user_photo);
                name = (TextView) holder.getView(R.id.image_chat_list_name);
                sexAge = (TextView) holder.getView(R.id.image_chat_list_sexage);
                card = (TextView) holder.getView(R.id.image_chat_list_card);
                time = (TextView) holder.getView(R.id.image_chat_list_time);
                status = (TextView) holder.getView(R.id.image_chat_list_status);
                condition = (LinearLayout) holder.getView(R.id.image_chat_list_condition);
                start = (RTextView) holder.getView(R.id.image_chat_list_start);
                unreadCount = (RTextView) holder.getView(R.id.image_chat_unread_count);//未读消息数
                // 该条目自己的未读角标，供接诊回调使用
                final RTextView itemUnreadCount = unreadCount;

                // The badge shows only a positive count; zero or less hides it as GONE, so it
                // takes no space in the row.
                if (item.getUnReadCount() > 0){
                    unreadCount.setVisibility(View.VISIBLE);
                    unreadCount.setText(String.valueOf(item.getUnReadCount()));
                }else {
                    unreadCount.setVisibility(View.GONE);
                }
                    // For display, 0 gives the female label and photo, and any other value takes
                    // the male branch. An empty age blanks the whole line, so the sex is not shown
                    // either.
                    if (item.getSex() == 0){   //性别   0 F
                        if (!TextUtils.isEmpty(item.getAge())) { //getAge() 获取年龄
                        sexAge.setText("女 " + item.getAge() + "岁");
                            } else {
                        sexAge.setText("");
                            }
                        photo.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
                }else { //性别   1 M
                        if (!TextUtils.isEmpty(item.getAge())) { //getAge() 获取年龄
                        sexAge.setText("男 " + item.getAge() + "岁");
                        } else {
                        sexAge.setText("");
                        }
                        photo.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
                }

                if (!TextUtils.isEmpty(item.getPatientName())) {//姓名
                    name.setText(item.getPatientName());
                } else {
                    name.setText("");
                }
                if (!TextUtils.isEmpty(item.getIdCard())) {//身份证
                    card.setText("身份证：" + item.getIdCard());
                } else {
                    card.setText("");
                }

                // Every row in this list shows the waiting status in gray, with the start button
                // visible.
                status.setText("待接诊");
                status.setTextColor(WaitingListUiView.this.getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_text_gray)); //修改字体颜色
                start.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getCrtTime())) {//时间
                    time.setText(item.getCrtTime());
                } else {
                    time.setText("");
                }


                // A new model is built on every bind and captured by both click listeners, so each
                // row's taps carry that row's own data.
                final UserChatInfoModel userInfo = new UserChatInfoModel();

                userInfo.endTime = item.getConsultEndTime();
                userInfo.name = item.getPatientName();
                userInfo.age = item.getAge();
                userInfo.card = item.getIdCard();
                userInfo.id = item.getId();
                userInfo.userId = item.getUserId();
                userInfo.time = item.getCrtTime();
                // Only 1 maps to 男; every other value, 0 included, maps to 女.
                if (item.getSex() == 1){
                    userInfo.gender = "男";
                }else {
                    userInfo.gender = "女";
                }

                condition.setOnClickListener(new View.OnClickListener() {//病史资料 跳转
                    @Override
                    public void onClick(View view) {
                        ConditionDataActivity.toThisActivity(WaitingListUiView.this.getActivity(), ConditionDataActivity.class,userInfo);
                    }
                });
                start.setOnClickListener(new View.OnClickListener() { //接诊
                    @Override
                    public void onClick(View view) {
                        // Nothing is sent until the dialog's OK is pressed; cancelling leaves
                        // everything unchanged.
                        new MessageTipDialog(WaitingListUiView.this.getActivity()).setTitle("接诊").setContent("是否开始接诊该患者？").setListener(new MessageTipDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                if (listener != null){
                                    listener.onConsultClick(userInfo);
                                    // Hides the badge at once, before the status request returns.
                                    // It uses the captured row badge because the unreadCount field
                                    // may already point at another row.
                                    itemUnreadCount.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }
                });

            }

            //设置空View
            @Override
            public View emptyView() {
                return null;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_waitinglist_layout;
    }

    /**
     * WaitingListFragment calls this in createViewLifecycle, right after creating the view.
     */
    public void setOnClinicClickListener(OnClinicClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by WaitingListFragment, which turns each call into a presenter request.
     */
    public interface OnClinicClickListener {
        void onRefresh4(RefreshLayout refreshLayout);

        void onLoadMore2(RefreshLayout refreshLayout);

        void onConsultClick(UserChatInfoModel userChatInfo);
    }
}
