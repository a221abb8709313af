// Stand-in for XPopup impl.AttachListPopupView: a list popup attached under its view; a tap on a row reports it and
// closes the popup. Obfuscated: f() = show.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.lxj.xpopup.b.f;

public class AttachListPopupView {

    private final ListPopupWindow popup;

    public AttachListPopupView(Context context, View atView, final String[] data, int[] iconIds, final f selectListener) {
        popup = new ListPopupWindow(context);
        popup.setAnchorView(atView);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        popup.setContentWidth((int) (160 * context.getResources().getDisplayMetrics().density));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectListener != null) {
                    selectListener.a(position, data[position]);
                }
                popup.dismiss();
            }
        });
    }

    public AttachListPopupView f() {
        popup.show();
        return this;
    }
}
