/*
 * Connects the chooser pop-up's views and clicks to its fields: the constructor looks up the
 * title, hint and recycler views, throwing if any is missing or of the wrong type, and wires both
 * the close button and the container to onCloseClicked. unbind reverses this, clearing the fields
 * and click listeners, and may run only once.
 */
package com.evrivo.glamera.utils.action_chooser_pop_up;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrivo.elixir.R;

public class ActionChooserPopUp_ViewBinding implements Unbinder {
  private ActionChooserPopUp target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View closeButton;

  private View popUpContainer;

  public ActionChooserPopUp_ViewBinding(final ActionChooserPopUp target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    closeButton = view;
    // The debouncing listener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_up_container, "method 'onCloseClicked'");
    popUpContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActionChooserPopUp target = this.target;
    // target is set to null just below, so a second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.recyclerView = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    popUpContainer.setOnClickListener(null);
    popUpContainer = null;
  }
}
