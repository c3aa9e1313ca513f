package com.solronex.sticker.bgremove;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent overlay above the eraser canvas that shows where the tool acts: the brush circle
 * offset px above the finger (mode 1), the target cross where a tap fills, 66 dp above the finger
 * (mode 2), and the lasso being drawn (mode 3). Mode 0 (pan) shows nothing.
 */
public class BrushView extends View {
    public float centerX, centerY, offset, radius;
    public Path path = new Path();
    private int mode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float targetOffset;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
        // BGRemoveActivity taps 66 times the truncated density above the finger.
        targetOffset = 66 * (int) context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void startTouch(float x, float y) {
        path.reset();
        path.moveTo(x, y - offset);
    }

    public void moveTouch(float x, float y) {
        path.lineTo(x, y - offset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 1 || mode == 3) {
            canvas.drawCircle(centerX, centerY - offset, radius, paint);
        }
        if (mode == 2) {
            float y = centerY - targetOffset;
            canvas.drawLine(centerX - 30, y, centerX + 30, y, paint);
            canvas.drawLine(centerX, y - 30, centerX, y + 30, paint);
        }
        if (mode == 3) {
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
        }
    }
}
