/*
 * Holds the indicator's settings as plain mutable fields with unchecked getters and setters,
 * shared by reference so a change made by one component is seen by the others on their next read.
 * CoordinateUtils derives item centres and hit tests from the sizes, paddings, count and
 * orientation, and PagerDrawer reads radius, stroke, colours, orientation and animation type on
 * every draw. isRtl is the one derived value.
 */
package indicator.config;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import indicator.animation.AnimationType;

/**
 * Everything the indicator's reader, measurer and drawer share: sizes in pixels, colours,
 * positions and animation settings.
 */
public class IndicatorConfig {
    /**
     * Item count; CoordinateUtils.getPosition reports -1 for any position at or past it.
     */
    private int count;
    /**
     * Gap in pixels between neighbouring items along the main axis, added once per step.
     */
    private int padding;
    /**
     * Dot radius in pixels; PagerDrawer halves it for the thin worm.
     */
    private int radius;
    /**
     * Stroke width in pixels: FILL rings are drawn with it, and layout reserves one stroke on each
     * side of every item.
     */
    private int stroke;
    private float scaleFactor;
    /**
     * Inner offsets; CoordinateUtils adds the left and top ones to every item centre.
     */
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int paddingLeft;
    private int width;
    private int height;
    /**
     * Colours as packed ARGB ints, as Paint.setColor takes them.
     */
    private int selectedColor;
    private int unselectedColor;
    /**
     * Positions are stored as given, without range checks against count.
     */
    private int selectedPosition;
    private int selectingPosition;
    private int lastSelectedPosition;
    private long animationDuration;
    private long interactiveDuration;
    private boolean interactiveAnimation;
    private boolean autoVisibility;
    private boolean dynamicCount;
    private boolean fadeOnIdle;
    private int viewId;
    /**
     * Defaults are a horizontal layout, no selection animation and left-to-right items; numeric
     * fields start at zero until set.
     */
    private Orientation orientation = Orientation.HORIZONTAL;
    private AnimationType animationType = AnimationType.NONE;
    private RtlMode rtlMode = RtlMode.Off;

    public int getCount() { return count; }
    /**
     * Setters accept any value, including negative sizes or a count of zero.
     */
    public void setCount(int count) { this.count = count; }
    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
    public int getStroke() { return stroke; }
    public void setStroke(int stroke) { this.stroke = stroke; }
    public float getScaleFactor() { return scaleFactor; }
    public void setScaleFactor(float scaleFactor) { this.scaleFactor = scaleFactor; }
    public int getPaddingTop() { return paddingTop; }
    public void setPaddingTop(int paddingTop) { this.paddingTop = paddingTop; }
    public int getPaddingRight() { return paddingRight; }
    public void setPaddingRight(int paddingRight) { this.paddingRight = paddingRight; }
    public int getPaddingBottom() { return paddingBottom; }
    public void setPaddingBottom(int paddingBottom) { this.paddingBottom = paddingBottom; }
    public int getPaddingLeft() { return paddingLeft; }
    public void setPaddingLeft(int paddingLeft) { this.paddingLeft = paddingLeft; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getSelectedColor() { return selectedColor; }
    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }
    public int getUnselectedColor() { return unselectedColor; }
    public void setUnselectedColor(int unselectedColor) { this.unselectedColor = unselectedColor; }
    public int getSelectedPosition() { return selectedPosition; }
    public void setSelectedPosition(int selectedPosition) { this.selectedPosition = selectedPosition; }
    public int getSelectingPosition() { return selectingPosition; }
    public void setSelectingPosition(int selectingPosition) { this.selectingPosition = selectingPosition; }
    public int getLastSelectedPosition() { return lastSelectedPosition; }
    public void setLastSelectedPosition(int lastSelectedPosition) { this.lastSelectedPosition = lastSelectedPosition; }
    public long getAnimationDuration() { return animationDuration; }
    public void setAnimationDuration(long animationDuration) { this.animationDuration = animationDuration; }
    public long getInteractiveDuration() { return interactiveDuration; }
    public void setInteractiveDuration(long interactiveDuration) { this.interactiveDuration = interactiveDuration; }
    public boolean isInteractiveAnimation() { return interactiveAnimation; }
    public void setInteractiveAnimation(boolean interactiveAnimation) { this.interactiveAnimation = interactiveAnimation; }
    public boolean isAutoVisibility() { return autoVisibility; }
    public void setAutoVisibility(boolean autoVisibility) { this.autoVisibility = autoVisibility; }
    public boolean isDynamicCount() { return dynamicCount; }
    public void setDynamicCount(boolean dynamicCount) { this.dynamicCount = dynamicCount; }
    public boolean isFadeOnIdle() { return fadeOnIdle; }
    public void setFadeOnIdle(boolean fadeOnIdle) { this.fadeOnIdle = fadeOnIdle; }
    public int getViewId() { return viewId; }
    public void setViewId(int viewId) { this.viewId = viewId; }
    public Orientation getOrientation() { return orientation; }
    public void setOrientation(Orientation orientation) { this.orientation = orientation; }
    public AnimationType getAnimationType() { return animationType; }
    public void setAnimationType(AnimationType animationType) { this.animationType = animationType; }
    public RtlMode getRtlMode() { return rtlMode; }
    /**
     * Passing null makes isRtl throw, since its switch dereferences the mode.
     */
    public void setRtlMode(RtlMode rtlMode) { this.rtlMode = rtlMode; }

    /** On and Off decide by themselves; Auto asks the default locale for its layout direction. */
    public boolean isRtl() {
        switch (rtlMode) {
            case On:
                return true;
            case Off:
                return false;
            default:
                // Only Auto reaches here; it reads the default locale on every call, so a changed
                // default is seen at once.
                return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        }
    }
}
