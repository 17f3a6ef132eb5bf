/*
 * Abstract binding for one booking-day item: it exposes the container and the two text views, and
 * keeps a day, a count and a click handler that subclasses store through the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.other.BookingDay;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingDayAdapter;

public abstract class BookingDayBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView dateText;

  public final TextView dayText;

  /**
   * Protected so the subclass can read these at bind and click time; each stays null until its
   * setter runs.
   */
  protected BookingDay day;

  protected Integer count;

  protected BookingDayAdapter.DayClickListener handler;

  protected BookingDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView dateText, TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dateText = dateText;
    this.dayText = dayText;
  }

  public abstract void setDay(BookingDay day);

  public abstract void setHandler(BookingDayAdapter.DayClickListener handler);

  public abstract void setCount(Integer count);
}
