/*
 * Gives the indicator's attribute reader stable names for the generated styleable array and the
 * index of each attribute within it.
 */
package indicator.attrs;

import com.evrivo.elixir.R;

/**
 * The indicator's styleable attribute array and the index of each attribute in it.
 */
public final class StyleableIds {
    /**
     * The attribute set passed to obtainStyledAttributes; the constants below index the resulting
     * TypedArray.
     */
    public static final int[] ATTRS = R.styleable.IndicatorView;

    /**
     * Each value is a position inside ATTRS, not a resource id, so it is only meaningful with a
     * TypedArray obtained from ATTRS.
     */
    public static final int INTERACTIVE_ANIMATION = R.styleable.IndicatorView_indicator_interactiveAnimation;
    public static final int ANIMATION_DURATION = R.styleable.IndicatorView_indicator_animationDuration;
    /**
     * Its value is an enum position matching the ordinal order of AnimationType.
     */
    public static final int ANIMATION_TYPE = R.styleable.IndicatorView_indicator_animationType;
    public static final int RTL_MODE = R.styleable.IndicatorView_indicator_rtlMode;
    public static final int AUTO_VISIBILITY = R.styleable.IndicatorView_indicator_autoVisibility;
    /**
     * Indexes the idleDuration attribute, not one named interactiveDuration.
     */
    public static final int INTERACTIVE_DURATION = R.styleable.IndicatorView_indicator_idleDuration;
    public static final int UNSELECTED_COLOR = R.styleable.IndicatorView_indicator_unselectedColor;
    public static final int SELECTED_COLOR = R.styleable.IndicatorView_indicator_selectedColor;
    /**
     * Indexes the viewPager attribute.
     */
    public static final int VIEW_ID = R.styleable.IndicatorView_indicator_viewPager;
    public static final int DYNAMIC_COUNT = R.styleable.IndicatorView_indicator_dynamicCount;
    public static final int FADE_ON_IDLE = R.styleable.IndicatorView_indicator_fadeOnIdle;
    public static final int COUNT = R.styleable.IndicatorView_indicator_count;
    public static final int SELECT = R.styleable.IndicatorView_indicator_select;
    public static final int ORIENTATION = R.styleable.IndicatorView_indicator_orientation;
    public static final int RADIUS = R.styleable.IndicatorView_indicator_radius;
    public static final int PADDING = R.styleable.IndicatorView_indicator_padding;
    public static final int SCALE_FACTOR = R.styleable.IndicatorView_indicator_scaleFactor;
    public static final int STROKE_WIDTH = R.styleable.IndicatorView_indicator_strokeWidth;
}
