/*
 * Binds a layout of two LinearLayouts, one holding an included transparent toolbar and the other
 * an included list layout, to a BranchViewModel variable. Both included bindings are nested in
 * this one: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to toolbar and content. A change reported by either one sets a bit in mDirtyFlags. No view value
 * is set here directly, so a binding pass only runs the two included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.main.branch.BranchViewModel;

public class ToolbarListBinding extends BranchesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray viewIds = null;

    static {
        // Include 0, the toolbar, sits in view 0 and fills slot 2; include 1, the list, sits in
        // view 1 and fills slot 3. With no id-only views, four slots cover the layout.
        includes.setIncludes(0
                , new String[]{"toolbar_transparent"}
                , new int[]{2}
                , new int[]{R.layout.toolbar_transparent});
        includes.setIncludes(1
                , new String[]{"list_general"}
                , new int[]{3}
                , new int[]{R.layout.list_general});
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout toolbarLayout;
    private final LinearLayout listLayout;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list binding from slot 3 and the toolbar binding from slot 2 are passed in that
        // order, with a local field count of 2.
        super(bindingComponent, root, 2
                , (LoadingListBinding) bindings[3]
                , (app.databinding.ToolbarBinding) bindings[2]
        );

        // Both included bindings take this one as their container, so their rebind requests go
        // through it.
        setContainedBinding(this.content);
        setContainedBinding(this.toolbar);

        this.toolbarLayout = (android.widget.LinearLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.listLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set only here; 0x1 and 0x2 are set by the change handlers below.
            mDirtyFlags = 0x8L;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((BranchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BranchViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((LoadingListBinding) object, fieldId);
            case 1:
                return onListChanged((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Receives local field 0; field id 0 sets bit 0x1 and returns true so a rebind follows, and
     * other ids return false.
     */
    private boolean onToolbarChanged(LoadingListBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Receives local field 1; field id 0 sets bit 0x2 and returns true, and other ids return
     * false.
     */
    private boolean onListChanged(app.databinding.ToolbarBinding List, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
        // flag mapping
        // flag 0 (0x1L): content
        // flag 1 (0x2L): toolbar
        // flag 3 (0x8L): null
    }
}
