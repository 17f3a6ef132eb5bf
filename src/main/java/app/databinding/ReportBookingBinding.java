/*
 * Abstract binding for the report-booking screen, exposing the comment field, the included
 * toolbar's binding and the recycler view, with a view-model slot set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingViewModel;

public abstract class ReportBookingBinding extends ViewDataBinding {
  public final EditText comment;

  /**
   * A nested binding, not a view; the subclass registers it so it rebinds along with this one.
   */
  public final ToolbarBinding toolbar;

  public final RecyclerView recyclerView;

  protected ReportBookingViewModel report;

  protected ReportBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText comment, ToolbarBinding toolbar, RecyclerView recyclerView, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ReportBookingViewModel viewModel);
}
