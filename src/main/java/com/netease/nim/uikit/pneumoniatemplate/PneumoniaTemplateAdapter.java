/*
 * Binds consult templates to rows of item_pneumonia_template_view, showing each one's title and
 * content. The holder looks up both text views once when it is built. onBindViewHolderItem only
 * sets their text, so binding a row does no view lookups.
 */
package com.netease.nim.uikit.pneumoniatemplate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branodor.hospital.base.base.adapter.BaseRecyclerAdapter;
import com.branodor.hospital.base.base.holder.BaseRecyclerViewHolder;
import com.netease.nim.uikit.R;

public class PneumoniaTemplateAdapter extends BaseRecyclerAdapter<PneumoniaTemplateResult.DataBean.ListBean, PneumoniaTemplateAdapter.PneumoniaTemplateViewHolder> {


    public PneumoniaTemplateAdapter(Context context) {
        super(context);
    }

    @Override
    public PneumoniaTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_pneumonia_template_view, parent, false);

        return new PneumoniaTemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolderItem(PneumoniaTemplateViewHolder holder, PneumoniaTemplateResult.DataBean.ListBean data, int position) {

        holder.mTitle.setText(data.getTitle());
        holder.mContent.setText(data.getContent());
    }

    /**
     * An inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    class PneumoniaTemplateViewHolder extends BaseRecyclerViewHolder<PneumoniaTemplateResult.DataBean.ListBean> {

        private TextView mTitle;
        private TextView mContent;

        public PneumoniaTemplateViewHolder(View view) {
            super(view);
            mTitle = (TextView) findViewById(R.id.pneumonia_template_title);
            mContent = (TextView) findViewById(R.id.pneumonia_template_content);
        }

        @Override
        public void onHandle(PneumoniaTemplateResult.DataBean.ListBean data, int position) {
            super.onHandle(data, position);
        }
    }
}
