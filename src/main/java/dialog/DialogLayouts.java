package dialog;

import com.evrivo.elixir.R;

/**
 * Layout resource IDs of the dialog fragments, taken from the app's generated resources.
 */
public final class DialogLayouts {
    public static final int layoutMain = R.layout.dialog_alert_main;
    public static final int layoutContent = R.layout.dialog_alert_content;
    public static final int layoutButtons = R.layout.dialog_alert_buttons;
    public static final int layoutItem = R.layout.dialog_alert_item;
}
