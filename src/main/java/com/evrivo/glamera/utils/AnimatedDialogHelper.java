/*
 * Builder collects the title, message, message colour, button labels and listeners, and show()
 * gives the Builder itself to a new retained DialogFragment, which is shown through the activity's
 * support fragment manager. The fragment reads the Builder's fields only when it builds its
 * AlertDialog in onCreateDialog. Each button tap goes through onButton, which skips a null
 * listener, and the AlertDialog closes itself after any button tap. A message colour of 0 keeps
 * the theme's colour, and the window always gets the DialogAnimation style.
 */
package com.evrivo.glamera.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.evrivo.elixir.R;

/**
 * A confirmation dialog that slides in: optional title, a message, a positive button and an
 * optional negative button. A button without a listener only closes the dialog.
 */
public final class AnimatedDialogHelper {

    /**
     * Only the nested types are used, so the outer class is never instantiated.
     */
    private AnimatedDialogHelper() {
    }

    public interface OnClickListener {
        /**
         * The listener gets the fragment that is showing, not the AlertDialog's DialogInterface.
         */
        void onClick(DialogFragment dialog);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private String title;
        private String message;
        /**
         * 0 means the theme's message colour is kept, so a fully transparent colour (int value 0)
         * cannot be chosen.
         */
        private int messageColor;
        /**
         * A string resource id, not text; it goes straight to
         * AlertDialog.Builder.setPositiveButton(int, ...).
         */
        private int positiveText;
        private OnClickListener positiveListener;
        /**
         * The negative button appears only when this is non-null and showNegativeButton is still
         * true, so setting the text alone is enough to show it.
         */
        private String negativeText;
        private OnClickListener negativeListener;
        private boolean showNegativeButton = true;
        private boolean cancelable = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleRes) {
            // The resource is resolved now, through the activity, not when the dialog is built.
            return setTitle(activity.getString(titleRes));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageRes) {
            return setMessage(activity.getString(messageRes));
        }

        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public Builder setPositiveButton(int textRes, OnClickListener listener) {
            this.positiveText = textRes;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setShowNegativeButton(boolean show) {
            this.showNegativeButton = show;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Only cancelable is pushed to the fragment here; every other field is read later, in
         * onCreateDialog. The null tag means the fragment cannot be found again by tag.
         */
        public DialogFragment show() {
            DialogFragment dialog = new DialogFragment();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            dialog.show(activity.getSupportFragmentManager(), null);
            return dialog;
        }
    }

    public static class DialogFragment extends androidx.fragment.app.DialogFragment {

        /**
         * Set only by Builder.show. It is null when the system re-creates the fragment from saved
         * state, which onCreateDialog checks.
         */
        private Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps the builder and its listeners across a configuration change.
            setRetainInstance(true);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (builder == null) {
                // Restored after the process was killed: the builder and its listeners are gone.
                dismiss();
                return super.onCreateDialog(savedInstanceState);
            }
            // A null title or message leaves that part out of the AlertDialog.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext())
                    .setTitle(builder.title)
                    .setMessage(builder.message)
                    .setPositiveButton(builder.positiveText, (d, which) -> onButton(builder.positiveListener));
            if (builder.showNegativeButton && builder.negativeText != null) {
                dialogBuilder.setNegativeButton(builder.negativeText, (d, which) -> onButton(builder.negativeListener));
            }
            AlertDialog dialog = dialogBuilder.create();
            // The animation style is set on the window before the dialog is shown.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            if (builder.messageColor != 0) {
                // The message TextView exists only once the dialog is shown, so the colour is
                // applied in an on-show listener.
                dialog.setOnShowListener(d -> ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(builder.messageColor));
            }
            return dialog;
        }

        private void onButton(OnClickListener listener) {
            // With no listener, a tap only closes the dialog.
            if (listener != null) {
                listener.onClick(this);
            }
        }
    }
}
