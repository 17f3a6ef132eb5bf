/*
 * Chooses the main axis along which indicator items are laid out and drawn.
 */
package indicator.config;

public enum Orientation {HORIZONTAL, VERTICAL}
