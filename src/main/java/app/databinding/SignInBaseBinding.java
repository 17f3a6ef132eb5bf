/*
 * Declares the sign-in screen binding: typed references to the email input, the included toolbar
 * binding, the logo and the role spinner, plus a bindable SignInViewModel held in the field named
 * listener. setViewModel is left to a concrete subclass, and the constructor passes the local
 * field count up to ViewDataBinding before assigning the four view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.auth.sign_in.SignInViewModel;

public abstract class SignInBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText emailInput;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final Spinner roleSpinner;

    @Bindable
    protected SignInViewModel listener;

    protected SignInBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText emailInput,
                                ToolbarBinding toolbar, ImageView logo, TextView phoneText, Spinner roleSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.toolbar = toolbar;
        this.logo = logo;
        this.roleSpinner = roleSpinner;
    }

    public abstract void setViewModel(@Nullable SignInViewModel listener);

}
