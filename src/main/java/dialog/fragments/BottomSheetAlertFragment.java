package dialog.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import dialog.DialogStyle;
import dialog.DialogTheme;
import dialog.actions.DialogAction;

/**
 * Bottom sheet with the same body as AlertDialogFragment; IOS centres the action rows,
 * BOTTOM_SHEET aligns them to the start.
 */
public class BottomSheetAlertFragment extends BottomSheetDialogFragment {
    private final String title;
    private final String message;
    private final ArrayList<DialogAction> actions;
    private final DialogStyle style;
    private final DialogTheme theme;

    /** For the fragment manager, which re-creates a shown dialog after a configuration change. */
    public BottomSheetAlertFragment() {
        this(null, null, null, null, null);
    }

    public BottomSheetAlertFragment(String title, String message, ArrayList<DialogAction> actions, DialogStyle style,
                                    DialogTheme theme) {
        this.title = title;
        this.message = message;
        this.actions = actions;
        this.style = style;
        this.theme = theme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (actions == null) {
            // Re-created without the content and actions that its builder gave it: close.
            dismiss();
            return null;
        }
        int gravity = (style == DialogStyle.IOS ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.CENTER_VERTICAL;
        return AlertDialogFragment.createContent(this, inflater, container, title, message, actions, theme, gravity);
    }
}
