/*
 * Wraps an included list layout in a LinearLayout root and keeps almost no state of its own. Its
 * dirty bits only mark that a pass is due, and each pass clears them and then runs the include's
 * bindings. Invalidation, the lifecycle owner and the pending-work check are all passed on to the
 * included binding, so the two rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.favourites.FavouritesViewModel;
import com.evrivo.elixir.R;

public class RefreshListBinding extends ContentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    /**
     * Local field 0 is the included binding. fieldId 0 sets bit 0x1 and returns true so a rebind
     * is scheduled, and any other fieldId is ignored.
     */
    private boolean onChangeRefreshState(ProviderListBinding listBinding, int fieldId) {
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
                return onChangeRefreshState((ProviderListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so that observers inside the include follow the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((FavouritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FavouritesViewModel favouritesViewModel) {}

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported even when only the include is dirty and this binding's bits are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 only makes hasPendingBindings() report pending work until the next pass clears it.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches the single case in
        // onFieldChange. bindings[1] is the include's binding as built by mapBindings.
        super(bindingComponent, root, 1,
                (ProviderListBinding) bindings[1]);
        // Registers the include as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(toolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // One include: the root at slot 0 hosts refresh_list_general, whose binding lands in slot
        // 1 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"refresh_list_general"}, new int[]{1}, new int[]{R.layout.refresh_list_general});
        sViewsWithIds = null;
    }

}
