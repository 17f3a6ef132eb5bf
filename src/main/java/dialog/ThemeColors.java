package dialog;

import com.evrivo.elixir.R;

/**
 * Colour resource IDs, taken from the app's generated resources.
 */
public final class ThemeColors {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorSecondary = R.color.colorSecondary;
    public static final int colorSurface = R.color.colorSurface;
    public static final int colorOnSurface = R.color.colorOnSurface;
}
