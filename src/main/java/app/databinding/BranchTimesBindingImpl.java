/*
 * Concrete binding for the branch-times screen, which has no data of its own to bind; its work is
 * keeping its two included bindings in step. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the loading-state and toolbar includes, so callers can treat
 * the screen as one unit. Its own dirty bits only record that something asked for a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;

import workingtimes.ProviderInfoListener;

public class BranchTimesBindingImpl extends BranchTimesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root LinearLayout, contains two includes, placed at bindings[1] and
        // bindings[2] and inflated from content_general and toolbar_transparent.
        sIncludes.setIncludes(0, new String[] {"content_general", "toolbar_transparent"}, new int[] {1, 2}, new int[] {R.layout.content_general, R.layout.toolbar_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id, rather than by binding tag, go to slots 3 and 4; together with the
        // includes and the root this gives the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.branches_recycler_view, 3);
        sViewsWithIds.put(R.id.times_recycler_view, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public BranchTimesBindingImpl(
            @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BranchTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // localFieldCount 2 reserves observed-field ids 0 and 1, which onFieldChange maps to the
        // loading-state include and the toolbar include.
        super(bindingComponent, root, 2, (androidx.recyclerview.widget.RecyclerView) bindings[3],
            (LoadingStateBinding) bindings[1], (ToolbarBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        // Registering the includes as contained bindings ties their rebind requests to this parent
        // binding.
        setContainedBinding(this.contentGeneral);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.contentGeneral.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so this returns true until both children and this
        // binding are bound.
        if (this.contentGeneral.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only field id 0 of each include is handled; returning false for any other id tells the
        // caller that nothing here changed.
        switch (localFieldId) {
            case 0 :
                return onContentGeneralChanged((LoadingStateBinding) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentGeneralChanged(LoadingStateBinding contentGeneral, int fieldId) {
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
    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentGeneral.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                setViewModel((ProviderInfoListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable final ProviderInfoListener Listener) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits without reading them is enough because no view of this layout depends
        // on them; executeBindingsOn then runs each include's pending bindings immediately.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(contentGeneral);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentGeneral
        flag 1 (0x2L): toolbar
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
