/*
 * Draws its own checked state on a canvas and toggles it on click. setChecked stores the state,
 * optionally fades the whole view in, and invalidates. onDraw then paints either a stroked ring,
 * or a filled disc with a tick, all sized from the view's smaller side.
 */
package com.evrivo.glamera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box whose tick can fade in when it is checked.
 */
public class SmoothCheckBox extends View {

    private static final long ANIMATION_MS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path tick = new Path();

    private boolean checked;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp stroke, for example 10px at density 2.5; it also shrinks the circle's radius in
        // onDraw.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A click always animates; code that calls setOnClickListener later replaces this toggle.
        setOnClickListener(v -> setChecked(!checked, true));
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // Only checking animates: the view jumps to transparent and fades in over ANIMATION_MS.
        // Unchecking shows it at full opacity at once.
        if (animate && checked) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(ANIMATION_MS).start();
        } else {
            setAlpha(1f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle fits the smaller side and is drawn from the top-left corner, so a non-square
        // view leaves space on one side.
        float size = Math.min(getWidth(), getHeight());
        // Inset by the stroke width so the ring stays inside the bounds: a 48px view with a 10px
        // stroke gives radius 14.
        float radius = size / 2 - paint.getStrokeWidth();
        paint.setColor(checked ? 0xFF25D366 : 0xFFDFDFDF);
        // The same paint fills the disc when checked and only outlines it when unchecked.
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(size / 2, size / 2, radius, paint);
        if (checked) {
            tick.reset();
            // The tick's points are fractions of size, so it scales with the view.
            tick.moveTo(size * 0.28f, size * 0.52f);
            tick.lineTo(size * 0.44f, size * 0.66f);
            tick.lineTo(size * 0.72f, size * 0.36f);
            paint.setColor(0xFFFFFFFF);
            // Switches back to stroke so the tick draws as a line, not a filled shape.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(tick, paint);
        }
    }
}
