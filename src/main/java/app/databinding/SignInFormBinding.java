/*
 * Binds a sign-in form made of an input field, a logo image, a submit button and an included
 * toolbar inside a ConstraintLayout root. setViewModel keeps the view model in the listener field,
 * which is read only when an event fires. The two click callbacks and the text watcher reach it
 * through onItemClick and onItemTextChanged, with no rebind needed. executeBindings attaches those
 * handlers on a full invalidation and then runs the toolbar's own bindings. The lifecycle owner,
 * invalidation and pending state are passed on to the toolbar alongside this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.auth.sign_in.SignInViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SignInFormBinding extends SignInBaseBinding implements PositionClickListener.ItemClickListener, TextChangeWatcher.TextChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    private final Button mSubmitButton;
    private final View.OnClickListener mCallbackSubmit;
    private final View.OnClickListener mCallbackBack;
    private final TextViewBindingAdapter.OnTextChanged mTextAttrChanged;
    /**
     * Starts as all bits set so the first executeBindings() pass treats every field as dirty.
     */
    private long mDirtyFlags = -1L;

    /**
     * fieldId 0 from the toolbar include sets bit 0x1 and asks for a rebind, while other fieldIds
     * return false.
     */
    private boolean onChangeToolbarState(ToolbarBinding toolbarBinding, int fieldId) {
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
        switch (localFieldId) {
            case 0:
                return onChangeToolbarState((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted. Any other id returns false, and a value of the wrong type fails
        // on its cast.
        if (15 == variableId) {
            setViewModel((SignInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SignInViewModel viewModel) {
        // Bit 0x2 is set, but executeBindings tests only 0x4, so a new view model changes no
        // views. The callbacks pick it up from the field on their next event.
        this.listener = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemTextChanged(int localFieldId, CharSequence text, int start, int before, int count) {
        SignInViewModel viewModel = listener;
        if (viewModel != null) {
            viewModel.onPhoneNumberChanged(text);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Id 1 is the callback on the logo and id 3 the one on the submit button. Any other id,
        // including the text watcher's 2, does nothing, and with no view model set the clicks are
        // dropped.
        switch (id) {
            case 1:
                SignInViewModel viewModel = listener;
                if (viewModel != null) {
                    viewModel.openCountryPicker();
                }
                break;
            case 3:
                viewModel = listener;
                if (viewModel != null) {
                    viewModel.submitPhoneNumber();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only when bit 0x4 is set, which invalidateAll() sets on each full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the on-text-changed slot is filled; the before, after and attribute-change
            // slots stay null.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, mTextAttrChanged, null, null);
            logo.setOnClickListener(mCallbackSubmit);
            mSubmitButton.setOnClickListener(mCallbackBack);
        }
        // This runs even when no local bit was set, so toolbar changes reach its views on every
        // pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public SignInFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 logo, 2 input, 3 button, 4 toolbar include, with 5 and 6 found by
        // id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SignInFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (EditText) bindings[2],
                (ToolbarBinding) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (Spinner) bindings[6]);
        this.emailInput.setTag(null);
        // The toolbar include is registered before the listeners are created and before invalidateAll() forces
        // the first rebind.
        setContainedBinding(toolbar);
        this.logo.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSubmitButton = ((Button) bindings[3]);
        this.mSubmitButton.setTag(null);
        setRootTag(root);
        // These ids are the ones onItemClick and onItemTextChanged switch on; changing one here needs
        // the matching change there.
        mCallbackSubmit = new PositionClickListener(this, 1);
        mTextAttrChanged = new TextChangeWatcher(this, 2);
        mCallbackBack = new PositionClickListener(this, 3);
        invalidateAll();
    }

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{4}, new int[]{R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        // line1 and the country spinner are looked up by id into slots 5 and 6, and unlike the
        // tagged views they get no setTag(null).
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.spinner_country_code, 6);
    }

}
