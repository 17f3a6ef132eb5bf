/*
 * Binds the first booking screen: it maps the inflated view tree into typed fields, wires the
 * continue button to the view model, and forwards rebinding, pending-binding checks and lifecycle
 * owner changes to the two included layouts. State lives in mDirtyFlags, a bit set guarded by
 * synchronizing on this binding. Setters and change callbacks OR bits into it, and executeBindings
 * takes and clears them in one locked step before touching views. A tap on the continue button
 * goes through the PositionClickListener to onItemClick, which reads the view model when the tap
 * happens rather than when bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PositionClickListener;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneViewModel;

public class BookingStepOneBinding2 extends BookingStepOneBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Ten slots in total. The root layout in slot 0 includes toolbar_transparent in slot 2 and
        // content_general in slot 3, which the private constructor casts to ToolbarBinding and
        // LoadingStateBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_transparent", "content_general"},
                new int[]{2, 3},
                new int[]{R.layout.toolbar_transparent, R.layout.content_general});
        // Views found by id rather than by binding tag land in slots 4 to 9. The private
        // constructor reads each slot back by the same index, so changing the number here without
        // changing the cast there puts the wrong view in a field.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.tv_selected_month, 4);
        SPARSE_VIEW_IDS.put(R.id.days_recycler_view, 5);
        SPARSE_VIEW_IDS.put(R.id.employees_recycler_view, 6);
        SPARSE_VIEW_IDS.put(R.id.time_slots_recycler_view, 7);
        SPARSE_VIEW_IDS.put(R.id.off_day_container, 8);
        SPARSE_VIEW_IDS.put(R.id.empty_time_slots_container, 9);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final Button continueButton;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 8. Bits: 1 contentGeneral changed, 2
     * toolbarTransparent changed, 4 view model set, 8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public BookingStepOneBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_VIEW_IDS));
    }

    private BookingStepOneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included bindings, which onFieldChange receives as
        // local field ids 0 and 1.
        super(bindingComponent, root, 2, (LoadingStateBinding) bindings[3],
                (RecyclerView) bindings[5], (RecyclerView) bindings[6],
                (LinearLayout) bindings[9], (ToolbarBinding) bindings[2],
                (LinearLayout) bindings[8], (RecyclerView) bindings[7],
                (TextView) bindings[4]);
        // Registering the included bindings ties them to this binding's rebind cycle.
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings then forward to
        // them.
        this.setContainedBinding(this.contentGeneral);
        this.setContainedBinding(this.toolbarTransparent);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.continueButton = (Button) bindings[1];
        this.continueButton.setTag(null);
        this.setRootTag(root);
        // Source id 1 is handed back to onItemClick, which does not read it because this layout
        // has only one clickable view.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone. executeBindings uses it to attach the click listener, so the listener
            // is set only on a full invalidation such as the one the constructor triggers.
            mDirtyFlags = 8;
        }
        toolbarTransparent.invalidateAll();
        contentGeneral.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, and the included layouts are asked only
            // when nothing is dirty here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTransparent.hasPendingBindings()) {
            return true;
        }
        if (contentGeneral.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false, so the caller knows the
        // variable was not set.
        if (15 == variableId) {
            setViewModel((BookingStepOneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingStepOneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is not tested in executeBindings, so setting a view model only schedules a
            // rebind. The view model itself is read at click time in onItemClick.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarTransparent.setLifecycleOwner(lifecycleOwner);
        contentGeneral.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 from either included binding marks this binding dirty and returns true.
        // Other field ids return false and schedule no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCalendar((LoadingStateBinding) object, fieldId);
            case 1:
                return onChangeTimeSlots((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCalendar(LoadingStateBinding Calendar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeSlots(ToolbarBinding TimeSlots, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        BookingStepOneViewModel viewModel = this.viewModel;


        boolean viewModelJavaLangObjectNull = false;


        // With a null view model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.emitContinue();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass adds
            // its bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 8) != 0) {
            this.continueButton.setOnClickListener(this.clickListener);
        }
        // The included layouts run their pending bindings after this binding's own views on every
        // pass, whichever bits were dirty.
        executeBindingsOn(toolbarTransparent);
        executeBindingsOn(contentGeneral);
    }

}
