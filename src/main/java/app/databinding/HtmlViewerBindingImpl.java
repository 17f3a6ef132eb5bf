/*
 * Binds an HTML viewer layout that has no expressions of its own: it maps the inflated views,
 * hands them to HtmlViewerBinding and keeps the included toolbar_transparent layout in step.
 * executeBindings only clears its dirty bits and rebinds the toolbar. hasPendingBindings,
 * invalidateAll and setLifecycleOwner each also act on the toolbar, and a view model set through
 * id 15 is discarded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.shared.html_viewer.HtmlViewerViewModel;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HtmlViewerBindingImpl extends HtmlViewerBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Bindings array of 3: index 0 the root, 1 the included toolbar layout, 2 the HTML text
        // view found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.html_text, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public HtmlViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private HtmlViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HtmlTextView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        // The super call's count of 1 makes this toolbar binding local field 0, which
        // onFieldChange handles.
        this.setContainedBinding(toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar is rebound on every pass, even when this binding had nothing dirty.
        executeBindingsOn(this.toolbar);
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full rebind; the toolbar is marked fully dirty as well so it redraws
            // all its values.
            mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only one accepted; any other id returns false.
        if (15 == variableId) {
            setViewModel((HtmlViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // The view model is not used by this layout.
    @Override
    public void setViewModel(HtmlViewerViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // A change on field id 0 sets bit 0x1 and returns true so a rebind is scheduled; other ids
        // are ignored.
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
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
