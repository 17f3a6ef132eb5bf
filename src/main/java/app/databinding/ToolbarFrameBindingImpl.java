/*
 * Binds a ConstraintLayout that includes a transparent toolbar layout and a content FrameLayout
 * found by id. It has no variables of its own. Each step of the binding cycle forwards to the
 * toolbar binding, and a change the toolbar reports sets bit 0x1 so this binding rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;

public class ToolbarFrameBindingImpl extends ToolbarFrameBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The toolbar include belongs to view 0, the root, and its binding fills slot 1; the
        // content frame is found by id into slot 2, giving three slots in all.
        includes.setIncludes(0
                , new String[]{"toolbar_transparent"}
                , new int[]{1}
                , new int[]{R.layout.toolbar_transparent});
        viewIds.put(R.id.content, 2);
    }

    /**
     * Bits: 0x1 toolbar changed, and 0x2, which only invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ToolbarFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.databinding.ToolbarBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );

        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.toolbar);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes a full pass reach its views.
        toolbar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the toolbar binding marks this one dirty and returns true; other
            // ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared and the toolbar's bindings run; no view of this layout is set
        // here.
        executeBindingsOn(toolbar);
        // flag mapping
        // flag 0 (0x1L): toolbar
        // flag 1 (0x2L): null
    }
}
