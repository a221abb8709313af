// Stand-in for AndroidCharts PieView: draws a pie from slices given in percent, optionally with each percentage
// written on its slice. Obfuscated: a(boolean) = showPercentLabel.
package im.dacer.androidcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * There is no slice selection here, where the library's PieView also offers selectedPie and
 * setOnPieClickListener for tapped slices.
 */
public class PieView extends View {

    private final ArrayList<c> slices = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean showPercentLabel = true;

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setDate(ArrayList<c> helperList) {
        slices.clear();
        if (helperList != null) {
            slices.addAll(helperList);
        }
        invalidate();
    }

    public void a(boolean show) {
        showPercentLabel = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = -90;
        for (c slice : slices) {
            float sweep = slice.percent * 360f / 100f;
            paint.setColor(slice.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (showPercentLabel && sweep > 0) {
                double middle = Math.toRadians(start + sweep / 2);
                canvas.drawText(Math.round(slice.percent) + "%", cx + (float) Math.cos(middle) * radius * 0.6f,
                        cy + (float) Math.sin(middle) * radius * 0.6f, textPaint);
            }
            start += sweep;
        }
    }
}
