package indicator.animation;

/**
 * How the selected item moves between positions; the order matches the styleable enum values.
 */
public enum AnimationType {NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN}
