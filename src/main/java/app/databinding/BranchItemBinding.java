/*
 * Binds one branch row of a list: a site-name text view and a map-link text view inside a
 * LinearLayout root. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes and clears all bits under the lock and refreshes only what those bits
 * cover. A row counts as selected when the branch id equals the stored day index, and that choice
 * sets both the shown name and the link label. Taps on the map view reach the stored listener
 * through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderBranch;
import com.evrivo.glamera.ui.provider_details.working_times.BranchAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BranchItemBinding extends WorkingTimesItemBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    private final TextView mOpenMapView;
    private final TextView mSiteNameView;
    private final View.OnClickListener mCallbackOpenMap;
    /**
     * Bits: 0x1 branch, 0x2 day index, 0x4 listener, 0x8 full invalidation. The invalidateAll()
     * call in the constructor replaces the starting value with 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id that matches none of the three branches returns false, so the caller knows this
        // binding does not hold that variable. A value of the wrong type throws ClassCastException
        // on the cast.
        if (7 == variableId) {
            setBranch((ProviderBranch) variable);
        } else if (5 == variableId) {
            setProviderId((Integer) variable);
        } else if (8 == variableId) {
            setListener((BranchAdapter.BranchClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProviderId(Integer dayIndex) {
        this.dayIndex = dayIndex;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBranch(ProviderBranch branch) {
        this.branch = branch;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(BranchAdapter.BranchClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The id argument is ignored, so every click routed here reports the branch held at the moment
     * of the tap. With no listener set, the tap does nothing.
     */
    @Override
    public final void onItemClick(int id, View view) {
        ProviderBranch branch = this.branch;
        BranchAdapter.BranchClickListener listener = this.listener;
        if (listener != null) {
            listener.onBranchClicked(branch);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String drawableName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ProviderBranch branch = this.branch;
        Integer dayIndex = this.dayIndex;
        int i0 = 0;
        boolean selected = false;
        String text = null;
        String siteName = null;
        // 0xb is 0x1 | 0x2 | 0x8, so the texts are recomputed after a branch change, a day-index
        // change or a full invalidation. A change to the listener alone (0x4) skips this, since
        // the listener is read only at click time.
        if ((dirtyFlags & 0xbL) != 0) {
            // A null branch yields id 0 and safeUnbox turns a null day index into 0, so a null
            // branch with no day index still counts as selected.
            i0 = (branch != null) ? branch.getId() : 0;
            // The Integer is unboxed through ViewDataBinding.safeUnbox, which keeps a null day index from
            // throwing.
            selected = i0 == ViewDataBinding.safeUnbox(dayIndex);
            if ((dirtyFlags & 0xbL) != 0) {
                if (selected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 64L;
                }
            }
            drawableName = this.mOpenMapView.getResources().getString(selected ? R.string.show_map : R.string.open_branch);
        }
        // Bit 0x20 is set only for a selected row and 0x10 only otherwise, so just one of the two
        // branch getters below runs.
        if ((dirtyFlags & 0x20L) != 0) {
            if (branch != null) {
                siteName = branch.getSiteName();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (branch != null) {
                text = branch.getCityName();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: branch id 12 with day index 12 shows the site name and the show_map label,
            // while day index 3 shows the city name and open_branch.
            text = selected ? siteName : text;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(mSiteNameView, text);
            TextViewBindingAdapter.setText(mOpenMapView, drawableName);
        }
        // The click listener is attached only on a full invalidation, because its callback object
        // never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            mOpenMapView.setOnClickListener(mCallbackOpenMap);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public BranchItemBinding(androidx.databinding.DataBindingComponent dbc, View root) {
        // mapBindings collects the three tagged views into an array: slot 0 is the root, slot 1
        // the site-name view and slot 2 the map view.
        this(dbc, root, ViewDataBinding.mapBindings(dbc, root, 3, sIncludes, sViewsWithIds));
    }

    private BranchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSiteNameView = (TextView) bindings[1];
        this.mSiteNameView.setTag(null);
        this.mOpenMapView = (TextView) bindings[2];
        this.mOpenMapView.setTag(null);
        setRootTag(root);
        // The callback is created after the views are assigned and before invalidateAll(), so the
        // first pass has it ready to attach.
        mCallbackOpenMap = new PositionClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
