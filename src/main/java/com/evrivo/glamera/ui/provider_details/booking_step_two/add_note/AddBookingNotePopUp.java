/*
 * Shows a dialog over a blurred background where the user types a booking note, pre-filled with
 * any earlier note, and passes the trimmed text to a listener. Callers set the activity, the
 * listener and the note before the dialog is created. onCreateDialog inflates the layout and binds
 * the views, the bound buttons route clicks to the two handlers, and onDestroyView releases the
 * binding. A note that is empty or only whitespace shows a toast and keeps the dialog open.
 */
package com.evrivo.glamera.ui.provider_details.booking_step_two.add_note;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.CommonUtils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.Objects;

public class AddBookingNotePopUp extends SupportBlurDialogFragment {

    /**
     * Used only as the context for the empty-note toast.
     */
    private Activity activity;
    private Unbinder unbinder;
    private String note;
    private OnNoteSubmitListener listener;
    @BindView(R.id.et_note)
    EditText etNote;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnNoteSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Read once in onCreateDialog, so it must be set before the dialog is created to show up in
     * the field.
     */
    public void setNote(String note) {
        this.note = note;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return false;
    }

    @Override
    protected boolean isRenderScriptEnable() {
        // RenderScript blurring is on only from API 22 (LOLLIPOP_MR1) upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        @SuppressLint("InflateParams") View v = getActivity().getLayoutInflater().inflate(R.layout.pop_up_add_booking_note, null);
        // Binding fills etNote, so it has to come before the note prefill below. The returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        builder.setView(v);
        AlertDialog dialog = builder.create();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A null or empty note leaves the field as the layout defines it.
        if (this.note != null && !this.note.isEmpty()) {
            etNote.setText(this.note);
        }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears etNote and the button click listeners so they no longer point at this fragment
        // after its view is gone.
        unbinder.unbind();
    }


    @OnClick(R.id.btn_negative)
    void onNegativeClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_positive)
    void onPositiveClicked() {
        // The trimmed text is checked, so "   " counts as empty. The listener also gets the
        // trimmed form, so " hi " arrives as "hi".
        if (this.etNote.getText().toString().trim().isEmpty()) {
            CommonUtils.showToast(activity, getResources().getString(R.string.empty_booking_note));
        } else {
            this.listener.submit(etNote.getText().toString().trim());
            dismiss();
        }
    }

    /**
     * Implemented by the host to receive the submitted note.
     */
    public interface OnNoteSubmitListener {
        void submit(String note);
    }
}
