package dialog;

/**
 * Theme passed to the dialog fragments; DialogBuilder starts every dialog with LIGHT.
 */
public enum DialogTheme {
    LIGHT,
    DARK;
}
