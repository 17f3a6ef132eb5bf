/*
 * Collects a title, message, style and actions, then show picks a fragment by style and displays
 * it through the activity's support fragment manager. BOTTOM_SHEET and IOS both build
 * BottomSheetAlertFragment with the style passed along, while DIALOG builds AlertDialogFragment,
 * which gets no style. The theme stays LIGHT because no setter exists here.
 */
package dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import dialog.actions.DialogAction;
import dialog.fragments.AlertDialogFragment;
import dialog.fragments.BottomSheetAlertFragment;

public final class DialogBuilder {
    private String title;
    private String message;
    private DialogStyle style;
    private DialogTheme theme;
    private ArrayList<DialogAction> actions;

    public DialogBuilder(String title, String message, DialogStyle style) {
        this.title = title;
        this.message = message;
        this.style = style;
        this.theme = DialogTheme.LIGHT;
        this.actions = new ArrayList<>();
    }

    /**
     * Actions are kept in the order added and handed to the fragment when show runs.
     */
    public final void addAction(DialogAction action) {
        this.actions.add(action);
    }

    /**
     * Shows the dialog.
     * Displays the dialog with the current configuration.
     */
    public final void show(AppCompatActivity activity) {
        DialogFragment dialog;

        switch (style) {
            case BOTTOM_SHEET:
                dialog = new BottomSheetAlertFragment(title, message, actions, style, theme);
                break;
            case DIALOG:
                dialog = new AlertDialogFragment(title, message, actions, theme);
                break;
            case IOS:
                // IOS uses the bottom-sheet fragment, which receives the style
                dialog = new BottomSheetAlertFragment(title, message, actions, style, theme);
                break;
            // A null style throws in the switch before reaching here, so this branch only returns
            // without showing anything.
            default:
                return;
        }

        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }
}
