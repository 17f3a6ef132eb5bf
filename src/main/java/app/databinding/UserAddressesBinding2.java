/*
 * Binds the user-addresses screen, whose layout has a clickable container, a FrameLayout holding
 * the included address list, a confirm button and an included toolbar. The constructor unpacks six
 * slots, registers both nested bindings and requests a first full pass. executeBindings attaches
 * two click listeners on that pass and always flushes the nested bindings. Clicks return through
 * onItemClick, which calls fireAddClick or fireSelect on whatever view model is set at click time.
 * Dirty bits: 1 list, 2 toolbar, 4 view model, 8 everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesViewModel;

import app.listener.PositionClickListener;

/**
 * Handles its own clicks: both listeners it creates route back to onItemClick, with ids 1 and 2.
 */
public class UserAddressesBinding2 extends UserAddressesBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private final LinearLayout mboundView1;

    private final FrameLayout mboundView2;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0–3 are bound views, 4 is the toolbar binding included in the root, and 5 is
        // the list binding included in the FrameLayout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{4}, new int[]{R.layout.toolbar_transparent});
        sIncludes.setIncludes(2, new String[]{"list_general"}, new int[]{5}, new int[]{R.layout.list_general});
        // There are no id-only views, so mapBindings gets null for this table.
        sViewsWithIds = null;
    }

    public UserAddressesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserAddressesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the toolbar and list bindings. Slot 5 must hold a
        // LoadingListBinding, or the cast fails.
        super(bindingComponent, root, 2, (Button) bindings[3], (ToolbarBinding) bindings[4], (LoadingListBinding) bindings[5]);
        this.confirmButton.setTag((Object) null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.addressesList);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(root);
        // Id 2 goes on the confirm button and leads to fireSelect; id 1 goes on the slot 1
        // container and leads to fireAddClick.
        this.mCallback4 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.addressesList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because it drives the only view work executeBindings does
            // here.
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        this.addressesList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the view model's variable id, the same one passed to notifyPropertyChanged in
        // setViewModel.
        if (15 == variableId) {
            setViewModel((UserAddressesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UserAddressesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is never tested in executeBindings, because the view model is read only at
            // click time.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The numbering differs from ProviderDetailsBinding3: here 0 is the list and 1 the
        // toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeList((LoadingListBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeList(LoadingListBinding List, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.addressesList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears in one locked step, so a change made during binding is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners go on only in the full pass, since they are fixed at construction.
        if ((dirtyFlags & 8) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback4);
            this.mboundView1.setOnClickListener(this.mCallback3);
        }
        // Nested bindings run on every pass; this is where list and toolbar changes are applied.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.addressesList);
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Reads the view model at click time. With none set, or with an id other than 1 or 2, the
        // click does nothing.
        boolean hasViewModel = false;
        UserAddressesViewModel ViewModel;
        switch (i) {
            case 1 :
                ViewModel = this.viewModel;
                if (ViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    ViewModel.fireAddClick();
                    return;
                }
                return;
            case 2 :
                ViewModel = this.viewModel;
                if (ViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    ViewModel.fireSelect();
                    return;
                }
                return;
            default :
                return;
        }
    }
}
