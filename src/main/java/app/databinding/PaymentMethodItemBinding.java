/*
 * Abstract data binding for a payment-method row. It keeps the container layout that has an id and
 * declares setters for the payment method, the selection listener and the row position. A concrete
 * subclass implements those setters and stores the values in the protected fields.
 */
package app.databinding;

import android.view.View;

public abstract class PaymentMethodItemBinding extends androidx.databinding.ViewDataBinding {
    // fields to hold the View subtags which have ids
    public final android.widget.LinearLayout container;
    // variable to hold the variables.
    protected com.evrivo.glamera.data.model.other.PaymentMethod mPaymentMethod;
    protected com.evrivo.glamera.ui.provider_details.booking_step_two.PaymentMethodAdapter.OnPaymentMethodSelectedListener mListener;
    /**
     * This is a boxed Integer, so the position stays null until setPosition stores one.
     */
    protected java.lang.Integer mPosition;

    protected PaymentMethodItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public abstract void setPaymentMethod(com.evrivo.glamera.data.model.other.PaymentMethod paymentMethod);
    public abstract void setListener(com.evrivo.glamera.ui.provider_details.booking_step_two.PaymentMethodAdapter.OnPaymentMethodSelectedListener listener);
    public abstract void setPosition(java.lang.Integer position);
}
