/*
 * Custom view that draws a fixed arc with a stroke four density-independent pixels wide, redrawn
 * when the colour changes.
 */
package com.ixrorix.mjmfxsdq.read.views.loadding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain spinner: three quarters of a ring in the colour given to setColor.
 */
public class LoadingView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // At 4 dp, density 2 gives an 8 px stroke.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke, centred on the oval's edge, inside the
        // view.
        float inset = mPaint.getStrokeWidth();
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, 0, 270, false, mPaint);
    }
}
