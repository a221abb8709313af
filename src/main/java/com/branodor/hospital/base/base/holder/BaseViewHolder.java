/*
 * Bare RecyclerView holder; its protected constructor limits creation to subclasses and this
 * package.
 */
package com.branodor.hospital.base.base.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder{
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
