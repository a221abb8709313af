// Stand-in for RecyclerView-FlexibleDivider HorizontalDividerItemDecoration: a 1px line under each row.
// Obfuscated: Builder = a, a(int) = color, a(int,int) = margin, b() = build.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The divider is fixed at 1px, where the library's default divider size is 2px.
     */
    private static final int SIZE = 1;
    private final Paint paint = new Paint();
    private final int leftMargin;
    private final int rightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the offset and the line, the last row included, where the library leaves
        // out the divider under the last item unless showLastDivider is set.
        outRect.set(0, 0, 0, SIZE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(child.getLeft() + leftMargin, top, child.getRight() - rightMargin, top + SIZE, paint);
        }
    }

    public static class Builder {
        private int color = 0xffcccccc;
        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder a(int color) {
            return color(color);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder a(int leftMargin, int rightMargin) {
            return margin(leftMargin, rightMargin);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }

        public HorizontalDividerItemDecoration b() {
            return build();
        }
    }

    /** The Builder under its obfuscated name. */
    public static class a extends Builder {
        public a(Context context) {
            super(context);
        }
    }
}
