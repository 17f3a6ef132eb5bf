/*
 * Base binding for one report-reason row with a check box. It holds the reason, its list position
 * and the selection listener behind three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.ReportBookingReasons;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingReasonsAdapter;
import com.evrivo.glamera.widget.SmoothCheckBox;

public abstract class ReportReasonItemBinding extends ViewDataBinding {

    public final SmoothCheckBox checkBox;
    // variables
    protected ReportBookingReasons mReason;
    /**
     * A boxed Integer, so the position is null until it is set.
     */
    protected Integer mPosition;
    protected ReportBookingReasonsAdapter.OnReasonSelectedListener mListener;

    protected ReportReasonItemBinding(Object bindingComponent, View root, int localFieldCount
            , SmoothCheckBox checkBox
    ) {
        // localFieldCount is passed straight to ViewDataBinding for its table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setReason(ReportBookingReasons reason);

    public abstract void setListener(
            ReportBookingReasonsAdapter.OnReasonSelectedListener listener);

    public abstract void setPosition(Integer position);

}
