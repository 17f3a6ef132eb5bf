/*
 * Holds one frame's values in public mutable fields that an animation writes and PagerDrawer reads
 * directly.
 */
package indicator.animation.value;

/**
 * One frame of the selection animation, as the drawer reads it: the colour, the radius, and the
 * start and end coordinates of the moving item along the main axis (the cross axis for DROP).
 */
public class AnimationValue {
    public int color;
    public int radius;
    public int coordinate;
    public int coordinateEnd;
}
