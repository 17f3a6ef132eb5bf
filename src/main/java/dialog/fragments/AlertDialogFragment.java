package dialog.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.evrivo.elixir.R;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogButton;
import dialog.DialogLayouts;
import dialog.DialogTheme;
import dialog.DialogThemeRes;
import dialog.ThemeColors;
import dialog.actions.DialogAction;

/**
 * Centred dialog with a title, a message and one row per action; action rows are end-aligned.
 */
public class AlertDialogFragment extends DialogFragment {
    private final String title;
    private final String message;
    private final ArrayList<DialogAction> actions;
    private final DialogTheme theme;

    /** For the fragment manager, which re-creates a shown dialog after a configuration change. */
    public AlertDialogFragment() {
        this(null, null, null, null);
    }

    public AlertDialogFragment(String title, String message, ArrayList<DialogAction> actions, DialogTheme theme) {
        this.title = title;
        this.message = message;
        this.actions = actions;
        this.theme = theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, DialogThemeRes.dialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (actions == null) {
            // Re-created without the content and actions that its builder gave it: close.
            dismiss();
            return null;
        }
        return createContent(this, inflater, container, title, message, actions, theme, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    /**
     * Builds the dialog body from the shared layouts. DARK swaps the surface and text colours;
     * NEGATIVE rows use the secondary colour, the others the primary one, and POSITIVE rows are
     * bold. A tap dismisses the dialog first, then hands the action to its listener.
     */
    static View createContent(DialogFragment dialog, LayoutInflater inflater, ViewGroup container, String title,
                              String message, List<DialogAction> actions, DialogTheme theme, int gravity) {
        Context context = inflater.getContext();
        boolean dark = theme == DialogTheme.DARK;
        int textColor = ContextCompat.getColor(context, dark ? ThemeColors.colorSurface : ThemeColors.colorOnSurface);

        ViewGroup root = (ViewGroup) inflater.inflate(DialogLayouts.layoutMain, container, false);
        root.setBackgroundColor(ContextCompat.getColor(context, dark ? ThemeColors.colorOnSurface : ThemeColors.colorSurface));

        View content = inflater.inflate(DialogLayouts.layoutContent, root, false);
        TextView titleView = content.findViewById(R.id.dialog_title);
        titleView.setText(title);
        titleView.setTextColor(textColor);
        TextView messageView = content.findViewById(R.id.dialog_message);
        messageView.setText(message);
        messageView.setTextColor(textColor);
        root.addView(content);

        ViewGroup buttons = (ViewGroup) inflater.inflate(DialogLayouts.layoutButtons, root, false);
        for (DialogAction action : actions) {
            TextView item = (TextView) inflater.inflate(DialogLayouts.layoutItem, buttons, false);
            item.setText(action.getTitle());
            item.setGravity(gravity);
            item.setTextColor(ContextCompat.getColor(context,
                    action.getButton() == DialogButton.NEGATIVE ? ThemeColors.colorSecondary : ThemeColors.colorPrimary));
            if (action.getButton() == DialogButton.POSITIVE) {
                item.setTypeface(Typeface.DEFAULT_BOLD);
            }
            item.setOnClickListener(v -> {
                dialog.dismiss();
                action.getListener().onActionClick(action);
            });
            buttons.addView(item);
        }
        root.addView(buttons);
        return root;
    }
}
