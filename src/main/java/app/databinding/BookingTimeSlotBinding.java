/*
 * Binds one time-slot row: the slot's hour text goes into timeText, and a tap on the row container
 * calls the selection listener with the slot and its position. Each of the three setters stores a
 * variable, ORs its own bit into mDirtyFlags, announces the change and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views those bits affect. The
 * click handler reads all three variables when the tap happens, so it sees the latest values even
 * if no rebind has run since they were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;
import com.evrivo.glamera.data.model.api.BookingTimeSlot;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingTimeSlotAdapter;

public class BookingTimeSlotBinding extends TimeSlotBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // There are no included layouts and no views found only by id. Both views come from
        // binding tags, in two slots.
        INCLUDES = null;
        SPARSE_VIEW_IDS = null;
    }

    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 1 time slot, 2 position, 4 selection listener, 8 full invalidation. The field starts
     * with all bits set until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public BookingTimeSlotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
    }

    private BookingTimeSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing here is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        this.timeSlotContainer.setTag(null);
        this.timeText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 7, 11 and 8 match the ids each setter passes to notifyPropertyChanged. Passing an
        // object of the wrong type with one of these ids throws ClassCastException at the cast.
        if (7 == variableId) {
            setTimeSlot((BookingTimeSlot) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setDaySelection((BookingTimeSlotAdapter.OnTimeSlotSelectedListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTimeSlot(@Nullable BookingTimeSlot timeSlot) {
        this.timeSlot = timeSlot;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setDaySelection(@Nullable BookingTimeSlotAdapter.OnTimeSlotSelectedListener daySelection) {
        this.daySelection = daySelection;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings. The position matters only when onItemClick
            // passes it to the listener; the same holds for bit 4 and the listener.
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        BookingTimeSlot timeSlot = this.timeSlot;
        Integer position = this.position;
        BookingTimeSlotAdapter.OnTimeSlotSelectedListener daySelection = this.daySelection;

        boolean daySelectionJavaLangObjectNull = false;


        // Without a listener the tap is dropped. With one, timeSlot and position are passed on as
        // they are, even when null.
        daySelectionJavaLangObjectNull = (daySelection) != (null);
        if (daySelectionJavaLangObjectNull) {
            daySelection.onTimeSlotSelected(timeSlot, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeSlotHour = null;
        BookingTimeSlot timeSlot = this.timeSlot;

        // Mask 9 means bit 1 (time slot set) or bit 8 (invalidation). Example: after setTimeSlot
        // alone dirtyFlags is 1, and 1 & 9 is 1, so the hour is read and written. After
        // setPosition alone it is 2, and 2 & 9 is 0, so the views stay untouched.
        if ((dirtyFlags & 9) != 0) {


            if (timeSlot != null) {



                timeSlotHour = timeSlot.getHour();
            }
        }
        // The click listener never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 8) != 0) {
            this.timeSlotContainer.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            // When timeSlot is null, the text is set from a null hour.
            TextViewBindingAdapter.setText(this.timeText, timeSlotHour);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
