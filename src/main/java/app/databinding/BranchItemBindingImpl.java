/*
 * Binds one branch list item: the branch's detailed address is written into branchNameText, and a
 * tap on the inner layout hands the bound Branch to the selected-branch listener. Setters record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose bits are set. Bit 0x1 marks a new branch, 0x2 a new
 * listener, and 0x4 the one-time click wiring set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionClickListener;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Branch;
import com.evrivo.glamera.ui.main.branch.BranchAdapter;

public class BranchItemBindingImpl extends BranchBinding implements PositionClickListener.ItemClickListener {

    /**
     * The logo and imageView ids get slots 3 and 4 of the bindings array, so mapBindings can find
     * these views even though they carry no binding expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;
    private final CardView cardView;
    private final ConstraintLayout itemLayout;
    private final View.OnClickListener clickListener;
    public BranchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a five-slot array: slot 0 the card, 1
        // the inner layout, 2 the name text, and 3 and 4 the id-only images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BranchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.branchNameText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        setRootTag(root);
        // The listener is tagged with position 1. onItemClick ignores the position, so every tap
        // on itemLayout takes the same path.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFiledId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other id leaves the binding untouched and returns false, which tells the caller
            // this layout has no such variable.
            if (7 == variableId) {
                setBranch((Branch) variable);
            }
            else if (8 == variableId) {
                setListener((BranchAdapter.OnBranchSelectedListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBranch(Branch Branch) {
        this.branch = Branch;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask in executeBindings, so the next pass recomputes
            // the address text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(BranchAdapter.OnBranchSelectedListener Listener) {
        this.branchListener = Listener;
        synchronized(this) {
            // No binding step tests bit 0x2. onItemClick reads branchListener when the tap
            // happens, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View v) {
        // branchListener
        BranchAdapter.OnBranchSelectedListener branchListener = this.branchListener;
        // branch
        com.evrivo.glamera.data.model.api.Branch branch = this.branch;
        // branchListener != null



        boolean branchListenerJavaLangObjectNull = (branchListener) != (null);

        // With no listener the tap is dropped. When a listener exists, a null branch is still
        // passed through to it.
        if (branchListenerJavaLangObjectNull) {

            branchListener.onBranchSelected(branch);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String branchDetailedAddress = null;
        com.evrivo.glamera.data.model.api.Branch branch = this.branch;

        // Mask 0x5 matches a new branch (0x1) or a full invalidate (0x4). With a null branch the
        // address stays null, and that null is handed to setText.
        if ((dirtyFlags & 0x5L) != 0) {



                if (branch != null) {
                    // read branch.detailedAddress
                    branchDetailedAddress = branch.getDetailedAddress();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.branchNameText, branchDetailedAddress);
        }
        // Only the invalidate bit attaches the click listener, so it is set once after
        // construction or invalidateAll, not on every branch change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. The 0x4 pass already rebuilds the address text through
            // mask 0x5, so dropping the other bits loses nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
