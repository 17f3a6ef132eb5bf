/*
 * Declares the abstract binding for an invoice screen. Its constructor receives views from a
 * subclass constructor and publishes most of them as public final fields. The invoice result sits
 * in a protected field set through setInvoice. The listener setter takes a BookingViewModel, but
 * no field for it is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingViewModel;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;

public abstract class InvoiceBinding extends ViewDataBinding {
  protected InvoiceOneResponse.Result invoice;
  public final TextView invoiceDateText;
  public final LoadingStateBinding toolbarInclude;
  public final NestedScrollView scrollView;
  public final TextView invoiceNumberText;
  public final TextView providerNameText;
  public final TextView providerAddressText;
  public final TextView paymentMethodText;
  public final RecyclerView servicesList;
  public final TextView subtotalText;
  public final ToolbarBinding toolbar;
  public final TextView totalText;

  /**
   * Fields are filled by position, not by parameter name: loadingStateInclude becomes
   * toolbarInclude, toolbarInclude becomes toolbar and root becomes scrollView, so callers must
   * pass views in exactly this order.
   */
  protected InvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView invoiceDateText, LoadingStateBinding loadingStateInclude, NestedScrollView root, TextView invoiceNumberText, TextView providerNameText, TextView providerPhoneText, TextView providerAddressText, ImageView providerImage, TextView paymentMethodText, RecyclerView servicesRecyclerView, TextView subtotalText, ToolbarBinding toolbarInclude, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceDateText = invoiceDateText;
    this.toolbarInclude = loadingStateInclude;
    this.scrollView = root;
    this.invoiceNumberText = invoiceNumberText;
    this.providerNameText = providerNameText;
    this.providerAddressText = providerAddressText;
    this.paymentMethodText = paymentMethodText;
    this.servicesList = servicesRecyclerView;
    this.subtotalText = subtotalText;
    this.toolbar = toolbarInclude;
    this.totalText = totalText;
  }

  public abstract void setInvoice(InvoiceOneResponse.Result invoice);

  public abstract void setListener(BookingViewModel listener);
}
