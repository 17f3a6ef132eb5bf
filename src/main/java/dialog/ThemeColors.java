package dialog;

/**
 * Fixed integer colour resource IDs; they only resolve if they match the app's generated
 * resources.
 */
public final class ThemeColors {
    public static final int colorPrimary = 2131099760;
    public static final int colorSecondary = 2131099812;
    public static final int colorSurface = 2131099819;
    public static final int colorOnSurface = 2131099934;
}
