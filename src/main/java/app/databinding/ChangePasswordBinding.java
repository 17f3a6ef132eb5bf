/*
 * Abstract data binding for the change-password screen. It holds the two password inputs, the
 * included toolbar binding and the visibility toggle image, and declares the view-model setter
 * that a subclass implements.
 */
package app.databinding;

import android.view.View;

public abstract class ChangePasswordBinding extends androidx.databinding.ViewDataBinding {
    // fields to hold the View subtags which have ids
    public final android.widget.EditText currentPasswordInput;
    public final android.widget.EditText newPasswordInput;
    public final app.databinding.ToolbarBinding toolbarLayout;
    public final android.widget.ImageView passwordToggle;
    // variable to hold the variables.
    protected com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordViewModel viewModel;

    protected ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText oldPasswordInput
        , android.widget.EditText newPasswordInput
        , app.databinding.ToolbarBinding toolbarLayout
        , android.widget.ImageView visibilityToggle
    ) {
        super(bindingComponent, root, localFieldCount);
        // The parameter oldPasswordInput is stored as currentPasswordInput, and visibilityToggle
        // is stored as passwordToggle. Callers must pass the views in the declared parameter
        // order, because the two EditTexts share a type and a swap would still compile.
        this.currentPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.toolbarLayout = toolbarLayout;
        this.passwordToggle = visibilityToggle;
    }
    public abstract void setViewModel(com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordViewModel viewModel);
}
