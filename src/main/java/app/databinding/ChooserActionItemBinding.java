/*
 * Binds one row of an action chooser list. The name text shows the bound ChooserAction's name, and
 * a click on the container goes through a PositionClickListener to onItemClick, which passes the
 * action's type to the bound chooser handler. Setters set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and updates only the views they
 * cover. Bit 0x1 marks the action, 0x2 the handler and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionClickListener;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ChooserAction;
import com.evrivo.glamera.utils.action_chooser_pop_up.ActionChooserAdapter;

public class ChooserActionItemBinding extends ChooserActionBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the divider is found by id, at slot 2 of the bindings array; slots 0 and 1 are the
        // tagged container and name text.
        viewIds.put(R.id.divider, 2);

    }

    // views
    private final android.widget.LinearLayout container;

    private final android.widget.TextView nameText;

    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public ChooserActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root) {
        // Walks the root's view tree into a 3-slot array, then passes it to the private
        // constructor that unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private ChooserActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        // Sets 0x4, so the first executeBindings attaches the click listener and writes the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setChooserAction((ChooserAction) variable);
        }
        else if (8 == variableId) {
            setChooserHandler((ActionChooserAdapter.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooserAction(ChooserAction selectedAction) {
        this.selectedAction = selectedAction;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setChooserHandler(ActionChooserAdapter.ItemClickListener chooserHandler) {
        this.chooserHandler = chooserHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads both fields once into locals and does nothing if either is null. sourceId is ignored
     * because this binding creates only one callback.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ChooserAction selectedAction = this.selectedAction;
        ActionChooserAdapter.ItemClickListener chooserHandler = this.chooserHandler;
        if (chooserHandler != null && selectedAction != null) {
            chooserHandler.onItemClick(selectedAction.getType());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String selectedActionName = null;
        ChooserAction selectedAction = this.selectedAction;
        // The mask 0x5 covers an action change (0x1) or a full invalidation (0x4). A handler
        // change (0x2) needs no view update, because the handler is read only at click time. With
        // a null action, the text is set to null.
        if ((dirtyFlags & 0x5L) != 0 && selectedAction != null) {
            selectedActionName = selectedAction.getName();
        }
        // The listener is attached only on a full invalidation, since the same callback object is
        // used for the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, selectedActionName);
        }
    }
}
