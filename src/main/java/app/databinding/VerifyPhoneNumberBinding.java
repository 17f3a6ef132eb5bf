/*
 * Abstract data binding for the phone-verification screen. It exposes a title, a code input, the
 * first to fifth digit inputs, the included toolbar binding, the resend and timer texts and a
 * divider. It also declares the view-model setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

public abstract class VerifyPhoneNumberBinding extends androidx.databinding.ViewDataBinding {
    // fields to hold the View subtags which have ids
    public final android.widget.TextView titleText;
    public final com.evrivo.glamera.widget.MaskedEditText codeInput;
    public final com.evrivo.glamera.widget.MaskedEditText firstDigitInput;
    public final com.evrivo.glamera.widget.MaskedEditText secondDigitInput;
    public final com.evrivo.glamera.widget.MaskedEditText thirdDigitInput;
    public final com.evrivo.glamera.widget.MaskedEditText fourthDigitInput;
    public final com.evrivo.glamera.widget.MaskedEditText fifthDigitInput;
    public final app.databinding.ToolbarBinding toolbarLayout;
    public final android.widget.TextView resendText;
    public final android.widget.TextView timerText;
    public final android.view.View divider;
    // variable to hold the variables.
    protected com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberViewModel mViewModel;

    /**
     * The eleven views arrive in declaration order and are stored once in final fields. Subclasses
     * must keep this order, because several parameters share a type and a swap would still
     * compile.
     */
    protected VerifyPhoneNumberBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , com.evrivo.glamera.widget.MaskedEditText codeInput
        , com.evrivo.glamera.widget.MaskedEditText firstDigitInput
        , com.evrivo.glamera.widget.MaskedEditText secondDigitInput
        , com.evrivo.glamera.widget.MaskedEditText thirdDigitInput
        , com.evrivo.glamera.widget.MaskedEditText fourthDigitInput
        , com.evrivo.glamera.widget.MaskedEditText fifthDigitInput
        , app.databinding.ToolbarBinding toolbarLayout
        , android.widget.TextView resendText
        , android.widget.TextView timerText
        , android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.firstDigitInput = firstDigitInput;
        this.secondDigitInput = secondDigitInput;
        this.thirdDigitInput = thirdDigitInput;
        this.fourthDigitInput = fourthDigitInput;
        this.fifthDigitInput = fifthDigitInput;
        this.toolbarLayout = toolbarLayout;
        this.resendText = resendText;
        this.timerText = timerText;
        this.divider = divider;
    }
    /**
     * Concrete bindings implement this setter; until it is called, mViewModel stays null.
     */
    public abstract void setViewModel(com.evrivo.glamera.ui.auth.verify_phone_number.VerifyPhoneNumberViewModel viewModel);
}
