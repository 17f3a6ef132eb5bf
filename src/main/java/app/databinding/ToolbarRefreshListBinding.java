/*
 * Binds a screen whose root LinearLayout includes a transparent toolbar and a refresh list layout,
 * and keeps those two child bindings in step with this one. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then forward to toolbar and
 * content. A change reported by either child sets a bit in mDirtyFlags. This binding has no views
 * of its own to update, so executeBindings only clears the bits and runs the children's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import app.booking.BookingViewModel;

public class ToolbarRefreshListBinding extends ToolbarAndContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Three slots: the root in 0, the binding of toolbar_transparent in 1 and the binding of
        // refresh_list_general in 2. The constructor casts the last two to ToolbarBinding and
        // ProviderListBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_transparent", "refresh_list_general"},
                new int[]{1, 2},
                new int[]{
                        R.layout.toolbar_transparent,
                        R.layout.refresh_list_general
                });
        SPARSE_VIEW_IDS = null;
    }

    @NonNull
    private final LinearLayout root;
    /**
     * Bits: 1 content changed, 2 toolbar changed, 8 full invalidation. executeBindings tests no
     * bit, but any set bit makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public ToolbarRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEW_IDS));
    }

    private ToolbarRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included bindings, which onFieldChange receives as
        // local field ids 0 (content) and 1 (toolbar).
        super(bindingComponent, root, 2, (ToolbarBinding) bindings[1],
                (ProviderListBinding) bindings[2]
        );
        // Registering both children makes them part of this binding's rebind cycle.
        this.setContainedBinding(this.toolbar);
        this.setContainedBinding(this.content);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The children are invalidated as well, so one call refreshes the whole screen.
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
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
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is accepted and routed to setViewModel. Any other id returns false.
        if (15 == variableId) {
            setViewModel((BookingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingViewModel viewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 from a child marks this binding dirty and returns true. Other field ids
        // are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeContent((ProviderListBinding) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContent(ProviderListBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, toolbar first, on every pass whatever bits were
        // taken.
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
    }

}
