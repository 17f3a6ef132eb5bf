package dialog;

import com.evrivo.elixir.R;

/**
 * Style resource ID for dialogs, taken from the app's generated resources.
 */
public final class DialogThemeRes {
    public static final int dialogTheme = R.style.AlertDialogTheme;
}
