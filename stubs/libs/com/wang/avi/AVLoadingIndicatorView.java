// Stand-in for AVLoadingIndicatorView (com.wang.avi), which no registry here serves: only the
// members this app calls.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A loading spinner: three dots in a row that pulse one after another while the view is shown.
 * The dots take the theme's accent colour until {@link #setIndicatorColor(int)} is called.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF888888));
        a.recycle();
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Makes the view visible, which starts the animation. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Hides the view (GONE), which stops the animation. */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / DOTS;
        float maxRadius = Math.min(cell, height) / 2f * 0.8f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < DOTS; i++) {
            // Each dot lags the previous one by a third of a cycle; its radius swings 30%..100%.
            float t = (phase + 1f - i / (float) DOTS) % 1f;
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.sin(Math.PI * t));
            canvas.drawCircle(getPaddingLeft() + cell * (i + 0.5f), cy, maxRadius * scale, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    /** Runs the animation only while the view is attached and shown. */
    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            if (!animator.isStarted())
                animator.start();
        } else {
            animator.cancel();
        }
    }
}
