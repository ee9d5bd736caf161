// Stand-in for the SlidingMenu library's SlidingMenu: a menu behind the content that slides in from the side.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private static final long SLIDE_MS = 250L;

    private final FrameLayout above;
    private final FrameLayout behind;
    private final int touchSlop;
    private int mode = LEFT;
    private int touchModeAbove;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private int behindOffset;
    private float fadeDegree;
    private float behindScrollScale = 0.33f;
    private boolean slidingEnabled = true;
    private CanvasTransformer behindCanvasTransformer;

    private float percentOpen;
    private boolean menuShowing;
    private ValueAnimator animator;
    private float downX;
    private float downY;
    private float downPercent;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        behind = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                canvas.save();
                if (behindCanvasTransformer != null) {
                    behindCanvasTransformer.transformCanvas(canvas, percentOpen);
                }
                super.dispatchDraw(canvas);
                canvas.restore();
                int alpha = (int) (255 * fadeDegree * (1f - percentOpen));
                if (alpha > 0) {
                    canvas.drawColor(Color.argb(alpha, 0, 0, 0));
                }
            }
        };
        above = new FrameLayout(context);
        addView(behind);
        addView(above);
        setPercentOpen(0f);
    }

    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    /** Moves the activity's content (SLIDING_CONTENT) or its whole window view (SLIDING_WINDOW) above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent;
        // This stub treats any value other than SLIDING_WINDOW as SLIDING_CONTENT, whereas the
        // library throws IllegalArgumentException for an unknown slide style.
        if (slideStyle == SLIDING_WINDOW) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        while (parent.getChildCount() > 0) {
            View child = parent.getChildAt(0);
            parent.removeViewAt(0);
            above.addView(child);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int res) {
        behind.removeAllViews();
        behind.addView(LayoutInflater.from(getContext()).inflate(res, behind, false));
    }

    public void setMode(int mode) {
        // This stub takes any mode without a check, whereas the library throws
        // IllegalStateException for a mode other than LEFT, RIGHT or LEFT_RIGHT.
        this.mode = mode;
        requestLayout();
    }

    public void setTouchModeAbove(int touchMode) {
        // There is no check here either, whereas the library throws IllegalStateException for a
        // touch mode other than its fullscreen, margin or none modes.
        this.touchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId, getContext().getTheme());
        invalidate();
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    public void setFadeDegree(float degree) {
        this.fadeDegree = degree;
        behind.invalidate();
    }

    public void setSlidingEnabled(boolean enabled) {
        this.slidingEnabled = enabled;
    }

    public void setBehindScrollScale(float scale) {
        this.behindScrollScale = scale;
        setPercentOpen(percentOpen);
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
        this.behindCanvasTransformer = transformer;
        behind.invalidate();
    }

    public void toggle() {
        slideTo(!menuShowing);
    }

    private void slideTo(boolean open) {
        menuShowing = open;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(percentOpen, open ? 1f : 0f);
        // The slide always takes a fixed 250 ms in this stub, whereas the library works out the
        // settle time from the distance left and, after a fling, its speed.
        animator.setDuration(SLIDE_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPercentOpen((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private int direction() {
        return mode == RIGHT ? -1 : 1;
    }

    private int behindWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private void setPercentOpen(float percent) {
        percentOpen = percent;
        int width = behindWidth();
        above.setTranslationX(direction() * percent * width);
        behind.setTranslationX(-direction() * (1f - percent) * width * behindScrollScale);
        behind.setVisibility(percent > 0f ? VISIBLE : INVISIBLE);
        behind.invalidate();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        behind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        above.layout(0, 0, width, height);
        int behindLeft = mode == RIGHT ? behindOffset : 0;
        behind.layout(behindLeft, 0, behindLeft + behind.getMeasuredWidth(), height);
        setPercentOpen(percentOpen);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && shadowWidth > 0 && percentOpen > 0f) {
            int edge = (int) above.getTranslationX() + (mode == RIGHT ? getWidth() : 0);
            int left = mode == RIGHT ? edge : edge - shadowWidth;
            shadowDrawable.setBounds(left, 0, left + shadowWidth, getHeight());
            shadowDrawable.draw(canvas);
        }
    }

    /** True when the point lies on the part of the content still shown beside the open menu. */
    private boolean onShownContent(float x) {
        float contentEdge = above.getTranslationX() + (mode == RIGHT ? getWidth() : 0);
        return mode == RIGHT ? x < contentEdge : x > contentEdge;
    }

    /** An open menu is dragged shut from the content beside it; a shut one opened from anywhere (the touch mode the app sets). */
    private boolean mayStartDrag(float x) {
        // In this stub only TOUCHMODE_FULLSCREEN lets a shut menu be dragged open, and any other
        // value, including the unset 0, blocks it; the library's margin mode still opens it from a
        // strip along the edge.
        return menuShowing ? onShownContent(x) : touchModeAbove == TOUCHMODE_FULLSCREEN;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPercent = percentOpen;
                dragging = false;
                // while the menu is open, a touch on the content beside it belongs to the menu
                return menuShowing && onShownContent(downX);
            case MotionEvent.ACTION_MOVE:
                float dx = (ev.getX() - downX) * direction();
                float dy = ev.getY() - downY;
                boolean towardsChange = menuShowing ? dx < 0 : dx > 0;
                if (slidingEnabled && towardsChange && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && mayStartDrag(downX)) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return menuShowing && onShownContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                if (!dragging && slidingEnabled && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging && behindWidth() > 0) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    float percent = downPercent + (ev.getX() - downX) * direction() / behindWidth();
                    setPercentOpen(Math.max(0f, Math.min(1f, percent)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // This stub settles by position alone, so the menu stays open when it is past
                    // half open; the library also weighs the fling's speed and distance when the
                    // finger lifts.
                    slideTo(percentOpen > 0.5f);
                } else {
                    slideTo(false);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                slideTo(menuShowing);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
