/*
 * Shows a list of ChooserActions in a blurred, full-screen dialog and reports the one the user
 * taps. The opener sets the actions, title, hint and selection listener before the dialog is
 * created; onCreateDialog inflates the layout, binds views through ButterKnife, fills the texts
 * and builds the recycler. A tapped row calls chooseDelayed, which detaches the adapter's listener
 * and, after 500 ms, passes the type to the selection listener and dismisses. Tapping the close
 * button or the container also dismisses, and onDestroyView detaches the adapter and unbinds the
 * views.
 */
package com.evrivo.glamera.utils.action_chooser_pop_up;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ChooserAction;
import com.evrivo.glamera.utils.ViewUtils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.List;
import java.util.Objects;

public class ActionChooserPopUp extends SupportBlurDialogFragment {

    /**
     * Allows handling of the selected option from the user
     */
    public interface ActionSelectListener {

        void onActionSelected(int type);
    }
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_hint) TextView tvHint;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private List<ChooserAction> actions;
    private Unbinder unbinder;
    private ActionChooserAdapter adapter;
    /**
     * Called without a null check in notifyChosen, so it must be set before any row can be tapped.
     */
    private ActionSelectListener selectionListener;
    private String title;
    private String hint;

    public void setActions(List<ChooserAction> actions) {
        this.actions = actions;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSelectionListener(ActionSelectListener listener) {
        this.selectionListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void notifyChosen(int type) {
        // Reports first, then closes through the same path as the close button.
        selectionListener.onActionSelected(type);
        onCloseClicked();
    }

    private void chooseDelayed(int type) {
        releaseAdapter();
        // A Handler built with no arguments posts to the looper of the calling thread, here the
        // one that handled the row click.
        new Handler().postDelayed(() -> notifyChosen(type), 500);

    }

    private void setupRecycler() {
        ViewUtils.setupLinearLayout(recyclerView, true);
        adapter = new ActionChooserAdapter(actions);
        // Row ids come from each action's type, through the adapter's getItemId.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // A row tap reaches chooseDelayed, not the selection listener directly.
        adapter.setListener(this::chooseDelayed);
    }

    private void bindTexts() {
        // A null or empty title or hint leaves whatever text the layout already shows.
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        }

        if (hint != null && !hint.isEmpty()) {
            tvHint.setText(hint);
        }
    }

    private void releaseAdapter() {
        if (adapter != null) {
            adapter.clearListener();
        }
    }

    @Override
    protected boolean isActionBarBlurred() {
        return false;
    }

    @Override
    protected boolean isDimmingEnable() {
        return true;
    }

    @Override
    protected boolean isRenderScriptEnable() {
        // RenderScript blur is used only on API 22 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @OnClick({R.id.btn_close, R.id.pop_up_container})
    void onCloseClicked() {
        releaseAdapter();
        dismiss();
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws if there is no activity, so the unchecked getActivity() on the
        // next line cannot be null.
        Context context = Objects.requireNonNull(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_up_action_chooser, null);
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside or pressing back also closes the dialog, without going through
        // onCloseClicked.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing over the blur.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        bindTexts();
        // Re-created by the system without the actions and listener that its opener set: close.
        if (actions == null) dismiss(); else setupRecycler();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseAdapter();
        // Unbinding a second time throws, so this must run once for each binding made in
        // onCreateDialog.
        unbinder.unbind();

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen in both directions.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
