/*
 * Robolectric tests that build a dialog through DialogBuilder, show it on a themed host activity
 * and inspect the single fragment it adds. The show helper drives the main looper until the
 * fragment transaction has run. Each action records its own title in a shared list, so a test can
 * see which callback a tap ran. The tests check the fragment type each DialogStyle yields, the row
 * text, gravity and colour, tap handling, and that no fragment remains after the activity is
 * recreated.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evrivo.elixir.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import dialog.actions.DialogAction;
import dialog.fragments.AlertDialogFragment;
import dialog.fragments.BottomSheetAlertFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogBuilderTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the activity and the fragments it hosts
            // are styled with R.style.AppTheme when their views are created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Builds a fresh activity on each call, so fragments from earlier calls never show up in the
     * count below.
     */
    private static DialogFragment show(DialogStyle style, List<String> picked) {
        AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        DialogBuilder builder = new DialogBuilder("Photo", "Pick a source", style);
        builder.addAction(new DialogAction("Gallery", DialogButton.DEFAULT, action -> picked.add(action.getTitle())));
        builder.addAction(new DialogAction("Cancel", DialogButton.NEGATIVE, action -> picked.add(action.getTitle())));
        builder.show(activity);
        // Idling the main looper lets the pending fragment transaction commit; without it
        // getFragments would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        return (DialogFragment) fragments.get(0);
    }

    /**
     * Assumes the fragment's root is a ViewGroup whose child at index 1 holds one view per action,
     * in the order the actions were added; a different layout fails here with a
     * ClassCastException.
     */
    private static ViewGroup actionRows(DialogFragment dialog) {
        ViewGroup root = (ViewGroup) dialog.getView();
        return (ViewGroup) root.getChildAt(1);
    }

    @Test
    public void iosStyleShowsABottomSheetAndRunsTheTappedAction() {
        List<String> picked = new ArrayList<>();
        DialogFragment dialog = show(DialogStyle.IOS, picked);

        assertTrue(dialog instanceof BottomSheetAlertFragment);
        assertEquals("Photo", ((TextView) dialog.getView().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Pick a source", ((TextView) dialog.getView().findViewById(R.id.dialog_message)).getText().toString());
        ViewGroup rows = actionRows(dialog);
        assertEquals(2, rows.getChildCount());
        TextView gallery = (TextView) rows.getChildAt(0);
        assertEquals("Gallery", gallery.getText().toString());
        // The mask keeps only the horizontal bits, including the relative START/END flag, so for
        // example CENTER_HORIZONTAL | CENTER_VERTICAL compares as CENTER_HORIZONTAL.
        assertEquals(Gravity.CENTER_HORIZONTAL, gallery.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        gallery.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Gallery"), picked);
        // getDialog returns null once the fragment's dialog is gone, so this also checks that the
        // tap dismissed the sheet.
        assertNull(dialog.getDialog());
    }

    @Test
    public void dialogStyleShowsAnAlertWithColouredButtons() {
        List<String> picked = new ArrayList<>();
        DialogFragment dialog = show(DialogStyle.DIALOG, picked);

        assertTrue(dialog instanceof AlertDialogFragment);
        TextView cancel = (TextView) actionRows(dialog).getChildAt(1);
        View root = dialog.getView();
        assertEquals(root.getResources().getColor(R.color.colorSecondary, null), cancel.getCurrentTextColor());
        // Gravity.END carries the relative flag, which the mask keeps, so a plain RIGHT gravity
        // would not match.
        assertEquals(Gravity.END, cancel.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Cancel"), picked);
    }

    @Test
    public void aShownDialogClosesWhenItsScreenIsRecreated() {
        // Both styles run in one test, and the style name is the assertion message, so a failure
        // names the style that broke.
        for (DialogStyle style : new DialogStyle[]{DialogStyle.DIALOG, DialogStyle.IOS}) {
            ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
            new DialogBuilder("Photo", "Pick a source", style).show(controller.get());
            shadowOf(Looper.getMainLooper()).idle();
            // recreate destroys the activity and builds a new one, so the check below reads the
            // fragment manager of the replacement activity.
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(style.name(), controller.get().getSupportFragmentManager().getFragments().isEmpty());
        }
    }
}
