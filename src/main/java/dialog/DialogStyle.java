package dialog;

/**
 * Chooses which fragment DialogBuilder.show builds, and BOTTOM_SHEET and IOS share one fragment
 * type.
 */
public enum DialogStyle {
    BOTTOM_SHEET,
    DIALOG,
    IOS
}
