/*
 * Binds the change-password screen to its view model by forwarding input rather than displaying
 * data. Text typed into the two password fields reaches onItemTextChanged through
 * TextChangeWatcher instances, whose callback ids (1 and 2) pick the view-model setter. A click on
 * the button reaches onItemClick, which calls onSubmit. The watchers and the click listener are
 * attached only when bit 0x4 is set, and each handler reads viewModel at event time, so setting
 * the view model later needs no view rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordViewModel;

public class ChangePasswordBinding2 extends ChangePasswordBinding implements TextChangeWatcher.TextChangeListener,
        PositionClickListener.ItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds one include, the transparent toolbar, at slot 4. The
        // new-password toggle image is found by id into slot 5, giving 6 slots with the root, the
        // two inputs and the button.
        sIncludes.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {4}, new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_password_toggle, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView3;
    // listeners
    private final TextViewBindingAdapter.OnTextChanged mOldPasswordListener;
    private final TextViewBindingAdapter.OnTextChanged mNewPasswordListener;
    private final View.OnClickListener mToggleListener;

    public ChangePasswordBinding2(
            @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding2(final androidx.databinding.DataBindingComponent bindingComponent,
                                   final View root,
                                   final Object[] bindings) {
        // Slots 1 and 2 are the current and new password inputs, 4 the toolbar include and 5 the
        // toggle image; slot 3, the button, is kept only here, in mboundView3.
        super(bindingComponent, root, 1, (android.widget.EditText) bindings[1],
                (android.widget.EditText) bindings[2], (ToolbarBinding) bindings[4],
                (android.widget.ImageView) bindings[5]);
        this.currentPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mOldPasswordListener = new app.listener.TextChangeWatcher(this, 1);
        mNewPasswordListener = new app.listener.TextChangeWatcher(this, 2);
        mToggleListener = new app.listener.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit tested in executeBindings; the toolbar bit
                // 0x1 and the view-model bit 0x2 cause no view work here.
                mDirtyFlags = 0x4L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 15 is accepted, as the view model; any other id returns false.
            if (15 == variableId) {
                setViewModel((ChangePasswordViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable final ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. The null arguments to setTextWatcher
        // leave the before-change, after-change and attribute-change hooks unset, so only
        // on-text-changed events reach mOldPasswordListener and mNewPasswordListener.
        if ((dirtyFlags & 0x4L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput,
                null, mOldPasswordListener,
                null,
                null);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput,
                null, mNewPasswordListener,
                null,
                null);
                this.mboundView3.setOnClickListener(mToggleListener);
        }
        // The toolbar include is bound on every pass, not just when a bit was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemTextChanged(final int callbackId, final CharSequence value, final int start,
                                    final int before, final int count) {
        com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectnull2 = false;
        boolean viewModelJavaLangObjectnull3 = false;

        // Case 1 comes from the current-password input and case 2 from the new-password input;
        // unknown ids and a null view model do nothing.
        switch(callbackId) {
            case 1: {
                viewModelJavaLangObjectnull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectnull3) {



                    viewModel.setOldPassword(
                        value);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectnull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectnull2) {



                    viewModel.setNewPassword(
                        value);
                }
                break;
            }
        }
    }
    @Override
    public final void onItemClick(final int callbackId, final View view) {
        com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectnull = false;

        // Any click routed here submits, because callbackId is not checked; a null view model
        // makes the click a no-op.
        viewModelJavaLangObjectnull = (viewModel) != (null);
        if (viewModelJavaLangObjectnull) {




            viewModel.onSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
