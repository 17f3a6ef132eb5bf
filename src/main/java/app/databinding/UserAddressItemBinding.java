/*
 * Declares an address row binding: typed references to the title, phone, city and street texts and
 * the container layout, plus bindable fields for the UserAddress, its action listener and the row
 * position. The three setters are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.UserAddress;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesAdapter;

public abstract class UserAddressItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView streetText;
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected UserAddress address;
    @Bindable
    protected UserAddressesAdapter.OnAddressActionListener listener;
    /**
     * Boxed Integer, so the position stays null until it is set.
     */
    @Bindable
    protected Integer position;

    /**
     * localFieldCount goes to ViewDataBinding. Each view is stored in the field of the same name
     * without a null check.
     */
    protected UserAddressItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                     TextView phoneText, TextView cityText, TextView streetText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.phoneText = phoneText;
        this.cityText = cityText;
        this.streetText = streetText;
        this.container = container;
    }

    public abstract void setAddress(@Nullable UserAddress address);

    public abstract void setListener(@Nullable UserAddressesAdapter.OnAddressActionListener listener);

    public abstract void setPosition(@Nullable Integer position);

}
