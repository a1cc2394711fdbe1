// Stand-in for AVLoadingIndicatorView: a view that shows it is busy, an arc turning while it is attached.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        // The colour is fixed and any XML attributes are ignored, unlike the library, which reads
        // its indicator and colour from them.
        paint.setColor(0xFF24AD9D);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 6;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, (SystemClock.uptimeMillis() / 3) % 360, 270, false, paint);
        if (isAttachedToWindow()) postInvalidateOnAnimation();
    }
}
