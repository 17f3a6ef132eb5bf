/*
 * Binds a BookingDay to its item view: the setters store a value, mark a dirty bit and request a
 * rebind, and executeBindings later copies the day's short date and day name into the two text
 * views. A click on the container reaches onItemClick through a PositionClickListener and passes
 * the current day and count to the handler. Bits in mDirtyFlags, guarded by this object's lock,
 * decide which views each bind pass rewrites.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionClickListener;

import com.evrivo.glamera.data.model.other.BookingDay;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingDayAdapter;

public class BookingDayBindingImpl extends BookingDayBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener clickListener;

    public BookingDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookingDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills three slots: 0 is the container, 1 the day text and 2 the date text,
        // so the casts here follow the parent constructor's parameter order; a local field count
        // of 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.dateText.setTag(null);
        this.dayText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 0x1);
        // Replaces the all-ones start value of mDirtyFlags with only the initial bit 0x8, so the
        // first pass attaches the click listener and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 8, 7 and 11 select handler, day and count; any other id returns false so
        // the caller knows it was not consumed.
        if (8 == variableId) {
            setHandler((BookingDayAdapter.DayClickListener) variable);
        }
        else if (7 == variableId) {
            setDay((com.evrivo.glamera.data.model.other.BookingDay) variable);
        }
        else if (11 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(BookingDayAdapter.DayClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDay(com.evrivo.glamera.data.model.other.BookingDay Day) {
        this.day = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Fields are read into locals once so one click sees one consistent set; day and count may
        // be null and are passed on as they are, while a null handler drops the click.
        com.evrivo.glamera.data.model.other.BookingDay day = this.day;
        Integer count = this.count;
        BookingDayAdapter.DayClickListener handler = this.handler;
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onDayClicked(day, count);
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.other.BookingDay day = this.day;
        java.lang.String dayGetDay = null;
        java.lang.String dayGetSmallDate = null;

        // 0x9 is day (0x1) or the initial bit (0x8); for example after only setCount the flags are
        // 0x2, so neither text nor listener is touched and count is used only when clicked.
        if ((dirtyFlags & 0x9L) != 0) {

                if (day != null) {
                    // read day.smallDate
                    dayGetSmallDate = day.getSmallDate();
                    // read day.day
                    dayGetDay = day.getDay();
                }
        }
        // Only invalidateAll sets 0x8, so the listener is attached once rather than on every day
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, dayGetSmallDate);
            TextViewBindingAdapter.setText(this.dayText, dayGetDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): count
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
