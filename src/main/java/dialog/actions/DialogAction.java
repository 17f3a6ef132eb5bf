/*
 * Immutable value pairing a row title and button kind with the listener that the dialog fragments
 * call, passing this same action back, once the row is tapped.
 */
package dialog.actions;

import dialog.DialogButton;

/**
 * One row of a dialog: its title, the kind of button it is, and what runs when it is tapped.
 */
public class DialogAction {

    /** Runs when the action's row is tapped, after the dialog is dismissed. */
    public interface OnActionClickListener {
        void onActionClick(DialogAction action);
    }

    private final String title;
    private final DialogButton button;
    /**
     * Must be non-null, since the fragments call it on every tap without a check.
     */
    private final OnActionClickListener listener;

    public DialogAction(String title, DialogButton button, OnActionClickListener listener) {
        this.title = title;
        this.button = button;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public DialogButton getButton() {
        return button;
    }

    public OnActionClickListener getListener() {
        return listener;
    }
}
