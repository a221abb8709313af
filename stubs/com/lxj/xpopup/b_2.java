// Stand-in for XPopup XPopup (obfuscated b_2) and its Builder (a): a(View) = atView,
// a(String[], int[], OnSelectListener) = asAttachList.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.b.f;
import com.lxj.xpopup.impl.AttachListPopupView;

public class b_2 {

    public static class a {
        private final Context context;
        private View atView;

        public a(Context context) {
            this.context = context;
        }

        public a a(View view) {
            atView = view;
            return this;
        }

        public AttachListPopupView a(String[] data, int[] iconIds, f selectListener) {
            return new AttachListPopupView(context, atView, data, iconIds, selectListener);
        }
    }
}
