/*
 * Clips the image to the largest circle centered in the view, then strokes a ring just inside that
 * circle's edge if the border width is above zero. Border color and width live in borderPaint and
 * borderWidth, and each setter requests a redraw. The clip path is rebuilt on every draw from the
 * current size.
 */
package com.ixredex.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn as a circle, with an optional border around it.
 */
public class CircleImageView extends ImageView {

    /**
     * Paint starts out black, so the border is black until setBorderColor is called.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth;

    public CircleImageView(Context context) {
        super(context);
        // Stroke style makes drawCircle paint only a ring, not a filled disc; each of the three
        // constructors sets it.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 by 100 view the center is 100, 50 and the radius is 50, so the circle fits the
        // shorter side.
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(centerX, centerY);

        // Reset every frame so a resized view never clips with a stale circle.
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // save and restore limit the clip to the image, so the border drawn afterward is not
        // clipped by it.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();

        if (borderWidth > 0) {
            // A stroke is centered on its path, so pulling the radius in by half the width keeps
            // the ring inside the circle: with width 4 and radius 50 it is drawn at 48 and covers
            // 46 to 50.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2f, borderPaint);
        }
    }
}
