/*
 * Builds the message-board screen: a RecyclerView of messages fed by LeaveWordListAdapter, a text
 * box whose contents swap the picture button for a send button, a bottom panel with gallery and
 * camera choices, and a refresh button. User actions go out through the one ViewClickListener set
 * by the activity. The activity pushes data back in through setLeaveWordList, setAddPicToList and
 * setStataRead. Appended messages are added to the list last passed to setLeaveWordList.
 */
package com.branodor.hospital.function.leaveword;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.net.responsedata.LeaveWordResponseBody;
import com.branodor.hospital.function.imagechat.watchpicture.WatchPictureActivity;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class LeaveWordsUiView extends BaseUiView {


    private RecyclerView recyclerView;
    private EditText inputView;
    private RelativeLayout inputLayout;
    private ImageView selectPicButton;
    private TextView sendButton;
    private LinearLayout openCameraButton;
    private LinearLayout selectPicLayout;

    private LeaveWordListAdapter adapter;
    private ViewClickListener listener;
    private LinearLayout bottomLayout;
    private FloatingActionButton refreshButton;
    private ImageView emptyView;

    public LeaveWordsUiView(Context context) {
        super(context);
    }

    public LeaveWordsUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaveWordsUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the list last given to setLeaveWordList; setAddPicToList appends to it and hands it
     * back to the adapter.
     */
    private List<LeaveWordResponseBody.DataBean> leaveWords;

    public void setLeaveWordList(List<LeaveWordResponseBody.DataBean> leaveWords) {
        this.leaveWords = leaveWords;

        if (this.leaveWords == null || this.leaveWords.size() == 0) {   //无数据时显示空白页
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // A null list is passed to the adapter as well; the empty placeholder is already visible
        // in that case.
        adapter.setList(leaveWords);
        adapter.notifyDataSetChanged();
        // Scrolls to the last message only when there are at least two; e.g. 5 items scroll to
        // position 4, while 0 or 1 item skip the scroll.
        if (adapter.getItemCount() > 1) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }

        recyclerView.requestFocus();

    }

    public EditText getInputView() {
        return inputView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.leavewords_activity_layout;
    }

    @Override
    public void onCreateView() {


        recyclerView = findViewById(R.id.leave_word_message_recycler);
        inputView = findViewById(R.id.leave_word_message_edit);
        inputLayout = findViewById(R.id.leave_word_message_layout);
        selectPicButton = findViewById(R.id.leave_word_select_pic_button);
        sendButton = findViewById(R.id.leave_word_send_button);
        openCameraButton = findViewById(R.id.leave_word_open_camera);
        selectPicLayout = findViewById(R.id.leave_word_select_pic);
        bottomLayout = findViewById(R.id.leave_word_bottom_layout);
        refreshButton = findViewById(R.id.leave_word_refresh);
        emptyView = findViewById(R.id.leave_word_empty_layout);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });

        // Showing the picture panel hides the soft keyboard and clears focus from the text box,
        // whose focus listener hides the panel again whenever the box regains focus.
        selectPicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomLayout.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                inputView.clearFocus();
            }
        });


        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The hint is cleared on any focus change, gained or lost, and nothing here
                // restores it.
                inputView.setHint("");

                if (hasFocus) {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any text swaps the picture button for the send button and closes the panel.
                // Clearing the text swaps the buttons back but leaves the panel closed.
                if (s.toString().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);

                    selectPicButton.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.GONE);
                    selectPicButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Sends the raw text, including surrounding spaces; the box is cleared only
                    // when the presenter's reply comes back as a text message.
                    listener.onSendMessage(inputView.getText().toString());
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LeaveWordListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setOnContentClickListener(new LeaveWordListAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(String pictureUrl) {
                // Passes the tapped image's address to WatchPictureActivity, which casts its
                // launch data to a String and loads it.
                WatchPictureActivity.toThisActivity(getActivity(), WatchPictureActivity.class, pictureUrl);
            }
        });

        selectPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectPicture();
                }
            }
        });

        openCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenCamera();
                }
            }
        });
    }


    public void setOnViewClickListener(ViewClickListener listener) {
        this.listener = listener;
    }


    /**
     * Implemented by LeaveWordsActivity. Each method is called from a click handler set in
     * onCreateView, and only when a listener has been set.
     */
    public interface ViewClickListener {
        void onSelectPicture();

        void onOpenCamera();

        void onSendMessage(String message);

        void onRefresh();
    }


    /**
     * Creates the list when nothing was loaded yet (setLeaveWordList got null or never ran), so
     * the first message can still be appended; the empty placeholder is then hidden.
     */
    public void setAddPicToList(LeaveWordResponseBody.DataBean leaveWord) {
        if (leaveWords == null) {
            leaveWords = new ArrayList<>();
        }
        leaveWords.add(leaveWord);

        adapter.setList(leaveWords);
        adapter.notifyDataSetChanged();

        // Unlike setLeaveWordList, this always scrolls, since at least one item is present after
        // the add.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);

        recyclerView.requestFocus();

        emptyView.setVisibility(View.GONE);
    }


    /**
     * Only hides views: nothing here makes the input area or the refresh button visible again, so
     * a read-only screen stays read-only.
     */
    public void setStataRead(boolean readOnly) {
        if (readOnly) {
            inputLayout.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
        }

    }
}
