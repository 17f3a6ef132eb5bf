/*
 * Draws a single indicator item per call: setup stores the item's centre, then one draw method
 * paints it plainly or from an animation frame. Positions are handled as a main coordinate along
 * the orientation axis and a cross coordinate across it, mapped back to x and y only when drawing.
 * One paint is shared by all methods, so each sets its own style and colour first.
 */
package indicator.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import indicator.animation.AnimationType;
import indicator.animation.value.AnimationValue;
import indicator.config.IndicatorConfig;
import indicator.config.Orientation;

/**
 * Draws one item at a time at the centre given to setup, either plainly or from one frame of the
 * selection animation.
 */
public class PagerDrawer {
    private final IndicatorConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Actual canvas coordinates of the current item's centre, as given to setup.
     */
    private int x;
    private int y;

    public PagerDrawer(IndicatorConfig config) {
        this.config = config;
    }

    /**
     * Must be called before each draw so the centre belongs to the item being drawn; position is
     * not stored.
     */
    public void setup(int position, int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** A dot in the selected or unselected colour; with FILL, unselected dots are rings. */
    public void drawBasic(Canvas canvas, boolean selected) {
        // Checked first so unselected items under FILL are rings in the unselected colour, never
        // filled dots.
        if (!selected && config.getAnimationType() == AnimationType.FILL) {
            ring(canvas, config.getUnselectedColor());
            return;
        }
        circle(canvas, main(), cross(), config.getRadius(), selected ? config.getSelectedColor() : config.getUnselectedColor());
    }

    public void drawColor(Canvas canvas, AnimationValue value) {
        circle(canvas, main(), cross(), config.getRadius(), value.color);
    }

    public void drawScale(Canvas canvas, AnimationValue value) {
        circle(canvas, main(), cross(), value.radius, config.getSelectedColor());
    }

    public void drawScaleDown(Canvas canvas, AnimationValue value) {
        circle(canvas, main(), cross(), value.radius, config.getSelectedColor());
    }

    /** A ring in the frame's colour, filled inside up to the frame's radius. */
    public void drawFill(Canvas canvas, AnimationValue value) {
        ring(canvas, value.color);
        circle(canvas, main(), cross(), value.radius, value.color);
    }

    public void drawWorm(Canvas canvas, AnimationValue value) {
        worm(canvas, value, config.getRadius());
    }

    public void drawThinWorm(Canvas canvas, AnimationValue value) {
        // Integer halving: radius 5 gives a half-height of 2, a bar 4 pixels thick.
        worm(canvas, value, config.getRadius() / 2);
    }

    public void drawSlide(Canvas canvas, AnimationValue value) {
        // Only the main coordinate moves; the cross coordinate stays at the item's centre.
        circle(canvas, value.coordinate, cross(), config.getRadius(), config.getSelectedColor());
    }

    /** The selected dot at the frame's coordinate, the dot it swaps with at the end coordinate. */
    public void drawSwap(Canvas canvas, AnimationValue value) {
        // The unselected dot is drawn first so the selected one covers it where they overlap.
        circle(canvas, value.coordinateEnd, cross(), config.getRadius(), config.getUnselectedColor());
        circle(canvas, value.coordinate, cross(), config.getRadius(), config.getSelectedColor());
    }

    /** The dropping dot: the frame's coordinate is across the main axis. */
    public void drawDrop(Canvas canvas, AnimationValue value) {
        // Keeps the item's main coordinate and moves it across the axis with the frame's radius.
        circle(canvas, main(), value.coordinate, value.radius, config.getSelectedColor());
    }

    private boolean horizontal() {
        return config.getOrientation() == Orientation.HORIZONTAL;
    }

    private int main() {
        return horizontal() ? x : y;
    }

    private int cross() {
        return horizontal() ? y : x;
    }

    private void circle(Canvas canvas, int main, int cross, int radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Turns the main and cross pair back into x and y: horizontal passes them through,
        // vertical swaps them.
        canvas.drawCircle(horizontal() ? main : cross, horizontal() ? cross : main, radius, paint);
    }

    private void ring(Canvas canvas, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(config.getStroke());
        paint.setColor(color);
        // Uses the stored x and y directly, so no orientation mapping is needed.
        canvas.drawCircle(x, y, config.getRadius(), paint);
    }

    /** A rounded bar from the frame's coordinate to its end coordinate, as thick as twice the given half-height. */
    private void worm(Canvas canvas, AnimationValue value, int halfHeight) {
        int radius = config.getRadius();
        // Each end is extended by the radius so the bar covers whole dots: coordinate 20, end 44
        // and radius 6 span 14 to 50.
        RectF rect = horizontal()
                ? new RectF(value.coordinate - radius, y - halfHeight, value.coordinateEnd + radius, y + halfHeight)
                : new RectF(x - halfHeight, value.coordinate - radius, x + halfHeight, value.coordinateEnd + radius);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.getSelectedColor());
        // A corner radius equal to the dot radius rounds both ends.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
