/*
 * Abstract binding for a service item, keeping the price, old-price and old-price container views
 * and a Service plus action listener set through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.Service;
import app.favourites.ServiceAdapter;

public abstract class ServiceItemBinding extends ViewDataBinding {
  public final FrameLayout oldPriceContainer;

  public final TextView oldPriceText;

  public final TextView priceText;

  /** Names the favourites adapter uses: the price, the old price and the old-price container. */
  public final TextView addressText, nameText;

  public final FrameLayout container;

  protected Service service;

  protected ServiceAdapter.ServiceActionListener listener;

  protected ServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout oldPriceContainer, TextView oldPriceText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPriceContainer = oldPriceContainer;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    // The aliases share objects with the primary fields: addressText is the price view, nameText
    // the old-price view and container the old-price frame. In ServiceItemBindingImpl, private
    // fields with these same names hide them, so code inside that class reaches different views.
    this.addressText = priceText;
    this.nameText = oldPriceText;
    this.container = oldPriceContainer;
  }

  public abstract void setService(Service service);

  public abstract void setListener(ServiceAdapter.ServiceActionListener listener);
}
