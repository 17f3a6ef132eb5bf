/*
 * Declares the view handles and view-model slot for the add-address form. A concrete subclass
 * passes six text fields and the included toolbar binding into the constructor, which stores them
 * as final fields. The subclass then supplies setViewModel to fill handler and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.AddNewAddressViewModel;

public abstract class AddNewAddressBaseBinding extends ViewDataBinding {
    public final EditText nameField;
    public final EditText phoneField;
    public final EditText addressField;
    public final EditText cityField;
    public final EditText stateField;
    public final EditText zipField;
    public final ToolbarBinding toolbarLayout;

    /**
     * Holds the view model given to setViewModel, so it is null until that call and any subclass
     * code reading it sees null before then.
     */
    protected AddNewAddressViewModel handler;

    protected AddNewAddressBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                       EditText nameField, EditText phoneField, EditText addressField,
                                       EditText cityField, EditText stateField, EditText zipField,
                                       ToolbarBinding toolbarLayout) {
        super(bindingComponent, view, localFieldCount);
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.stateField = stateField;
        this.zipField = zipField;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(AddNewAddressViewModel handler);

}
