/*
 * Base binding for the address-location screen. It holds final references to the screen's views,
 * fixed once at construction, and a protected view model that a subclass stores and reacts to
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.select_address_location.SelectAddressLocationViewModel;

public abstract class AddressLocationBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time rather than copying it into views, so it may be null
   * until setViewModel runs.
   */
  protected SelectAddressLocationViewModel mViewModel;

  public final EditText searchInput;

  public final ImageView pinImage;

  public final RelativeLayout mapContainer;

  public final LinearLayout permissionView;

  public final TextView pinHint;

  public final Button requestPermissionButton;

  protected AddressLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView pinImage, RelativeLayout mapContainer,
      LinearLayout permissionView, ImageView pin, TextView pinHint, Button requestPermissionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.pinImage = pinImage;
    this.mapContainer = mapContainer;
    this.permissionView = permissionView;
    this.pinHint = pinHint;
    this.requestPermissionButton = requestPermissionButton;
  }

  /**
   * Implementations store the model and mark the binding as pending; AddressLocationBindingImpl
   * does this with its 0x1 flag.
   */
  public abstract void setViewModel(SelectAddressLocationViewModel viewModel);
}
