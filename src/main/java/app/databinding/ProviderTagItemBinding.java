/*
 * Binds one tag chip: the tag title fills tagText, which is both the root and the only bound view,
 * and a tap on it goes through a PositionClickListener into onItemClick. onItemClick reads the
 * current tag, position and handler at click time and passes the tag and position to the handler's
 * onSalonTagSelected. Dirty bits 0x1, 0x2 and 0x4 follow the tag, position and handler setters,
 * and 0x8 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrivo.glamera.data.model.other.ProviderTag;
import com.evrivo.glamera.ui.provider_details.SalonTagAdapter;

import app.listener.PositionClickListener;

public class ProviderTagItemBinding extends ProviderTagBaseBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ProviderTagItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the TextView root at index 0 is the whole layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ProviderTagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.tagText.setTag(null);

        setRootTag(root);
        // onItemClick does not switch on the id, so the 1 only labels the single click source.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7, 11 and 8 set tag, position and handler; any other id returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setProviderTag((ProviderTag) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setHandler((SalonTagAdapter.SalonTagSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProviderTag(ProviderTag ProviderTag) {
        this.providerTag = ProviderTag;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setHandler(SalonTagAdapter.SalonTagSelectListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x4 is in no mask of executeBindings, so the handler takes effect on the next
            // tap without any view change; the same holds for position and bit 0x2.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int _sourceId, View view) {
        // providerTag
        // position
        Integer position = this.position;
        final ProviderTag providerTag = this.providerTag;
        // handler
        final SalonTagAdapter.SalonTagSelectListener handler = this.handler;
        // handler != null

        boolean handlerJavaLangObjectNull = false;


        // A tap before a handler is set is dropped; position is passed unchanged, null included.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onSalonTagSelected(providerTag, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String providerTagTitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field providerTag
        ProviderTag providerTag = this.providerTag;

        // Mask 0x9 means tag or invalidation; a null tag leaves the title null when it is set on
        // the view.
        if ((dirtyFlags & 0x9L) != 0) {


            if (providerTag != null) {
                // read providerTag.title
                providerTagTitle = providerTag.getTitle();
            }
        }
        // Attached only on full invalidation, since the listener is created once and never
        // replaced.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tagText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tagText, providerTagTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks, so a full pass sets the title and attaches the listener.
            this.dirtyFlags = 0x8L;
        }

        requestRebind();
    }
}
