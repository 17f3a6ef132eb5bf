/*
 * Declares the abstract binding for a sign-up form, exposing its toolbar include, two inputs and a
 * text view, with the view model kept in a protected field set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.auth.sign_up.SignUpViewModel;

public abstract class SignUpBinding extends ViewDataBinding {
  protected SignUpViewModel signUpModel;
  public final ToolbarBinding toolbarLayout;
  public final EditText nameInput;
  public final EditText phoneInput;
  public final TextView phoneNumberText;

  /**
   * Filled by position: root becomes nameInput and loginText becomes phoneNumberText.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentContainer, ToolbarBinding toolbarInclude, EditText root, EditText phoneInput,
      TextView loginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarInclude;
    this.nameInput = root;
    this.phoneInput = phoneInput;
    this.phoneNumberText = loginText;
  }

  public abstract void setViewModel(SignUpViewModel signUpModel);
}
