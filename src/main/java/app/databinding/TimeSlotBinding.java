/*
 * Abstract base for one time-slot item binding with three variables, the slot, a selection
 * listener and the item position, plus final references to the container and time text. Subclasses
 * supply the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.BookingTimeSlot;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingTimeSlotAdapter;

public abstract class TimeSlotBinding extends ViewDataBinding {
    /**
     * Boxed Integer, so the position can be null as well as a number.
     */
    protected Integer position;
    protected BookingTimeSlotAdapter.OnTimeSlotSelectedListener daySelection;
    protected BookingTimeSlot timeSlot;
    public final LinearLayout timeSlotContainer;
    public final TextView timeText;

    protected TimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout timeSlotContainer
        , TextView timeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeSlotContainer = timeSlotContainer;
        this.timeText = timeText;
    }
    public abstract void setTimeSlot(BookingTimeSlot timeSlot);

    public abstract void setDaySelection(BookingTimeSlotAdapter.OnTimeSlotSelectedListener daySelection);

    public abstract void setPosition(Integer position);
}
