/*
 * Binds one area row: the area's localized name goes into a text view, and a click on the row goes
 * back to an adapter listener. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * they mark. The bits are 0x1 for the area, 0x2 for the position, 0x4 for the listener and 0x8 for
 * a full refresh. A click reaches onItemClick through a PositionClickListener, and onItemClick
 * reads the fields at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.area.AreaAdapter;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Area;
import com.evrivo.glamera.widget.SmoothCheckBox;
import app.listener.PositionClickListener;

public class AreaItemBinding2 extends AreaItemBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The check box is found by id and put in slot 2 of the three-slot bindings array; the
        // constructor reads slot 0 as the root layout and slot 1 as the name text view.
        sViewsWithIds.put(R.id.check_box, 2);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    /**
     * The constructor's invalidateAll replaces this starting value with 0x8 before the first pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener serves the whole row. The position 1 it is built with is not read by
     * onItemClick, which takes the position from mPosition instead.
     */
    private final View.OnClickListener callback3;

    public AreaItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AreaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SmoothCheckBox) bindings[2]
        );

        this.mboundView0 = (LinearLayout) bindings[0];
        // These calls clear the tags that mapBindings used to find the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // listeners
        this.callback3 = new PositionClickListener(this, 1);
        // This call comes after callback3 is created, so the first executeBindings attaches a
        // non-null click listener.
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
        // Ids 7, 11 and 8 go to their setters, and any other id returns false. A value of the
        // wrong type fails at the cast.
        if (7 == variableId) {
            setArea((Area) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setListener((AreaAdapter.OnAreaClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArea(Area area) {
        this.mArea = area;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setListener(AreaAdapter.OnAreaClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String areaNameLocalized = null;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a setter that runs during
            // this pass marks its bit again for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Area area = mArea;
        // Mask 0x9 is the area bit 0x1 plus the refresh bit 0x8. For example, setArea after the
        // first bind leaves 0x1: 0x1 & 0x9 is non-zero, so the text is rewritten, but 0x1 & 0x8 is
        // zero, so the listener is not attached again. Position and listener changes match neither
        // mask. A null area passes a null name to setText.
        if ((dirtyFlags & 0x9L) != 0) {
            if (area != null) {
                // read area.nameLocalized
                areaNameLocalized = area.getNameLocalized();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, areaNameLocalized);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // area
        Area area = mArea;
        // position
        java.lang.Integer position1 = mPosition;
        // listener
        AreaAdapter.OnAreaClickListener listener = mListener;


        // With no listener the click is dropped. A null area or position is passed on unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(area, position1);
        }
    }
}
