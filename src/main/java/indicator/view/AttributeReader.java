/*
 * Reads the indicator's XML attributes into an IndicatorConfig, applying defaults and clamping
 * out-of-range values. init obtains the styled attributes, runs the four readers in a fixed order
 * and recycles the array. The order matters: readSizes reads the animation type back from config,
 * so readAnimation must run before it. Pager positions are clamped against the count that
 * readPagerAttrs reads in the same pass.
 */
package indicator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import indicator.animation.AnimationType;
import indicator.attrs.StyleableIds;
import indicator.config.IndicatorConfig;
import indicator.config.Orientation;
import indicator.config.RtlMode;
import indicator.util.DimenUtils;

public class AttributeReader {

    private IndicatorConfig config;

    public AttributeReader(IndicatorConfig config) {
        this.config = config;
    }

    /**
     * Maps a stored attribute value to an animation type; 0 to 9 follow the cases, and any other
     * value gives NONE.
     */
    private AnimationType toAnimationType(int index) {
        switch (index) {
            case 0:
                return AnimationType.NONE;

            case 1:
                return AnimationType.COLOR;

            case 2:
                return AnimationType.SCALE;

            case 3:
                return AnimationType.WORM;

            case 4:
                return AnimationType.SLIDE;

            case 5:
                return AnimationType.FILL;

            case 6:
                return AnimationType.THIN_WORM;

            case 7:
                return AnimationType.DROP;

            case 8:
                return AnimationType.SWAP;

            case 9:
                return AnimationType.SCALE_DOWN;

            default: return AnimationType.NONE;
        }
    }

    /**
     * 0, 1 and 2 map to On, Off and Auto; any other value also gives Auto.
     */
    private RtlMode toRtlMode(int index) {
        switch (index) {
            case 0:
                return RtlMode.On;

            case 1:
                return RtlMode.Off;

            case 2:
                return RtlMode.Auto;

            default:
                return RtlMode.Auto;
        }
    }

    private void readAnimation(TypedArray typedArray) {
        boolean isInteractive =
                typedArray.getBoolean(StyleableIds.INTERACTIVE_ANIMATION, false);

        // A negative duration becomes 0, and the default when the attribute is absent is 350. The
        // interactive duration read below defaults to 3000 and is not clamped.
        long animDuration = typedArray.getInt(StyleableIds.ANIMATION_DURATION, 350);
        if (animDuration < 0) {
            animDuration = 0;
        }

        AnimationType anim =
                toAnimationType(typedArray.getInt(StyleableIds.ANIMATION_TYPE, AnimationType.NONE.ordinal()));

        RtlMode rtlMode =
                toRtlMode(typedArray.getInt(StyleableIds.RTL_MODE, RtlMode.Off.ordinal()));

        boolean autoVisibility = typedArray.getBoolean(StyleableIds.AUTO_VISIBILITY, false);

        long interactiveDuration = typedArray.getInt(StyleableIds.INTERACTIVE_DURATION, 3000);

        config.setAnimationDuration(animDuration);
        config.setInteractiveAnimation(isInteractive);
        config.setAnimationType(anim);
        config.setRtlMode(rtlMode);
        config.setAutoVisibility(autoVisibility);
        config.setInteractiveDuration(interactiveDuration);
    }

    private void readColors(TypedArray typedArray) {
        int unselectedColor =
                typedArray.getColor(StyleableIds.UNSELECTED_COLOR, Color.parseColor("#33ffffff"));

        int selectedColor =
                typedArray.getColor(StyleableIds.SELECTED_COLOR, Color.parseColor("#ffffff"));

        config.setUnselectedColor(unselectedColor);
        config.setSelectedColor(selectedColor);
    }

    private void readPagerAttrs(TypedArray typedArray) {
        // viewId is -1 when no resource id is given.
        int viewId = typedArray.getResourceId(StyleableIds.VIEW_ID, -1);
        boolean dynamicCount = typedArray.getBoolean(StyleableIds.DYNAMIC_COUNT, true);
        boolean fadeOnIdle = typedArray.getBoolean(StyleableIds.FADE_ON_IDLE, false);
        int indicatorCount = typedArray.getInt(StyleableIds.COUNT, -1);
        // -1 marks an absent count and becomes 3, so an explicit -1 also gives 3.
        indicatorCount = (indicatorCount == -1) ? 3 : indicatorCount;

        // view pager positions
        int selectedColor = typedArray.getInt(StyleableIds.SELECT, 0);
        // The start position is clamped to 0..count-1: with count 3, 5 becomes 2 and -2 becomes 0.
        // With a count of 0 or below, only negative values are raised to 0.
        if (selectedColor < 0) {
            selectedColor = 0;
        } else if (indicatorCount > 0) {
            int lastItem = indicatorCount - 1;
            selectedColor = (selectedColor > lastItem) ? lastItem : selectedColor;
        }

        config.setViewId(viewId);
        config.setDynamicCount(dynamicCount);
        config.setFadeOnIdle(fadeOnIdle);
        config.setCount(indicatorCount);

        // Selected, selecting and last selected start equal, so the first draw marks a single item
        // as selected.
        config.setSelectedPosition(selectedColor);
        config.setSelectingPosition(selectedColor);
        config.setLastSelectedPosition(selectedColor);
    }

    private void readSizes(TypedArray typedArray) {
        int orientation =
                typedArray.getInt(StyleableIds.ORIENTATION, Orientation.HORIZONTAL.ordinal());
        // 0 gives horizontal; any other stored value gives vertical.
        Orientation orientationType = (orientation == 0) ? Orientation.HORIZONTAL : Orientation.VERTICAL;

        // getDimension returns pixels, so the dp defaults are converted through DimenUtils first;
        // the result is truncated to int and negatives become 0.
        int radius = (int) typedArray.getDimension(StyleableIds.RADIUS, DimenUtils.dpToPx(6));
        radius = (radius < 0) ? 0 : radius;

        int padding = (int) typedArray.getDimension(StyleableIds.PADDING, DimenUtils.dpToPx(8));
        padding = (padding < 0) ? 0 : padding;

        float scaleFactor = typedArray.getFloat(StyleableIds.SCALE_FACTOR, 0.7F);
        // Clamped to 0.3..1: for example 0.1 becomes 0.3 and 1.5 becomes 1.
        scaleFactor = (scaleFactor < 0.3F) ? 0.3F : scaleFactor;
        scaleFactor = (scaleFactor > 1) ? 1 : scaleFactor;

        int strokeWidth =
                (int) typedArray.getDimension(StyleableIds.STROKE_WIDTH, DimenUtils.dpToPx(1));
        int maxRadius = radius;
        // The stroke is capped at the radius and then forced to 0 unless the type is FILL. For
        // example, radius 4 with stroke 10 gives 4 under FILL and 0 otherwise.
        strokeWidth = (strokeWidth > maxRadius) ? maxRadius : strokeWidth;
        strokeWidth = (config.getAnimationType() != AnimationType.FILL) ? 0 : strokeWidth;

        config.setRadius(radius);
        config.setOrientation(orientationType);
        config.setPadding(padding);
        config.setScaleFactor(scaleFactor);
        config.setStroke(strokeWidth);
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, StyleableIds.ATTRS, 0, 0);

        // The order of these calls is required: readSizes uses the animation type that
        // readAnimation stores.
        readPagerAttrs(typedArray);
        readColors(typedArray);
        readAnimation(typedArray);
        readSizes(typedArray);

        // The array is recycled after all four readers have run, so none of them may keep it.
        typedArray.recycle();
    }
}
