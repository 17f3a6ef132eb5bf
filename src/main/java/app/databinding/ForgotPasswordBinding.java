/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel. The constructor maps the inflated
 * views and creates one text watcher and two click listeners that call back into this object with
 * ids 1 to 3. Setters and the included toolbar set bits in dirtyFlags and request a rebind, and
 * executeBindings attaches the listeners after invalidateAll. Each callback reads viewModel when
 * the event happens, so a model set later needs no re-attachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.auth.forgot_password.ForgotPasswordViewModel;
import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding implements TextChangeWatcher.TextChangeListener, PositionClickListener.ItemClickListener{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Six binding slots; the root at index 0 includes toolbar_transparent, whose binding is
        // placed in slot 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{4}, new int[]{R.layout.toolbar_transparent});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.spinner_country_code, 5);
    }

    private final TextViewBindingAdapter.OnTextChanged callbackSpinner;
    private final View.OnClickListener clickListenerBack;
    private final View.OnClickListener clickListenerSubmit;
    /**
     * Bit 1: the toolbar reported a change; bit 2: setViewModel ran; bit 4: invalidateAll ran.
     */
    private long dirtyFlags;
    private final LinearLayout linearLayout;
    private final Button submitButton;

    public ForgotPasswordBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    private ForgotPasswordBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot order from mapBindings: 0 root layout, 1 logo, 2 email field, 3 submit button, 4
        // toolbar binding, 5 spinner.
        super(component, view, 1, (EditText) bindings[2], (ToolbarBinding) bindings[4], (ImageView) bindings[1], (Spinner) bindings[5]);
        this.dirtyFlags = -1;
        this.emailField.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.logoView.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[0];
        this.linearLayout = linearLayout2;
        linearLayout2.setTag(null);
        Button button = (Button) bindings[3];
        this.submitButton = button;
        button.setTag(null);
        setRootTag(view);
        // These ids come back as the viewId argument of onItemClick and onItemTextChanged: the
        // text watcher uses 2, the submit button 3 and the logo 1.
        this.callbackSpinner = new TextChangeWatcher(this, 2);
        this.clickListenerSubmit = new PositionClickListener(this, 3);
        this.clickListenerBack = new PositionClickListener(this, 1);
        // Replaces the -1 set above with bit 4 alone and schedules the first executeBindings,
        // which attaches the listeners.
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 15 is the only one accepted; false tells the caller the variable does not
        // belong to this binding.
        if (15 != variableId) {
            return false;
        }
        setViewModel((ForgotPasswordViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 does not re-attach the listeners, because executeBindings only checks bit 4
            // for them. The handlers read viewModel when they fire, so they pick up the new model
            // anyway.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemTextChanged(int viewId, CharSequence charSequence, int start, int before, int count) {
        // The viewId is ignored. Every text change in the email field, the only view given this
        // watcher, goes to onPhoneNumberChanged, and nothing happens while viewModel is null.
        boolean handlerPointer0 = false;
        ForgotPasswordViewModel forgotPasswordViewModelOnPhoneNumberChanged = this.viewModel;
        if (forgotPasswordViewModelOnPhoneNumberChanged != null) {
            handlerPointer0 = true;
        }
        if (handlerPointer0) {
            forgotPasswordViewModelOnPhoneNumberChanged.onPhoneNumberChanged(charSequence);
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        boolean handlerPointer0 = false;
        // Id 1 comes from the logo and calls navigateNext, and id 3 comes from the submit button
        // and calls submitPhoneNumber. Any other id does nothing.
        if (viewId != 1) {
            if (viewId == 3) {
                ForgotPasswordViewModel handlerPointer02 = this.viewModel;
                if (handlerPointer02 != null) {
                    handlerPointer0 = true;
                }
                if (handlerPointer0) {
                    handlerPointer02.submitPhoneNumber();
                }
            }
        } else {
            ForgotPasswordViewModel handlerPointer03 = this.viewModel;
            if (handlerPointer03 != null) {
                handlerPointer0 = true;
            }
            if (handlerPointer0) {
                handlerPointer03.navigateNext();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listener wiring depends only on bit 4, so it happens after invalidateAll and not when
        // just the view model or the toolbar changed.
        if ((dirtyFlagsLocal & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, this.callbackSpinner, null, null);
            this.logoView.setOnClickListener(this.clickListenerBack);
            this.submitButton.setOnClickListener(this.clickListenerSubmit);
        }
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR, because bit 4 alone already makes executeBindings do all of
            // its work, so earlier bits can be dropped.
            this.dirtyFlags = 4;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }
}
