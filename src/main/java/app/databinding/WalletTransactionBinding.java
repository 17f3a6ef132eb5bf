/*
 * Binds a wallet history section: the title TextView shows the second space-separated word of the
 * history's month text. setHistory stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock. When the history bit or the
 * full-rebind bit is set, it splits the month text and writes the result into the title, even when
 * that result is null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;

public class WalletTransactionBinding extends WalletHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The RecyclerView is found by id into slot 2; slot 0 is the root and slot 1 is the tagged
        // title, and slots 1 and 2 are passed on to the parent.
        viewIds.put(R.id.wallet_transaction_recyclerview, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WalletTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private WalletTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // title is a parent-class field filled from slot 1, so its tag can only be cleared after
        // super returns.
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setHistory((GetWalletResponse.TransactionHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistory(GetWalletResponse.TransactionHistory History) {
        this.history = History;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetWalletResponse.TransactionHistory History = this.history;
        // second word of the month text, e.g. the year
        String historyMonthSplitIndex1 = null;
        // Mask 0x3 is history (0x1) or full rebind (0x2), so both setHistory and the constructor's
        // invalidateAll recompute the title.
        if ((dirtyFlags & 0x3L) != 0) {
            String historyMonth = null;
            if (History != null) {
                historyMonth = History.getMonth();
            }
            String[] historyMonthSplit = null;
            if (historyMonth != null) {
                // Splits on single spaces, so a month text of one word gives a one-element array.
                historyMonthSplit = historyMonth.split(" ");
            }
            if (historyMonthSplit != null) {
                // getFromArray returns null when index 1 is out of range, so a one-word month
                // leaves the title text null instead of throwing.
                historyMonthSplitIndex1 = ViewDataBinding.getFromArray(historyMonthSplit, 1);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, historyMonthSplitIndex1);
        }
    }
    // flag mapping
    // flag 0 (0x1L): history
    // flag 1 (0x2L): null
}
