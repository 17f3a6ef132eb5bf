/*
 * Binds the wallet screen. setWallet stores the response and sets bit 0x4, and executeBindings
 * turns it into a balance string such as "120 USD" written into tvCurrentBalance. The toolbar and
 * loading-state includes are invalidated, checked for pending work, given the lifecycle owner and
 * bound along with this binding. Dirty bits live in mDirtyFlags under the object's lock, and
 * executeBindings reads and clears them in one step.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.ui.profile.wallet.WalletViewModel;

public class WalletBindingImpl extends WalletBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds two includes: the transparent toolbar at slot 2 and
        // content_general at slot 3.
        sIncludes.setIncludes(0, new String[] {"toolbar_transparent", "content_general"}, new int[] {2, 3}, new int[] {R.layout.toolbar_transparent, R.layout.content_general});
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id into slots 4 to 10; with the root, bindings[1] and the two
        // includes this gives the 11 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_current_balance, 4);
        sViewsWithIds.put(R.id.tv_invite_friend, 5);
        sViewsWithIds.put(R.id.tv_coupons, 6);
        sViewsWithIds.put(R.id.tv_add_coupon, 7);
        sViewsWithIds.put(R.id.gifts_recycler_view, 8);
        sViewsWithIds.put(R.id.tv_history, 9);
        sViewsWithIds.put(R.id.history_recycler_view, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public WalletBindingImpl(
            @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Argument order must match the superclass constructor: bindings[4], the view with id
        // tv_current_balance, goes in as the tvCurrentBalance argument, while bindings[1] goes in
        // last as tvBalance and is the view the superclass stores in tvCurrentBalance.
        super(bindingComponent, root, 2, (LoadingStateBinding) bindings[3],
            (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[10],
            (ToolbarBinding) bindings[2], (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[1]);
        setContainedBinding(this.contentGeneral);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // bindings[1] is the one plain view located by binding tag rather than by id, so it is the
        // only view besides the root whose tag is cleared.
        this.tvCurrentBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit here because bits 0 to 2 belong to the two
                // includes and the wallet; 0x10 & 0x14 is nonzero, so the balance is rebuilt on
                // the first pass.
                mDirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        this.contentGeneral.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.contentGeneral.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContentGeneralChanged((LoadingStateBinding) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentGeneralChanged(LoadingStateBinding contentGeneral, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.contentGeneral.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 16 is the wallet and id 15 the view model; any other id returns false.
            if (16 == variableId) {
                setWallet((com.evrivo.glamera.data.remote.response.GetWalletResponse) variable);
            }
            else if (15 == variableId) {
                setViewModel((WalletViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable final WalletViewModel ViewModel) {
    }
    @Override
    public void setWallet(@androidx.annotation.Nullable final GetWalletResponse Wallet) {
        this.wallet = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.remote.response.GetWalletResponse wallet = this.wallet;
        java.lang.String tvCurrentBalanceGetWalletGetCurrentBalanceWalletGetBalanceCurrency = null;
        java.lang.String balanceWithSpace = null;
        java.lang.String walletGetBalanceCurrency = null;
        java.lang.String walletGetCurrentBalance = null;

        // 0x14 combines the wallet bit 0x4 with the invalidateAll bit 0x10, so changes to the
        // includes (0x1, 0x2) alone leave the balance text untouched.
        if ((dirtyFlags & 0x14L) != 0) {



                // If wallet is null, both strings stay null and the string concatenation below
                // yields "null null"; with balance "120" and currency "USD" it yields "120 USD".
                if (wallet != null) {
                    // read wallet.getCurrentBalance()
                    walletGetCurrentBalance = wallet.getCurrentBalance();
                    // read wallet.getBalanceCurrency()
                    walletGetBalanceCurrency = wallet.getBalanceCurrency();
                }


                // read (wallet.getCurrentBalance()) + (" ")
                balanceWithSpace = (walletGetCurrentBalance) + (" ");
                // read ((wallet.getCurrentBalance()) + (" ")) + (wallet.getBalanceCurrency())
                tvCurrentBalanceGetWalletGetCurrentBalanceWalletGetBalanceCurrency = (balanceWithSpace) + (walletGetBalanceCurrency);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentBalance, tvCurrentBalanceGetWalletGetCurrentBalanceWalletGetBalanceCurrency);
        }
        // The includes are bound after the balance text on every pass, whatever the dirty bits
        // were.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(contentGeneral);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentGeneral
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): wallet
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
