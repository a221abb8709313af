/*
 * Shows the group list for the management screen, with a recycler row per group and an add button.
 * Rows and the button report clicks through one GroupManageListener, which the activity installs,
 * and setData replaces the rows with each fresh list from the presenter. onCreateView must run
 * before setData, because setData writes into the recycler it finds there.
 */
package com.branodor.hospital.function.pmanager.groupmanage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class GroupManageUiView extends BaseUiView {
    private MRecycleView recyclerView;
    private List<PatientGroupNameListResult.DataBean> groups;
    private RTextView addGroupButton;
    private GroupManageListener listener;
    /**
     * Guards the divider so each reload through setData does not stack another decoration on the
     * recycler.
     */
    private boolean dividerAdded;

    public GroupManageUiView(Context context) {
        super(context);
    }

    public GroupManageUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupManageUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<PatientGroupNameListResult.DataBean> groups) {
        // The recycler receives the same list reference that is stored in groups.
        this.groups = groups;
        recyclerView.setData(groups);
        if (!dividerAdded) {
            dividerAdded = true;
            // Added on the first setData only, so the divider is installed once however many times
            // the list reloads.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(getResources().getColor(R.color.app_grayline))
                    .margin(20, 20)
                    .build());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.groupmanage_activity_layout;
    }

    @Override
    public void onCreateView() {
        recyclerView = (MRecycleView) findViewById(R.id.group_recycler);
        addGroupButton = (RTextView) findViewById(R.id.add_group);
        recyclerView.setDelegate(new RecycleDelegate() {
            // These three fields are overwritten on every bind and end up holding only the views
            // of the last bound row; the click listeners capture the item, not these fields.
            TextView groupName;
            RTextView editButton;
            RTextView deleteButton;
            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object item) {
                bindItem(adapter, holder, (PatientGroupNameListResult.DataBean) item);
            }

            @Override
            public void onItemClick(Object item, int position) {
                handleItemClick((PatientGroupNameListResult.DataBean) item, position);
            }

            @Override
            public int getLayout() {
                return R.layout.item_patient_group_list;
            }

            @Override
            public View emptyView() {
                // Returning null supplies no empty view, so an empty group list just shows no
                // rows.
                return null;
            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, final PatientGroupNameListResult.DataBean item) {
                groupName = holder.getView(R.id.group_name);
                editButton = holder.getView(R.id.edit_group);
                deleteButton = holder.getView(R.id.delete_group);
                groupName.setText(item.getGroupName());
                // A new listener is set on each bind, so a recycled holder always reports the item
                // it currently shows.
                editButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks that arrive before setOnAddGroupListener has run are dropped
                        // rather than throwing.
                        if (listener != null) {
                            listener.onEditClick(item);
                        }
                    }
                });
                deleteButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDeleteClick(item);
                        }
                    }
                });
            }

            public void handleItemClick(PatientGroupNameListResult.DataBean item, int position) {

            }
        });

        addGroupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
    }

    /**
     * One listener serves add, edit and delete; a second call replaces the first.
     */
    public void setOnAddGroupListener(GroupManageListener listener) {
        this.listener = listener;
    }

    public interface GroupManageListener {
        void onAddClick();
        void onEditClick(PatientGroupNameListResult.DataBean item);
        void onDeleteClick(PatientGroupNameListResult.DataBean item);
    }
}
