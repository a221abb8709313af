/*
 * Lists attached diagnoses in a RecyclerView, one row per CommonSelectAndSearchModel showing its
 * diagnosisName and a delete icon. The base adapter's callbacks are routed to createHolder and
 * bindHolder, which cast the holder and item to this adapter's types. Delete clicks go to an
 * optional OnDeleteClickListener along with the model and the position captured at bind time.
 */
package com.branodor.hospital.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branodor.hospital.base.base.adapter.BaseRecyclerAdapter;
import com.branodor.hospital.base.base.holder.BaseRecyclerViewHolder;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.List;

public class AddAttachDiagnoseAdapter extends BaseRecyclerAdapter
{
    private OnDeleteClickListener itemListener;

    @Override
    public void onBindViewHolderItem(RecyclerView.ViewHolder holder, Object item, int position)
    {
        // The data list must hold only CommonSelectAndSearchModel objects, or this cast throws
        // ClassCastException.
        bindHolder((AddAttachDiagnoseViewHolder)holder, (CommonSelectAndSearchModel)item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createHolder(parent, viewType);
    }

    public AddAttachDiagnoseAdapter(Context context, List data)
    {
        super(context, data);
    }

    public AddAttachDiagnoseViewHolder createHolder(ViewGroup parent, int viewType)
    {
        View view = inflate(R.layout.item_add_attach_diagnose_list, parent, false);
        return new AddAttachDiagnoseViewHolder(view);
    }

    public void bindHolder(AddAttachDiagnoseViewHolder holder, final CommonSelectAndSearchModel model, final int position)
    {
        holder.nameView.setText(model.diagnosisName);
        // Row 0 never gets a delete listener or a visible icon, so the first entry cannot be
        // removed through this adapter.
        if(position != 0)
        {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Checked at click time, so a listener set after binding still receives
                    // clicks.
                    if(itemListener != null)
                    {
                        itemListener.onDeleteClick(model, position);
                    }
                }
            });
        }
        else
        {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // Applied last so a read-only model hides the icon even on rows where it was just made
        // visible; the click listener stays attached but cannot be tapped.
        if(model.onlyRead)
        {
            holder.deleteButton.setVisibility(View.GONE);
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener)
    {
        this.itemListener = listener;
    }


    public class AddAttachDiagnoseViewHolder extends BaseRecyclerViewHolder<CommonSelectAndSearchModel>
    {
        /**
         * Field initializers run after super(itemView) returns, so these lookups happen once the
         * base holder has its item view.
         */
        TextView nameView = (TextView)findViewById(R.id.add_attach_diagnose_name);
        ImageView deleteButton = (ImageView)findViewById(R.id.add_attach_diagnose_delete);
        public AddAttachDiagnoseViewHolder(View itemView)
        {
            super(itemView);
        }
    }
    public interface OnDeleteClickListener
    {
        void onDeleteClick(CommonSelectAndSearchModel model, int position);
    }


}
