// Stand-in for SmartRefreshLayout header.BezierRadarHeader: a band in the primary colour with an accent dot,
// shown while refreshing. Obfuscated: a(int) = setPrimaryColor, b(int) = setAccentColor, b(boolean) = setEnableHorizontalDrag.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierRadarHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int primaryColor = 0xff283645;
    private int accentColor = 0xffffffff;
    private boolean enableHorizontalDrag;

    public BezierRadarHeader(Context context) {
        this(context, null);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (100 * getResources().getDisplayMetrics().density));
    }

    public BezierRadarHeader a(int color) {
        primaryColor = color;
        invalidate();
        return this;
    }

    public BezierRadarHeader b(int color) {
        accentColor = color;
        invalidate();
        return this;
    }

    public BezierRadarHeader b(boolean enable) {
        return setEnableHorizontalDrag(enable);
    }

    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        enableHorizontalDrag = enable;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is a still picture that ignores enableHorizontalDrag, where the library's header
        // draws a bezier wave while pulled and an animated radar while refreshing.
        canvas.drawColor(primaryColor);
        paint.setColor(accentColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 8f, paint);
    }

    @Override
    public View getView() {
        return this;
    }
}
