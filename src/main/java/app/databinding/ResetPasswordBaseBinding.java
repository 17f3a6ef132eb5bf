/*
 * Declares the view handles of the reset-password screen, two password fields with an icon each
 * plus the included toolbar binding, and its view-model slot. A subclass passes the mapped views
 * into the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordViewModel;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding {

    public final EditText passwordField;
    public final EditText confirmField;
    public final ToolbarBinding toolbarLayout;
    public final ImageView showPasswordIcon;
    public final ImageView showConfirmIcon;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected ResetPasswordViewModel viewModel;

    protected ResetPasswordBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                       EditText passwordField, EditText confirmField,
                                       ToolbarBinding toolbarLayout, ImageView showPasswordIcon,
                                       ImageView showConfirmIcon) {
        super(bindingComponent, view, localFieldCount);
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.toolbarLayout = toolbarLayout;
        this.showPasswordIcon = showPasswordIcon;
        this.showConfirmIcon = showConfirmIcon;
    }

    public abstract void setViewModel(ResetPasswordViewModel viewModel);
}
