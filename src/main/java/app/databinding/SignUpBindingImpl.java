/*
 * Binds the sign-up form. Two EditTexts get text watchers that push each change into
 * SignUpViewModel, and the submit button calls its submit method. The watchers and the click
 * listener are created once in the constructor and attached only when executeBindings sees the
 * invalidate bit 0x4. They read signUpModel at event time, so edits or taps before setViewModel
 * are dropped. The included toolbar_transparent child receives the lifecycle owner and
 * invalidation and is bound after this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.auth.sign_up.SignUpViewModel;

public class SignUpBindingImpl extends SignUpBinding implements PositionClickListener.ItemClickListener, TextChangeWatcher.TextChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 includes toolbar_transparent, whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_transparent"},
            new int[] {4},
            new int[] {R.layout.toolbar_transparent});
        // clickShowCountry and phone get slots 5 and 6 as id-only views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickShowCountry, 5);
        sViewsWithIds.put(R.id.phone, 6);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final Button submitButton;
    private final View.OnClickListener clickListener;
    private final TextViewBindingAdapter.OnTextChanged nameTextWatcher;
    private final TextViewBindingAdapter.OnTextChanged phoneTextWatcher;
    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 and 2 the inputs, 3 the submit button, 4 the toolbar
        // include, and 5 and 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, number 0, which is the toolbar child handled by onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (ToolbarBinding) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[6]
            );
        setContainedBinding(this.toolbarLayout);
        this.phoneInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // The submit listener is tagged 3; onItemClick ignores the position, so the tag does not
        // change its behaviour.
        this.clickListener = new PositionClickListener(this, 3);
        // Flag 1 routes nameInput changes to setFirstName and flag 2 routes phoneInput changes to
        // setLastName, following the switch in onItemTextChanged.
        this.nameTextWatcher = new TextChangeWatcher(this, 1);
        this.phoneTextWatcher = new TextChangeWatcher(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFiledId, Object obj, int fieldId) {
        switch (localFiledId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 on the toolbar child sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any id other than 15 returns false and leaves signUpModel unchanged.
            if (15 == variableId) {
                setViewModel((SignUpViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(SignUpViewModel SignUpModel) {
        this.signUpModel = SignUpModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, because the watchers and the click listener
            // read signUpModel each time they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void onItemTextChanged(int flag, CharSequence textStr, int start, int before, int count) {
        // The CharSequence is passed on as received; start, before and count are not used. Flags
        // other than 1 and 2 do nothing.
        switch(flag) {
            case (1) : {
                // signUpModel
                com.evrivo.glamera.ui.auth.sign_up.SignUpViewModel signUpModel = this.signUpModel;
                // signUpModel != null
                boolean signUpModelJavaLangObjectNull = false;



                signUpModelJavaLangObjectNull = (signUpModel) != (null);
                if (signUpModelJavaLangObjectNull) {



                    signUpModel.setFirstName(textStr);
                }
                break;
            }
            case (2) : {
                // signUpModel
                com.evrivo.glamera.ui.auth.sign_up.SignUpViewModel signUpModel = this.signUpModel;
                // signUpModel != null
                boolean signUpModelJavaLangObjectNull = false;



                signUpModelJavaLangObjectNull = (signUpModel) != (null);
                if (signUpModelJavaLangObjectNull) {



                    signUpModel.setLastName(textStr);
                }
                break;
            }
        }
    }
    @Override
    public final void onItemClick(int position, View v) {
        // signUpModel
        com.evrivo.glamera.ui.auth.sign_up.SignUpViewModel signUpModel = this.signUpModel;
        // signUpModel != null
        boolean signUpModelJavaLangObjectNull = false;



        signUpModelJavaLangObjectNull = (signUpModel) != (null);
        // A tap before setViewModel does not call submit.
        if (signUpModelJavaLangObjectNull) {



            signUpModel.submit();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit attaches the watchers and the click listener, so they are added
        // once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the on-change slot gets a watcher; the before-change, after-change and
            // attribute-change slots are passed null.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, this.phoneTextWatcher, null, null);
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, this.nameTextWatcher, null, null);
        }
        // The toolbar child is bound after this layout on every pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the toolbar child also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to 0x4 alone and invalidates the child, so the next pass reattaches the
            // listeners and rebinds the toolbar.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
