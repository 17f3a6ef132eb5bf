/*
 * Maps item positions to pixel centres, and touch points back to positions, from the radius,
 * stroke, padding and orientation in IndicatorConfig.
 */
package indicator.util;

import indicator.animation.AnimationType;
import indicator.config.IndicatorConfig;
import indicator.config.Orientation;

/**
 * Item centres and hit testing, laid out as MeasureHelper measures: along the main axis each item
 * takes its diameter plus a stroke on each side, with the padding between items.
 */
public final class CoordinateUtils {

    private static int step(IndicatorConfig config) {
        // Example: radius 6, stroke 2 and padding 8 give a step of 12 + 4 + 8 = 24 pixels between
        // centres.
        return 2 * config.getRadius() + 2 * config.getStroke() + config.getPadding();
    }

    private static int mainCoordinate(IndicatorConfig config, int position) {
        // With those values position 2 sits at 2 + 6 + 48 = 56 before the outer padding is added.
        return config.getStroke() + config.getRadius() + position * step(config);
    }

    /** The middle of the cross extent (diameter plus stroke, doubled for DROP). */
    private static int crossCoordinate(IndicatorConfig config) {
        int extent = 2 * config.getRadius() + config.getStroke();
        if (config.getAnimationType() == AnimationType.DROP) {
            extent *= 2;
        }
        // Example: radius 6 and stroke 2 give 14 / 2 = 7, or 28 / 2 = 14 for DROP.
        return extent / 2;
    }

    public static int getXCoordinate(IndicatorConfig config, int position) {
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        return config.getPaddingLeft() + (horizontal ? mainCoordinate(config, position) : crossCoordinate(config));
    }

    public static int getYCoordinate(IndicatorConfig config, int position) {
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        return config.getPaddingTop() + (horizontal ? crossCoordinate(config) : mainCoordinate(config, position));
    }

    /**
     * The item whose cell (the item with half of the padding on each side) holds the point along
     * the main axis, or -1 before the first item or past the last one.
     */
    public static int getPosition(IndicatorConfig config, float x, float y) {
        boolean horizontal = config.getOrientation() == Orientation.HORIZONTAL;
        float main = horizontal ? x - config.getPaddingLeft() : y - config.getPaddingTop();
        float cell = main + config.getPadding() / 2f;
        // Needed because the int cast below truncates toward zero, which would turn a cell of -10
        // into position 0.
        if (cell < 0) {
            return -1;
        }
        // Example with step 24 and padding 8: a point at 50 gives cell 54 and position 2.
        int position = (int) (cell / step(config));
        return position < config.getCount() ? position : -1;
    }
}
