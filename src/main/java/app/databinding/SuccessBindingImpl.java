/*
 * Binds a success layout with no expressions or included layouts: it maps four views by index and
 * passes three to SuccessBinding. Its dirty bits only track whether a pass is pending, and
 * executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;

import success.SuccessViewModel;

public class SuccessBindingImpl extends SuccessBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here and only the id map.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 are found by id; the constructor passes index 3 as the hint and 2 as the
        // title to match SuccessBinding's parameter order.
        viewsWithIds.put(R.id.iv_success, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_hint, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public SuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private SuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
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
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only flag set here; any non-zero value keeps hasPendingBindings true
            // until the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is passed to setViewModel; any other id returns false.
        if (15 == variableId) {
            setViewModel((SuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // The view model is not used by this layout.
    @Override
    public void setViewModel(SuccessViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
