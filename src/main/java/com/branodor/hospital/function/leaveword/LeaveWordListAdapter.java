/*
 * Adapter for a chat-style list of leave-word messages. Each DataBean is bound by an inner view
 * holder that shows it on the right when its sender is 1 and on the left otherwise, as text or as
 * a Glide-loaded image depending on its content type. Tapping either picture forwards the bean's
 * content string to the listener set with setOnContentClickListener. The adapter's
 * onBindViewHolderItem and the holder's onHandle both route to the same bind method, and items
 * must be DataBean instances or the casts throw.
 */
package com.branodor.hospital.function.leaveword;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branodor.hospital.base.base.adapter.BaseRecyclerAdapter;
import com.branodor.hospital.base.base.holder.BaseRecyclerViewHolder;
import com.branodor.hospital.common.net.responsedata.LeaveWordResponseBody.DataBean;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

public class LeaveWordListAdapter extends BaseRecyclerAdapter {

    /**
     * Optional and read at click time, so a listener set after rows are bound still receives their
     * clicks.
     */
    private OnContentClickListener clickListener;

    /**
     * Kept for the Glide loads in the holder, which is an inner class and reads it through the
     * adapter.
     */
    private Context context;

    @Override
    public void onBindViewHolderItem(RecyclerView.ViewHolder holder, Object itemData, int position) {
        bindViewHolder((LeaveWordListViewHolder) holder, (DataBean) itemData, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Passes a null list to the base constructor; LeaveWordsUiView later supplies the data through
     * setList.
     */
    public LeaveWordListAdapter(Context context) {
        this(context, null);
    }

    public LeaveWordListAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Ignores viewType, so every row uses the same layout, which holds both the left and the right
     * variant.
     */
    public LeaveWordListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_leave_words_list, parent, false);
        return new LeaveWordListViewHolder(view);
    }

    public void bindViewHolder(LeaveWordListViewHolder holder, DataBean bean, int position) {

        holder.bind(bean, position);
    }


    public void setOnContentClickListener(OnContentClickListener listener) {
        this.clickListener = listener;
    }


    public class LeaveWordListViewHolder extends BaseRecyclerViewHolder {


        public ImageView leftUserPhoto;
        public TextView leftContent;
        public ImageView leftPic;
        public TextView rightContent;
        public ImageView rightPic;
        public ImageView rightUserPhoto;
        private LinearLayout leftLayout;
        private RelativeLayout rightLayout;

        private TextView timeView;


        public LeaveWordListViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.message_time);
            leftUserPhoto = itemView.findViewById(R.id.left_message_user_photo);
            leftContent = itemView.findViewById(R.id.left_message_content);
            leftPic = itemView.findViewById(R.id.left_message_pic);
            rightContent = itemView.findViewById(R.id.right_message_content);
            rightPic = itemView.findViewById(R.id.right_message_pic);
            rightUserPhoto = itemView.findViewById(R.id.right_message_user_photo);
            leftLayout = itemView.findViewById(R.id.left_message_layout);
            rightLayout = itemView.findViewById(R.id.right_message_layout);
        }

        @Override
        public void onHandle(Object itemData, int position) {

            bind((DataBean) itemData, position);
        }


        /**
         * Each branch sets visibility for both sides explicitly because holders are recycled: a
         * row last shown as a right-hand picture must hide that side when it is rebound as a
         * left-hand text.
         */
        public void bind(final DataBean bean, final int position) {

            // When crtTime is empty, timeView is cleared.
            if (!TextUtils.isEmpty(bean.getCrtTime())) {
                timeView.setText(bean.getCrtTime());
            } else {
                timeView.setText("");
            }

            //sender 为 1 时显示在右侧
            if (bean.getSender() == 1) {
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);
                // The right side takes its avatar from headImg, while the left side takes it from
                // icon.
                if (bean.getHeadImg() != null) {
                    Glide.with(context).load(bean.getHeadImg())
                            .into(rightUserPhoto);
                }

                // Content type 1 puts content into the text view, while type 2 treats content as
                // an image address for Glide.
                if (bean.getContentType() == 1) {        //文字
                    rightContent.setVisibility(View.VISIBLE);
                    rightPic.setVisibility(View.GONE);
                    rightContent.setText(bean.getContent());
                } else if (bean.getContentType() == 2) { //图片
                    rightContent.setVisibility(View.GONE);
                    rightPic.setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getContent())
                            .into(rightPic);
                }
            } else {
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);
                if (bean.getIcon() != null) {
                    Glide.with(context).load(bean.getIcon())
                            .into(leftUserPhoto);
                }
                if (bean.getContentType() == 1) {        //文字
                    leftContent.setVisibility(View.VISIBLE);
                    leftPic.setVisibility(View.GONE);
                    leftContent.setText(bean.getContent());
                } else if (bean.getContentType() == 2) { //图片
                    leftContent.setVisibility(View.GONE);
                    leftPic.setVisibility(View.VISIBLE);

                    Glide.with(context)
                            .load(bean.getContent())
                            .into(leftPic);
                }
            }

            // Listeners are replaced on every bind so that a recycled row reports the current
            // bean's content, not the content of the bean it was first bound to. Both pictures get
            // a listener, even the hidden side, and a click reports the content string, e.g. the
            // image address for a type 2 bean.
            rightPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onContentClick(bean.getContent());
                    }
                }
            });

            leftPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onContentClick(bean.getContent());
                    }
                }
            });

        }

    }


    /**
     * Receives the tapped message's content, which for picture messages is the address the picture
     * was loaded from.
     */
    public interface OnContentClickListener {
        void onContentClick(String pictureUrl);
    }
}
