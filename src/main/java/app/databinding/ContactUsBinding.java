/*
 * Abstract base for the contact-us screen binding. It stores four edit texts and an included
 * toolbar binding, all given to the constructor, and a nullable view model that subclasses set
 * through setViewModel. The view fields are final, so a subclass must supply every view at
 * construction; nothing here reads or binds their contents.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.ui.profile.about.contact_us.ContactUsViewModel;

public abstract class ContactUsBinding extends ViewDataBinding {
	// views
	public final EditText etOldPassword;
	public final EditText etNewPassword;
	public final EditText etConfirmPassword;
	public final EditText etText;
	public final ToolbarBinding toolbar;
	// variables
    @Nullable
	protected ContactUsViewModel viewModel;

	protected ContactUsBinding(final Object bindingComponent, final View root,
	                           final int localFieldCount, final EditText etOldPassword,
	                           final EditText etNewPassword, final EditText etConfirmPassword,
	                           final EditText etText, final ToolbarBinding toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.etOldPassword = etOldPassword;
		this.etNewPassword = etNewPassword;
		this.etConfirmPassword = etConfirmPassword;
		this.etText = etText;
		this.toolbar = toolbar;
	}
    // variable setters
	public abstract void setViewModel(@Nullable final ContactUsViewModel ViewModel);
}
