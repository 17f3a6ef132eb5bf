/*
 * Binds a cancellation-reason row: the reason's localized name goes into a TextView, and a tap on
 * the row calls the adapter's listener with the current reason and position. Each setter stores
 * its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits under the lock and updates only the views those bits touch. Clicks reach onItemClick,
 * which reads the fields at click time rather than values captured during binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.CancellationReason;
import com.evrivo.glamera.ui.booking.booking_list.cancel_booking.cancel_booking.CancellationReasonAdapter;

public class CancellationReasonItemBindingImpl extends CancellationReasonItemBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the check box's id to slot 2 of the array that mapBindings fills; slots 0 and 1 are the
     * root layout and the label, found through their tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.check_box, 2);
    }

    /**
     * Bits: 0x1 reason, 0x2 position, 0x4 handler, and 0x8, which only invalidateAll sets; the
     * constructor replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public CancellationReasonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private CancellationReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evrivo.glamera.widget.SmoothCheckBox) bindings[2]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setReason((CancellationReason) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setHandler((CancellationReasonAdapter.OnReasonSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReason(CancellationReason Reason) {
        this.reason = Reason;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setHandler(CancellationReasonAdapter.OnReasonSelectedListener Handler) {
        this.cancelHandler = Handler;
        synchronized (this) {
            // Bits 0x2 and 0x4 match no mask in executeBindings, so setPosition and setHandler
            // only schedule a pass; their values take effect when onItemClick reads them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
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
    public final void onItemClick(int index, android.view.View view) {
        CancellationReason Reason = this.reason;
        Integer Position = this.position;
        CancellationReasonAdapter.OnReasonSelectedListener Handler = this.cancelHandler;
        boolean handlerBoolean = false;
        // A null handler makes a tap do nothing; reason and position are passed as they are, so
        // either may be null.
        handlerBoolean = (Handler) != (null);
        if (handlerBoolean) {
            Handler.onReasonSelected(Reason, Position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancellationReason Reason = this.reason;
        boolean reasonBoolean = false;
        String reasonLocalizedName = null;
        // Mask 0x9 is reason (0x1) or full rebind (0x8). After setReason alone, dirtyFlags is 0x1
        // and 0x1 & 0x9 = 0x1, so the label is recomputed; after setPosition alone, 0x2 & 0x9 = 0
        // and nothing here runs.
        if ((dirtyFlags & 0x9L) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (Reason != null) {
                    reasonBoolean = true;
                }
            }

            if ((dirtyFlags & 0x9L) != 0) {
                // A null reason gives null text instead of a null dereference.
                reasonLocalizedName = reasonBoolean ? Reason.getLocalizedName() : null;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, reasonLocalizedName);
        }
    }
    // flag mapping
    // flag 0 (0x1L): reason
    // flag 1 (0x2L): position
    // flag 2 (0x4L): handler
    // flag 3 (0x8L): null
}
