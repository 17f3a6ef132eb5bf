package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberViewModel;
import com.evrivo.glamera.widget.MaskedEditText;
import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

public class VerifyPhoneNumberBinding2 extends VerifyPhoneNumberBinding implements PositionClickListener.ItemClickListener, TextChangeWatcher.TextChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final Button mboundView6;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar is included into slot 9, and ids titleSend, v_timer_line and change go to
        // slots 10, 11 and 12. Slots 1 to 8 of the 13 hold the digit fields, the timer text and
        // the button.
        sIncludes.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{9}, new int[]{com.evrivo.elixir.R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evrivo.elixir.R.id.titleSend, 10);
        sViewsWithIds.put(com.evrivo.elixir.R.id.v_timer_line, 11);
        sViewsWithIds.put(com.evrivo.elixir.R.id.change, 12);
    }

    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback8;
    private final View.OnClickListener callback9;
    private final TextViewBindingAdapter.OnTextChanged inputWatcher4;
    private final TextViewBindingAdapter.OnTextChanged inputWatcher5;
    private final TextViewBindingAdapter.OnTextChanged inputWatcher6;
    private final TextViewBindingAdapter.OnTextChanged inputWatcher1;
    private final TextViewBindingAdapter.OnTextChanged inputWatcher2;
    private final TextViewBindingAdapter.OnTextChanged inputWatcher3;

    public VerifyPhoneNumberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VerifyPhoneNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is the toolbar binding handled by
        // case 0 of onFieldChange.
        super(bindingComponent, root, 1
                , (TextView) bindings[12]
                , (MaskedEditText) bindings[5]
                , (MaskedEditText) bindings[1]
                , (MaskedEditText) bindings[4]
                , (MaskedEditText) bindings[2]
                , (MaskedEditText) bindings[6]
                , (MaskedEditText) bindings[3]
                , (ToolbarBinding) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (View) bindings[11]
        );

        // These calls clear the binding tags that mapBindings used to find the views.
        this.codeInput.setTag(null);
        this.firstDigitInput.setTag(null);
        this.secondDigitInput.setTag(null);
        this.thirdDigitInput.setTag(null);
        this.fourthDigitInput.setTag(null);
        this.fifthDigitInput.setTag(null);
        setContainedBinding(this.toolbarLayout);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This button comes from slot 8, and its taps reach onItemClick as position 8 (verify).
        this.mboundView6 = (Button) bindings[8];
        this.mboundView6.setTag(null);
        this.timerText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.callback8 = new PositionClickListener(this, 7);
        // Watcher names do not match their positions; the digit a field feeds is decided by the
        // position passed here and the switch in onItemTextChanged.
        this.inputWatcher4 = new TextChangeWatcher(this, 5);
        this.inputWatcher5 = new TextChangeWatcher(this, 3);
        this.inputWatcher6 = new TextChangeWatcher(this, 1);
        this.inputWatcher1 = new TextChangeWatcher(this, 2);
        // Position 8 is the button's tap, which onItemClick handles as verify.
        this.callback9 = new PositionClickListener(this, 8);
        this.inputWatcher2 = new TextChangeWatcher(this, 6);
        this.inputWatcher3 = new TextChangeWatcher(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x4, the one own bit executeBindings tests. So watchers and
            // listeners are attached after invalidateAll, not after setViewModel.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((VerifyPhoneNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VerifyPhoneNumberViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // No view is bound from the model. It is read only when text changes or a tap arrives, so
        // the new model takes effect at the next event.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so its observation follows this screen.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePhoneInput((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePhoneInput(ToolbarBinding object, int fieldId) {
        // Only fieldId 0 from the toolbar binding marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits in one locked step means a setter called during the
            // pass marks its bit again for the next pass.
            mDirtyFlags = 0;
        }
        // Each setTextWatcher call supplies only the on-change callback and leaves the before and
        // after callbacks and the inverse listener null. Text therefore flows from the fields into
        // the view model, but nothing writes it back into the fields.
        if ((dirtyFlags & 0x4L) != 0) {

            // Position N feeds digit N: firstDigitInput 1, thirdDigitInput 2, fifthDigitInput 3,
            // secondDigitInput 4 (the screen's focus order), codeInput 5, fourthDigitInput 6.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) this.inputWatcher4, (TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.firstDigitInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) this.inputWatcher6, (TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.secondDigitInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) this.inputWatcher3, (TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.thirdDigitInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) this.inputWatcher1, (TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.fourthDigitInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) this.inputWatcher2, (TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.fifthDigitInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) this.inputWatcher5, (TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
            this.mboundView6.setOnClickListener(callback9);
            this.timerText.setOnClickListener(callback8);
        }
        // The toolbar's pending work runs on every pass, even when none of this binding's own bits
        // were set.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemTextChanged(int position, CharSequence value, int start, int before, int count) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberViewModel viewModel = mViewModel;


        // The watcher's position selects the digit setter. For example, typing in thirdDigitInput
        // reaches its watcher with position 2, which lands in case 2 and calls setSecondDigit. A
        // position outside 1 to 6 matches no case and is ignored. Only value is forwarded; start,
        // before and count are unused.
        switch (position) {
            case 1: {
                // With no view model set, the text change is dropped and nothing is kept for
                // later.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.setFirstDigit(((java.lang.CharSequence) (value)));
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.setSecondDigit(((java.lang.CharSequence) (value)));
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.setThirdDigit(((java.lang.CharSequence) (value)));
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.setFourthDigit(((java.lang.CharSequence) (value)));
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.setFifthDigit(((java.lang.CharSequence) (value)));
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.setSixthDigit(((java.lang.CharSequence) (value)));
                }
                break;
            }
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberViewModel viewModel = mViewModel;


        // Positions 7 and 8 come from the two click listeners, and any other position does
        // nothing. With no view model set, the tap is dropped.
        switch (position) {
            // resend
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.resend();
                }
                break;
            }
            // verify
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.verify();
                }
                break;
            }
        }
    }
}
