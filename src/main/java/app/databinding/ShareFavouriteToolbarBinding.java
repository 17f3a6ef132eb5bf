/*
 * Holds the view references of a toolbar layout with a title and share and favourite images, and
 * binds no data to them. It takes no variables, and its executeBindings only clears the flag set
 * by invalidateAll, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;

public class ShareFavouriteToolbarBinding extends ToolbarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // The title and the two images have ids only, so they get fixed slots 1 to 3 after the
        // Toolbar root at 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_title, 1);
        viewsWithIds.put(R.id.iv_share, 2);
        viewsWithIds.put(R.id.iv_favourite, 3);
    }

    private long dirtyFlags = -1L;

    public ShareFavouriteToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ShareFavouriteToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (Toolbar) bindings[0]
                , (TextView) bindings[1]
        );
        this.toolbar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flag, after which hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until the next pass clears it.
            this.dirtyFlags = 0x1L;
        }

        requestRebind();
    }
}
