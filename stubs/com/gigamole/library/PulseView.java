// Stand-in for the PulseView library's PulseView: rings that spread out from the centre and fade while pulsing.
package com.gigamole.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class PulseView extends View {
    private static final int PULSE_COLOR = 0xff2196f3;
    private static final int PULSE_COUNT = 3;
    private static final long PULSE_MS = 1500L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public PulseView(Context context) {
        this(context, null);
    }

    public PulseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub ignores the attributes and always draws three rings in one fixed colour with a
        // fixed period. The library reads the pulse colour, count and timing from XML attributes.
        paint.setColor(PULSE_COLOR);
    }

    public void startPulse() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PULSE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void finishPulse() {
        if (animator == null) {
            return;
        }
        animator.cancel();
        animator = null;
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        finishPulse();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < PULSE_COUNT; i++) {
            // each ring starts a third of a period after the one before it
            float progress = (phase + (float) i / PULSE_COUNT) % 1f;
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
    }
}
