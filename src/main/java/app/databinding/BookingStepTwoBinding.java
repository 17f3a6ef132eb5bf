/*
 * Declares the typed view references and bindable variables for the second booking step and leaves
 * the variable setters to a concrete subclass. The constructor takes each view already located in
 * the inflated tree and stores it in a final field, so callers reach views directly without
 * lookups. The root view is also kept as contentView. The viewModel and booking fields carry
 * @Bindable, which gives each one a BR id for change notification; this class only holds them.
 */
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

public abstract class BookingStepTwoBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CheckBox virusFreeCheckBox;
    /**
     * Held as the generated binding of an included layout rather than as a plain View, so the
     * binding's own fields are reachable through it.
     */
    @NonNull
    public final LoadingStateBinding detailsLayout;
    @NonNull
    public final LinearLayout couponContainer;
    @NonNull
    public final LinearLayout walletContainer;
    @NonNull
    public final EditText promoCodeInput;
    /**
     * Like detailsLayout, this is an included layout's binding, not a View.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final SpinKitView loadingIndicator;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    public final RecyclerView paymentMethodsRecycler;
    @NonNull
    public final LinearLayout refundLayout;
    @NonNull
    public final RecyclerView servicesRecycler;
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView remainingAmountText;
    @NonNull
    public final TextView refundAmountText;
    @NonNull
    public final TextView vatLabel;
    @NonNull
    public final TextView promoText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView walletDeductionText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout walletLayout;
    @NonNull
    public final LinearLayout remainingAmountLayout;
    /**
     * The same object as the root passed to the constructor. Holding it gives callers the whole
     * screen view through one field.
     */
    @NonNull
    public final View contentView;

    /**
     * Protected so a subclass's setters and binding pass can read these fields directly. Both
     * fields are null until a setter assigns them.
     */
    @Bindable
    protected BookingStepTwoViewModel viewModel;
    @Bindable
    protected CreateBooking booking;

    protected BookingStepTwoBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton,
                                    CheckBox virusFreeCheckBox, LoadingStateBinding detailsLayout, LinearLayout couponContainer,
                                    LinearLayout walletContainer, EditText promoCodeInput, ToolbarBinding toolbarLayout,
                                    SpinKitView loadingIndicator, LinearLayout totalLayout,
                                    RecyclerView paymentMethodsRecycler, LinearLayout refundLayout, RecyclerView servicesRecycler,
                                    TextView subtotalText, TextView remainingAmountText, TextView refundAmountText, TextView vatLabel,
                                    TextView promoText, TextView priceText, TextView totalText, TextView walletDeductionText,
                                    TextView dateText, LinearLayout walletLayout, LinearLayout remainingAmountLayout) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.virusFreeCheckBox = virusFreeCheckBox;
        this.detailsLayout = detailsLayout;
        this.couponContainer = couponContainer;
        this.walletContainer = walletContainer;
        this.promoCodeInput = promoCodeInput;
        this.toolbarLayout = toolbarLayout;
        this.loadingIndicator = loadingIndicator;
        this.totalLayout = totalLayout;
        this.paymentMethodsRecycler = paymentMethodsRecycler;
        this.refundLayout = refundLayout;
        this.servicesRecycler = servicesRecycler;
        this.subtotalText = subtotalText;
        this.remainingAmountText = remainingAmountText;
        this.refundAmountText = refundAmountText;
        this.vatLabel = vatLabel;
        this.promoText = promoText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.walletDeductionText = walletDeductionText;
        this.dateText = dateText;
        this.walletLayout = walletLayout;
        this.remainingAmountLayout = remainingAmountLayout;
        this.contentView = root;
    }

    public abstract void setBooking(@Nullable CreateBooking booking);

    public abstract void setViewModel(@Nullable BookingStepTwoViewModel viewModel);

}
