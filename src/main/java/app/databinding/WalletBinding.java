/*
 * Abstract base for the wallet screen binding. It holds the gifts and history recycler views, the
 * included toolbar and loading-state bindings, one balance text view, and a nullable wallet
 * response for a subclass to render. Subclasses set the wallet and the view model through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.data.remote.response.GetWalletResponse;
import com.evrivo.glamera.ui.profile.wallet.WalletViewModel;

public abstract class WalletBinding extends ViewDataBinding {
	// views
	public final LoadingStateBinding contentGeneral;
	public final RecyclerView giftsRecyclerView;
	public final RecyclerView historyRecyclerView;
	public final ToolbarBinding toolbar;
	/**
	 * The only text view this class stores; subclasses write the formatted balance into it.
	 */
	public final TextView tvCurrentBalance;
	// variables
    @Nullable
	protected GetWalletResponse wallet;

	/**
	 * Only the text view passed as tvBalance is kept in tvCurrentBalance; tvCurrentBalance and the
	 * coupon, history and invite views are taken but not stored.
	 */
	protected WalletBinding(final Object bindingComponent, final View root, final int localFieldCount,
                            final LoadingStateBinding contentGeneral, final RecyclerView giftsRecyclerView,
                            final RecyclerView historyRecyclerView, final ToolbarBinding toolbar,
                            final TextView tvAddCoupon, final TextView tvCoupons,
                            final TextView tvCurrentBalance, final TextView tvHistory,
                            final TextView tvInviteFriend, final TextView tvBalance) {
		// Every view field is final and assigned only here, so subclasses must supply the includes
		// and recycler views at construction.
		super(bindingComponent, root, localFieldCount);
		this.contentGeneral = contentGeneral;
		this.giftsRecyclerView = giftsRecyclerView;
		this.historyRecyclerView = historyRecyclerView;
		this.toolbar = toolbar;
		this.tvCurrentBalance = tvBalance;
	}

	// variable setters
    public abstract void setViewModel(@Nullable final WalletViewModel ViewModel);
    public abstract void setWallet(@Nullable final GetWalletResponse Wallet);
}
