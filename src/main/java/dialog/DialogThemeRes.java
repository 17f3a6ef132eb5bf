package dialog;

/**
 * Fixed integer style resource ID for dialogs; it must match the app's generated resources.
 */
public final class DialogThemeRes {
    public static final int dialogTheme = 2131951857;
}
