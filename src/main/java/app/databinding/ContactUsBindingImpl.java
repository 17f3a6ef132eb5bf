/*
 * Binds a contact form screen in which four text fields and a submit button talk to a
 * ContactUsViewModel, with a transparent toolbar layout included as a child binding. Each field
 * gets its own text watcher, whose int flag tells onItemTextChanged which view-model method
 * receives the new text; the button's click calls validateAndSubmit. Listeners are attached in
 * executeBindings only when the invalidate-all bit is set, and every pass also runs the toolbar's
 * pending bindings. Calls into the view model are skipped while it is null, so text typed before a
 * model is set is not forwarded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.profile.about.contact_us.ContactUsViewModel;

public class ContactUsBindingImpl extends ContactUsBinding implements PositionClickListener.ItemClickListener, TextChangeWatcher.TextChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final TextViewBindingAdapter.OnTextChanged mCallback2;
    private final TextViewBindingAdapter.OnTextChanged mCallback3;
    private final TextViewBindingAdapter.OnTextChanged mCallback4;
    private final TextViewBindingAdapter.OnTextChanged mCallback5;
    static {
        // There are seven slots in total. The toolbar_transparent layout is included inside slot 0
        // (the root), and its binding lands in slot 6, which the constructor casts to
        // ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_transparent"},
            new int[] {6},
            new int[] {R.layout.toolbar_transparent });
        sViewsWithIds = null;
    }

    public ContactUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching the included toolbar, which
        // matches case 0 in onFieldChange. The edit texts are passed up in slot order 2, 1, 4, 3,
        // so the parent's parameter order, not the slot numbers, decides which field each becomes.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (ToolbarBinding) bindings[6]
            );
        this.etOldPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etText.setTag(null);
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 5);
        // The four watchers carry flags 3, 4, 1 and 2, and executeBindings pairs each with a
        // field. For example, typing in etOldPassword fires mCallback5, whose flag 2 leads
        // onItemTextChanged to call onDeptEmailChanged.
        mCallback2 = new TextChangeWatcher(this, 3);
        mCallback3 = new TextChangeWatcher(this, 4);
        mCallback4 = new TextChangeWatcher(this, 1);
        mCallback5 = new TextChangeWatcher(this, 2);
        // Invalidate All
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 counts as a toolbar change: it sets bit 0x1 and returns true. Any other
        // id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar, and no other observed field exists, so every
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so it observes with the same lifecycle as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only variable this layout accepts; other ids return false without side
        // effects.
        if (15 == variableId) {
            setViewModel((ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactUsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 records the new model, but executeBindings tests only 0x4. Setting a model
            // therefore schedules a pass without reattaching listeners, and the callbacks read
            // this.viewModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemTextChanged(int flag, CharSequence text, int start, int before, int count) {
        // Flags 1 to 4 map to sender name, department email, mobile number and message. An unknown
        // flag matches no case and does nothing.
        switch(flag) {
            case 1:
                {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel
                        ContactUsViewModel viewModel = this.viewModel;



                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onSenderNameChanged(text);
                        }
                    break;
                }
            case 2:
                {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel
                        ContactUsViewModel viewModel = this.viewModel;



                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onDeptEmailChanged(text);
                        }
                    break;
                }
            case 3:
                {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel
                        ContactUsViewModel viewModel = this.viewModel;



                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onMobileNumberChanged(text);
                        }
                    break;
                }
            case 4:
                {
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel
                        ContactUsViewModel viewModel = this.viewModel;



                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onMessageChanged(text);
                        }
                    break;
                }
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
            // viewModel
            ContactUsViewModel viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // A null model turns the button tap into a no-op.
                viewModel.validateAndSubmit();
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them under the lock lets a setter that runs during the
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        // For example, after construction mDirtyFlags is 0x4, so the first pass attaches all five
        // listeners. A later setViewModel leaves only 0x2 set, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etOldPassword, null, mCallback5, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, mCallback4, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, mCallback3, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etText, null, mCallback2, null, null);
            this.mboundView5.setOnClickListener(mCallback1);
        }
        // This runs outside the flag test, so the toolbar's own pending changes are applied on
        // every pass of this binding.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single invalidate-all bit, then invalidates the
            // toolbar so both rebind together.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
