/*
 * Abstract base for one invoice service row binding, holding the service variable and final
 * references to the title, subtitle and price texts and the content frame. Subclasses supply
 * setService.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;

public abstract class InvoiceServiceBinding extends ViewDataBinding {
    /**
     * Only held for subclasses; nothing in this class reads it.
     */
    protected InvoiceOneResponse.Service service;
    public final TextView titleText;
    public final FrameLayout contentFrame;
    public final TextView subtitleText;
    public final TextView priceText;

    /**
     * Views are assigned by name from the parameters, so a subclass must pass them in this order.
     */
    protected InvoiceServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutRoot
        , TextView titleText
        , FrameLayout contentFrame
        , TextView subtitleText
        , TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
    public abstract void setService(InvoiceOneResponse.Service service);
}
