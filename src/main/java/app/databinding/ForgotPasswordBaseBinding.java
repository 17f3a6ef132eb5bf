/*
 * Declares the view handles of the forgot-password screen (email field, included toolbar binding,
 * logo image and country spinner) and its view-model slot. ForgotPasswordBinding passes the mapped
 * views into this constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordViewModel;

public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {
    public final EditText emailField;
    public final ToolbarBinding toolbarLayout;
    public final ImageView logoView;
    public final Spinner countrySpinner;

    /**
     * Null until setViewModel runs; the subclass's handlers read it when an event fires and skip
     * the call while it is null.
     */
    protected ForgotPasswordViewModel viewModel;

    protected ForgotPasswordBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                        EditText emailField, ToolbarBinding toolbarLayout,
                                        ImageView logoView, Spinner countrySpinner) {
        super(bindingComponent, view, localFieldCount);
        this.emailField = emailField;
        this.toolbarLayout = toolbarLayout;
        this.logoView = logoView;
        this.countrySpinner = countrySpinner;
    }

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
