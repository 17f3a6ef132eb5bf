/*
 * Binds one working-time row: the first text view shows the day, and the second shows the start
 * and end times joined by " - ". Only setWorkingTime changes the data. It sets bit 0x1 under the
 * lock and requests a rebind. executeBindings takes and clears the mask and refreshes both texts
 * when that bit or the initial bit 0x2 is set. Nothing is observed, so later changes inside the
 * same WorkingTime object show only after it is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WorkingTimeItemBinding extends WorkingTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id alone. All three views are tagged.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Treat the fields as bitmask.
    private long dirtyFlags = -1;

    public WorkingTimeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root layout, slot 1 the day text and slot 2 the time-range
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkingTimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 and no views are passed up, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind resets the mask to 0x2, which alone makes both texts refresh.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted. Other ids return false, and a wrong non-null type makes the cast
        // throw.
        if (7 == variableId) {
            setWorkingTime((com.evrivo.glamera.data.model.api.WorkingTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkingTime(@Nullable com.evrivo.glamera.data.model.api.WorkingTime WorkingTime) {
        this.mWorkingTime = WorkingTime;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so a new working time refreshes both texts on the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the mask under the lock, so a concurrent setWorkingTime schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.WorkingTime workingTime = mWorkingTime;
        java.lang.String stringValueOfWorkingTimeGetStartTimeFormattedWorkingTimeGetEndTimeFormatted = null;
        java.lang.String workingTimeGetStartTimeFormatted = null;
        java.lang.String workingTimeGetDay = null;
        java.lang.String workingTimeGetEndTimeFormatted = null;

        // Mask 0x3 means a working-time change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                if (workingTime != null) {
                    // read workingTime.getStartTimeFormatted()
                    workingTimeGetStartTimeFormatted = workingTime.getStartTimeFormatted();
                    workingTimeGetEndTimeFormatted = workingTime.getEndTimeFormatted();
                    // read workingTime.getDay()
                    workingTimeGetDay = workingTime.getDay();
                }


                // read (workingTime.getStartTimeFormatted()) + (" - ")
                stringValueOfWorkingTimeGetStartTimeFormattedWorkingTimeGetEndTimeFormatted = (workingTimeGetStartTimeFormatted) + (" - ");
                // read (workingTime.getStartTimeFormatted()) + (" - ") + (workingTime.getEndTimeFormatted())
                stringValueOfWorkingTimeGetStartTimeFormattedWorkingTimeGetEndTimeFormatted = (stringValueOfWorkingTimeGetStartTimeFormattedWorkingTimeGetEndTimeFormatted) + (workingTimeGetEndTimeFormatted);
        }
        // For example, start "09:00" and end "17:30" give "09:00 - 17:30". With a null working
        // time the day text is null, but the range reads "null - null", because Java string
        // concatenation writes null as the text null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, workingTimeGetDay);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfWorkingTimeGetStartTimeFormattedWorkingTimeGetEndTimeFormatted);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): workingTime
        flag 1 (0x2L): null
    flag mapping end*/
}
