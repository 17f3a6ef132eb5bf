/*
 * Binds a single tag label. executeBindings writes the tag's title into the layout's one TextView
 * and, on a full invalidation, attaches a click listener whose clicks reach onItemClick.
 * onItemClick reads the current tag, position and listener at click time and reports the selection
 * if a listener is set. Only the tag bit and the full-invalidation bit affect the view; position
 * and listener are read only on click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProviderTagBinding2 extends ProviderTagBinding implements app.listener.PositionClickListener.ItemClickListener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, because the whole layout is the single bound TextView in
        // slot 0.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ProviderTagBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root itself is the tag text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProviderTagBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tagText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 lies in both masks (0x9 and 0x8), so it rebinds the title and reattaches the
            // click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7, 11 and 8 map to tag, position and listener, matching the ids the setters notify
        // with. Other ids return false.
        if (7 == variableId) {
            setProviderTag((com.evrivo.glamera.data.model.other.ProviderTag) variable);
        }
        else if (11 == variableId) {
            // The position may be null. It is stored as given and later forwarded to
            // onTagSelected.
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setListener((com.evrivo.glamera.ui.provider_details.ProviderTagAdapter.TagSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProviderTag(@Nullable com.evrivo.glamera.data.model.other.ProviderTag ProviderTag) {
        this.mProviderTag = ProviderTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.evrivo.glamera.ui.provider_details.ProviderTagAdapter.TagSelectListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in no mask because the listener is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is also unchecked by executeBindings, so a new position only affects later
            // clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // providerTag
        com.evrivo.glamera.data.model.other.ProviderTag ProviderTag = mProviderTag;
        // position
        java.lang.Integer Position = mPosition;
        // listener
        com.evrivo.glamera.ui.provider_details.ProviderTagAdapter.TagSelectListener Listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (Listener) != (null);
        // A null listener makes the click a no-op. A null tag or position is forwarded unchanged.
        if (listenerJavaLangObjectNull) {



            Listener.onTagSelected(ProviderTag, Position);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.other.ProviderTag ProviderTag = mProviderTag;
        // variables for providerTag
        java.lang.String providerTagGetTitle = null;

        // Mask 0x9 means the tag changed (0x1) or a full invalidation happened (0x8). A null tag
        // leaves the title null, which clears the text.
        if ((dirtyFlags & 0x9) != 0) {

                    
                    if (ProviderTag != null) {
                        // read providerTag.title
                        providerTagGetTitle = ProviderTag.getTitle();
                    }
        }
        // The listener depends on no variable, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8) != 0) {
                // api callbacks
                this.tagText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9) != 0) {
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, providerTagGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): providerTag
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
