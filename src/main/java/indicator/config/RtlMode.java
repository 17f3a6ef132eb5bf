package indicator.config;

/**
 * On and Off force the item order; Auto follows the layout direction of the default locale.
 */
public enum RtlMode {On, Off, Auto}
