/*
 * Wires the note dialog's views to it. It looks up the note field and both buttons in the inflated
 * layout, routes button clicks to the dialog's handlers, and undoes all of this in unbind.
 * ButterKnife.bind in onCreateDialog returns this object as the Unbinder.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_two.add_note;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrivo.elixir.R;

public class AddBookingNotePopUp_ViewBinding implements Unbinder {
    private AddBookingNotePopUp target;

    private View view2;
    private View view3;

    public AddBookingNotePopUp_ViewBinding(final AddBookingNotePopUp target, View source) {
        this.target = target;

        // The description string names the field or method in the error raised when the id is
        // missing from the layout.
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);

        view2 = Utils.findRequiredView(source, R.id.btn_negative, "method 'onNegativeClicked'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap runs the handler once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeClicked();
            }
        });

        view3 = Utils.findRequiredView(source, R.id.btn_positive, "method 'onPositiveClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddBookingNotePopUp target = this.target;
        // Target is cleared on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNote = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
