/*
 * Binds UserChatModel rows into a list item that holds a left half and a right half. chatFromType
 * picks which half is shown, and chatDataType picks whether that half shows its text or its
 * picture. bindItem looks up all ten child views on each call and passes the chosen half's views
 * to bindContent. bindContent fills the date, text and picture, then bindItem sets the text and
 * picture visibility.
 */
package com.branodor.hospital.chat.imagetext.widget;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.chat.AppResourceIds;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class UserChatAdapter extends BaseQuickAdapter<UserChatModel, BaseViewHolder> {


    /**
     * These fields are reassigned for every bound row, so they hold only the views of the most
     * recently bound holder.
     */
    private RelativeLayout leftLayout;
    private RTextView leftDate;
    private ImageView leftUserIcon;
    private RTextView leftContent;
    private RImageView leftImage;

    private RelativeLayout rightLayout;
    private RTextView rightDate;
    private ImageView rightUserIcon;
    private RTextView rightContent;
    private RImageView rightImage;

    public UserChatAdapter(int layoutResId, List<UserChatModel> data) {
        super(layoutResId, data);
    }

    /**
     * An empty date hides its label, and an empty text clears the content. The picture path is
     * decoded from file on the binding thread; a file that cannot be decoded gives a null bitmap,
     * which clears the view.
     */
    private void bindContent(UserChatModel chatModel, TextView tvDate, TextView tvContent, ImageView picImage, ImageView ivUser) {
        if (!TextUtils.isEmpty(chatModel.date)) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(chatModel.date);
        } else {
            tvDate.setVisibility(View.GONE);
            tvDate.setText("");
        }

        if (!TextUtils.isEmpty(chatModel.text)) {
            tvContent.setText(chatModel.text);
        } else {
            tvContent.setText("");
        }

        if (!TextUtils.isEmpty(chatModel.image)) {
            picImage.setImageBitmap(BitmapFactory.decodeFile(chatModel.image));
        }

        if (!TextUtils.isEmpty(chatModel.userIcon)) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChatModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, UserChatModel chatModel
    ) {
        leftLayout = holder.getView(AppResourceIds.IdRes.chat_rela_left);
        leftDate = holder.getView(AppResourceIds.IdRes.chat_date_left);
        leftUserIcon = holder.getView(AppResourceIds.IdRes.chat_user_icon_left);
        leftContent = holder.getView(AppResourceIds.IdRes.chat_content_left);
        leftImage = holder.getView(AppResourceIds.IdRes.chat_image_left);

        rightLayout = holder.getView(AppResourceIds.IdRes.chat_rela_right);
        rightDate = holder.getView(AppResourceIds.IdRes.chat_date_right);
        rightUserIcon = holder.getView(AppResourceIds.IdRes.chat_user_icon_right);
        rightContent = holder.getView(AppResourceIds.IdRes.chat_content_right);
        rightImage = holder.getView(AppResourceIds.IdRes.chat_image_right);

        // A null item leaves the looked-up views as the recycled holder had them.
        if (chatModel != null) {

            // Only 1 and 2 are handled; any other value changes neither half.
            if (chatModel.chatFromType == 1) {
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);

                bindContent(chatModel, leftDate, leftContent, leftImage, leftUserIcon);

                if (chatModel.chatDataType == 3) {
                    leftContent.setVisibility(View.VISIBLE);
                    leftImage.setVisibility(View.GONE);
                } else if (chatModel.chatDataType == 4) {
                    leftContent.setVisibility(View.GONE);
                    leftImage.setVisibility(View.VISIBLE);
                }

            } else if (chatModel.chatFromType == 2) {
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);

                bindContent(chatModel, rightDate, rightContent, rightImage, rightUserIcon);

                // For example, a createRightImage row (2, 4) shows the right half with its text
                // hidden and its picture visible. Data types other than 3 and 4 leave both
                // visibilities unchanged.
                if (chatModel.chatDataType == 3) {
                    rightContent.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.GONE);
                } else if (chatModel.chatDataType == 4) {
                    rightContent.setVisibility(View.GONE);
                    rightImage.setVisibility(View.VISIBLE);
                }
            }
        }

    }

}
