/*
 * Binds a layout of two LinearLayouts, a tags RecyclerView and an included list layout whose
 * binding is nested in this one. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the included refreshList binding. A change reported by that
 * binding marks this one dirty so it rebinds. This binding sets no view values of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.offers.OffersViewModel;
import com.evrivo.elixir.R;

public class RefreshTagsListBindingImpl extends RefreshListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The include sits inside view 1, the bottom layout, and its binding fills slot 2; the
        // RecyclerView is found by id into slot 3, which makes the four slots mapBindings is asked
        // for.
        includes.setIncludes(1
                , new String[]{"refresh_list_general"}
                , new int[]{2}
                , new int[]{R.layout.refresh_list_general});
        viewIds.put(R.id.tags_recycler_view, 3);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout topLayout;
    private final LinearLayout bottomLayout;

    public RefreshTagsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private RefreshTagsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.databinding.ProviderListBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );

        // Makes this binding the container of refreshList, so rebind requests from the included
        // layout go through this binding.
        setContainedBinding(this.refreshList);

        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full pass reach the included layout's views, not
        // just this one's.
        refreshList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (refreshList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((OffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OffersViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRefreshListChanged((app.databinding.ProviderListBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the included binding is handled: it sets bit 0x1 and returns true so a
     * rebind follows; any other field id returns false.
     */
    private boolean onRefreshListChanged(app.databinding.ProviderListBinding RefreshList, int fieldId) {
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes on the same lifecycle.
        refreshList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(refreshList);
        // flag mapping
        // flag 0 (0x1L): refreshList
        // flag 2 (0x4L): null
    }
}
