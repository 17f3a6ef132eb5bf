/*
 * Abstract binding base for one row of a cancellation-reason list. It exposes the row's check box
 * and keeps three bound variables in protected fields: the reason, its list position and the
 * selection listener. The subclass's setters fill these fields, and its click handling reads them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.CancellationReason;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancellationReasonAdapter;

public abstract class CancellationReasonItemBinding extends ViewDataBinding {

    // views
    public final com.evrivo.glamera.widget.SmoothCheckBox checkBox;
    // variables
    protected CancellationReasonAdapter.OnReasonSelectedListener cancelHandler;
    protected CancellationReason reason;
    /**
     * A boxed Integer, so it can be null until setPosition is called.
     */
    protected Integer position;

    protected CancellationReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.evrivo.glamera.widget.SmoothCheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setReason(com.evrivo.glamera.data.model.api.CancellationReason Reason);

    public abstract void setHandler(com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancellationReasonAdapter.OnReasonSelectedListener Handler);

    public abstract void setPosition(java.lang.Integer Position);

}
