/*
 * Binds the cancel-booking screen: it maps the inflated views into fields, nests a toolbar binding
 * and forwards user input to a CancelBookingViewModel kept in cancelHandler. Typing in searchInput
 * reaches onItemTextChanged through a TextChangeWatcher, and cancel-button clicks reach
 * onItemClick through a PositionClickListener. Both callbacks read the view model when the event
 * fires, so changing the model needs no view rebind. mDirtyFlags uses bit 0x1 for toolbar changes,
 * 0x2 for a new view model and 0x4 for full invalidation. executeBindings acts only on 0x4, then
 * runs the toolbar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancelBookingViewModel;

public class CancelBookingBinding2 extends CancelBookingBinding implements PositionClickListener.ItemClickListener, TextChangeWatcher.TextChangeListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The root layout in slot 0 includes the toolbar_transparent layout,
        // and that layout's binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {3},
            new int[] {R.layout.toolbar_transparent});
        // These views are found by view id rather than by binding tag: the recycler goes in slot 4
        // and the explanation text in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_explain, 5);
    }
    private final Button cancelButton;
    private final LinearLayout rootLayout;
    private final View.OnClickListener cancelClickListener;
    private final TextViewBindingAdapter.OnTextChanged mOnTextChangedListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CancelBookingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CancelBookingBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding. Slots 1, 3, 4 and 5
        // feed the superclass fields.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (ToolbarBinding) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        this.searchInput.setTag(null);
        // Registers the toolbar as local field 0, so its property changes arrive in onFieldChange.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (Button) bindings[2];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mOnTextChangedListener = new TextChangeWatcher(this, 1);
        cancelClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped. 0x4 alone
                // is enough to make executeBindings reattach both listeners.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the only id handled. Any other id returns false, so the caller knows
        // nothing was set.
        if (15 == variableId) {
            setViewModel((CancelBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelBookingViewModel ViewModel) {
        // Only stores the model and marks bit 0x2. No view reads the model during binding; the
        // callbacks pick it up when events fire.
        this.cancelHandler = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for all properties of the binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means every toolbar property changed. Other field ids are ignored
                    // and return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. Changes made while
            // binding therefore set new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation. The watcher and the click listener are attached once
            // per invalidateAll, not on every view model change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, mOnTextChangedListener, null, null);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        // The toolbar's pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemTextChanged(int callbackId, java.lang.CharSequence s, int start, int before, int count) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        CancelBookingViewModel viewModel = cancelHandler;

        // With no view model set, the typed text is dropped rather than stored.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.setCancellationComment(s);
        }
    }
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        CancelBookingViewModel viewModel = cancelHandler;

        // A click before setViewModel is called, or after it is set to null, does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.cancelBooking();
        }
    }
}
