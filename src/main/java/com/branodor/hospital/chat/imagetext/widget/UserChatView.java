/*
 * A custom view that hosts the chat list. It inflates its layout, wires a vertical RecyclerView to
 * a UserChatAdapter in onCreateView, and keeps the list of rows that setData replaces and
 * addMessage extends.
 */
package com.branodor.hospital.chat.imagetext.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.chat.AppResourceIds;

import java.util.ArrayList;

/**
 * 聊天界面
 */
public class UserChatView extends BaseUiView {

    private RecyclerView recyclerView;
    private UserChatAdapter adapter;

    /**
     * setData stores the caller's list itself, so addMessage appends to that caller's list too.
     */
    private ArrayList<UserChatModel> messages = new ArrayList<>();

    public UserChatView(Context context) {
        super(context);
    }

    public UserChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return AppResourceIds.LayoutRes.text_image_chat_layout;
    }

    /**
     * Appends, rebinds the same list and redraws every row rather than just the new one. The
     * adapter must already exist, so this must follow onCreateView.
     */
    public void addMessage(UserChatModel model) {
        messages.add(model);
        adapter.setNewData(messages);
        adapter.notifyDataSetChanged();
    }

    /**
     * Before onCreateView the adapter is null, so only the field is set. onCreateView then binds
     * that list.
     */
    public void setData(ArrayList<UserChatModel> messages) {
        this.messages = messages;

        if (adapter != null) {
            adapter.replaceData(this.messages);
        }
    }

    @Override
    public void onCreateView() {

        recyclerView = findViewById(AppResourceIds.IdRes.recycleview);

        // Vertical and not reversed, so the first row of the list sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Covers setData(null) having been called before the view was created.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        adapter = new UserChatAdapter(AppResourceIds.LayoutRes.text_image_layout_item, messages);
        recyclerView.setAdapter(adapter);
    }
}
