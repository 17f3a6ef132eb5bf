/*
 * Draws the indicator's items and turns taps into position clicks. draw walks items 0 to count-1,
 * takes each item's coordinates from CoordinateUtils and passes them to drawItem. drawItem decides
 * from the config's positions and the interactive flag whether the item is selected. Selected
 * items are drawn by animation type once an animation value is set, and every other item is drawn
 * plainly by the shared PagerDrawer. Touches reach a click listener only on ACTION_UP and only
 * when the point maps to an item.
 */
package indicator.view;

import android.graphics.Canvas;
import android.view.MotionEvent;

import indicator.animation.AnimationType;
import indicator.animation.value.AnimationValue;
import indicator.config.IndicatorConfig;
import indicator.drawer.PagerDrawer;
import indicator.util.CoordinateUtils;

public class IndicatorDrawer {

    public interface OnIndicatorClickListener {
        void onIndicatorClick(int position);
    }

    /**
     * The shared config, read again on every draw and touch, so changes to it show on the next
     * frame.
     */
    private IndicatorConfig config;
    private PagerDrawer drawer;
    private OnIndicatorClickListener listener;
    /**
     * Null until setAnimationValue is called; while null, every item is drawn plainly.
     */
    private AnimationValue animationValue;

    public IndicatorDrawer(IndicatorConfig config) {
        this.config = config;
        this.drawer = new PagerDrawer(config);
    }

    private void drawItem(Canvas canvas, int position, int coordinateX, int coordinateY) {
        boolean selectedItem = false;
        boolean isInteractive = config.isInteractiveAnimation();
        int selected = config.getSelectedPosition();
        int selectedBeforeLast = config.getSelectingPosition();
        int selectedLast = config.getLastSelectedPosition();

        // Kiểm tra xem item có được chọn hay không
        selectedItem |= !isInteractive &&
                (position == selected || position == selectedLast);

        // In interactive animation the selecting position counts as selected. Otherwise the last
        // selected position does. Only one of these two checks can apply for a given isInteractive.
        selectedItem |= isInteractive &&
                (position == selected || position == selectedBeforeLast);

        // Truyền vị trí và toạ độ của item cho drawer
        drawer.setup(position, coordinateX, coordinateY);

        // Nếu item không được chọn hoặc không có hiệu ứng, vẽ item mặc định
        boolean onDraw = (animationValue == null || !selectedItem);
        // Unselected items, or all items when no animation value is set, are drawn plainly with
        // their selected flag. For example, with selected 2, last selected 1, not interactive and
        // a value set, items 1 and 2 are drawn by type and the rest plainly as unselected.
        if (onDraw) {
            drawer.drawBasic(canvas, selectedItem);
            return;
        }

        // Nếu không thì vẽ item theo hiệu ứng
        drawByType(canvas);
    }

    /**
     * Picks the drawer method from the configured animation type; each one draws from the current
     * animation value.
     */
    private void drawByType(Canvas canvas) {
        AnimationType animationType = config.getAnimationType();
        boolean defaultValue = true;
        switch (animationType) {
            case NONE:
                // With no animation type, the item is drawn plainly in its selected look.
                drawer.drawBasic(canvas, defaultValue);
                return;
            case COLOR:
                drawer.drawColor(canvas, animationValue);
                return;

            case SCALE:
                drawer.drawScale(canvas, animationValue);
                return;

            case WORM:
                drawer.drawWorm(canvas, animationValue);
                return;

            case SLIDE:
                drawer.drawSlide(canvas, animationValue);
                return;

            case FILL:
                drawer.drawFill(canvas, animationValue);
                return;

            case THIN_WORM:
                drawer.drawThinWorm(canvas, animationValue);
                return;

            case DROP:
                drawer.drawDrop(canvas, animationValue);
                return;

            case SWAP:
                drawer.drawSwap(canvas, animationValue);
                return;

            case SCALE_DOWN:
                drawer.drawScaleDown(canvas, animationValue);
                return;
        }
    }

    private void dispatchClick(float x, float y) {
        // Nothing is computed without a listener, and a position below 0 from getPosition, where
        // the touch hit no item, is ignored.
        if (listener != null) {
            int position = CoordinateUtils.getPosition(config, x, y);
            if (position >= 0) {
                listener.onIndicatorClick(position);
            }
        }
    }

    public void draw(Canvas canvas) {
        int count = config.getCount();
        // A count of 0 or less draws nothing.
        for (int i = 0; i < count; i++) {
            int x = CoordinateUtils.getXCoordinate(config, i);
            int y = CoordinateUtils.getYCoordinate(config, i);
            drawItem(canvas, i, x, y);
        }
    }

    public void setOnIndicatorClickListener(final OnIndicatorClickListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event == null) return;
        // Only ACTION_UP counts as a click, at the event's x and y. The method returns nothing, so
        // whether the event is consumed is left to the caller.
        if (event.getAction() != MotionEvent.ACTION_UP) return;

        float x = event.getX();
        float y = event.getY();

        dispatchClick(x, y);
    }

    public void setAnimationValue(AnimationValue value) {
        this.animationValue = value;
    }
}
