package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.glamera.data.model.other.CreateBooking;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoViewModel;

/**
 * Base for the second booking step: checkout totals, coupon, wallet, cart and product lists, plus
 * loading state.
 */
public abstract class BookingStepTwoBinding extends ViewDataBinding {

    /**
     * All view fields are non-null and assigned once in the constructor from the mapped layout.
     */
    @NonNull
    public final Button continueButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LoadingStateBinding loadingState;
    @NonNull
    public final LinearLayout couponContainer;
    @NonNull
    public final LinearLayout walletContainer;
    @NonNull
    public final EditText promoCodeInput;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final SpinKitView loadingIndicator;
    @NonNull
    public final LinearLayout packagesContainer;
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    public final LinearLayout cartContainer;
    @NonNull
    public final RecyclerView cartRecycler;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView walletText;
    @NonNull
    public final TextView promoText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView serviceFeeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout summaryContainer;

    /**
     * The view model and booking draft are both bindable; the subclass decides which views each
     * one drives.
     */
    @Bindable
    protected BookingStepTwoViewModel viewModel;
    @Bindable
    protected CreateBooking booking;

    /**
     * Many arguments share a type, so their order is the only thing that matches each text view to
     * its field; a swap still compiles.
     */
    protected BookingStepTwoBinding(Object bindingComponent, View root, int localFieldCount, Button continueButton,
                                    CheckBox checkBox, LoadingStateBinding loadingState, LinearLayout couponContainer,
                                    LinearLayout walletContainer, EditText promoCodeInput, ToolbarBinding toolbar,
                                    SpinKitView loadingIndicator, LinearLayout packagesContainer,
                                    RecyclerView productsRecycler, LinearLayout cartContainer, RecyclerView cartRecycler,
                                    TextView subtotalText, TextView discountText, TextView taxText, TextView walletText,
                                    TextView promoText, TextView priceText, TextView totalText, TextView serviceFeeText,
                                    TextView dateText, LinearLayout bottomContainer, LinearLayout summaryContainer) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.checkBox = checkBox;
        this.loadingState = loadingState;
        this.couponContainer = couponContainer;
        this.walletContainer = walletContainer;
        this.promoCodeInput = promoCodeInput;
        this.toolbar = toolbar;
        this.loadingIndicator = loadingIndicator;
        this.packagesContainer = packagesContainer;
        this.productsRecycler = productsRecycler;
        this.cartContainer = cartContainer;
        this.cartRecycler = cartRecycler;
        this.subtotalText = subtotalText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.walletText = walletText;
        this.promoText = promoText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.serviceFeeText = serviceFeeText;
        this.dateText = dateText;
        this.bottomContainer = bottomContainer;
        this.summaryContainer = summaryContainer;
    }

    public abstract void setBooking(@Nullable CreateBooking booking);

    public abstract void setViewModel(@Nullable BookingStepTwoViewModel viewModel);

}
