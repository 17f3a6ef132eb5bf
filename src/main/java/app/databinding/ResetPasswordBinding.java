/*
 * Binds the reset-password form to a ResetPasswordViewModel. The two password EditTexts report
 * each text change through TextChangeWatcher objects, and the submit button click goes through a
 * PositionClickListener to the view model's validate. A toolbar_transparent layout is included as
 * a child binding whose invalidation, pending state and lifecycle owner follow this one. Callbacks
 * are attached in executeBindings only after invalidateAll sets bit 0x4, and they read the view
 * model when each event fires, so a later setViewModel needs no reattachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.auth.reset_password.ResetPasswordViewModel;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

public class ResetPasswordBinding extends ResetPasswordBaseBinding implements PositionClickListener.ItemClickListener, TextChangeWatcher.TextChangeListener {

    /**
     * Seven slots: the root at 0, the two fields at 1 and 2, the submit button at 3, the included
     * toolbar at 4 and the two toggle images at 5 and 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers the include under the root at index 0 so its binding lands in slot 4.
        sIncludes.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{4},
                new int[]{R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_password_toggle, 5);
        sViewsWithIds.put(R.id.iv_confirm_password_toggle, 6);
    }

    private final LinearLayout rootLayout;
    private final Button submitButton;
    private final View.OnClickListener submitClickListener;
    private final TextViewBindingAdapter.OnTextChanged passwordWatcher;
    private final TextViewBindingAdapter.OnTextChanged confirmPasswordWatcher;
    /**
     * Bit 0x1 is a toolbar change, 0x2 a new view model and 0x4 a full invalidation; invalidateAll
     * replaces the starting -1.
     */
    private long dirtyFlags = -1L;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the toolbar at id 0; the toggle images come from id-only
        // views and receive no bindings here.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (ToolbarBinding) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
        );
        this.passwordField.setTag(null);
        this.confirmField.setTag(null);
        // Marks the toolbar as contained so a rebind it requests is raised through this binding.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // The source ids 1, 2 and 3 are what the switches in onItemTextChanged and onItemClick use to
        // route each event.
        this.submitClickListener = new PositionClickListener(this, 3);
        this.passwordWatcher = new TextChangeWatcher(this, 1);
        this.confirmPasswordWatcher = new TextChangeWatcher(this, 2);
        // Runs after the listeners exist, because the pass it schedules is what attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        // Field id 0 counts as a change; the bit and the true result let the framework schedule a
        // rebind, in which the toolbar's bindings run.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Keeps the included toolbar on the same lifecycle owner as the form.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts id 15 only; other ids return false.
        if (15 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 drives no view here; setting it still triggers a pass that flushes the
            // toolbar.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemTextChanged(int _sourceId, CharSequence text, int start, int before, int count) {
        // Both cases drop the text when no view model is set; other ids are ignored.
        switch (_sourceId) {
            case 1: {
                final ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNewPasswordChanged(text);
                }
                break;
            }
            case 2: {
                final ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onConfirmPasswordChanged(text);
                }
                break;
            }
        }
    }

    @Override
    public final void onItemClick(int _sourceId, View view) {
        // Ignores the source id, since the submit button is the only click source; a click without
        // a view model does nothing.
        final ResetPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.validate();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a bit set by a concurrent setter is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full invalidation attaches callbacks; each field fills only the on-change slot,
        // leaving the before, after and two-way listeners null.
        if ((dirtyFlags & 0x4L) != 0) {

            // set callbacks
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, this.passwordWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, this.confirmPasswordWatcher, null, null);
            // events
            this.submitButton.setOnClickListener(this.submitClickListener);
        }

        // Runs the toolbar's pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also counts the toolbar's unexecuted changes as pending.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier 0x1 and 0x2 bits are dropped; 0x4 covers all the
            // work done here.
            this.dirtyFlags = 0x4L;
        }
        // Invalidates the child too so both are rebound in the same pass.
        this.toolbarLayout.invalidateAll();

        requestRebind();
    }
}
