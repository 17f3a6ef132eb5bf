/*
 * Binds one city row: the radio button shows the city's name, and a click on the row reports the
 * city and its position to a selection handler. Each setter stores its value, sets a dirty bit
 * under the lock and requests a rebind. executeBindings clears the mask and refreshes only what
 * the bits call for. The position and the handler are read only at click time, so changing them
 * updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionClickListener;

public class CityItemBinding2 extends CityItemBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id alone, so mapBindings fills only the two
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener itemClickListener;
    // Treat the fields as bitmask.
    private long dirtyFlags = -1;

    public CityItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CityItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectRadio.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind resets the mask to 0x8. That single bit both refreshes the text
                // (mask 0x9) and attaches the click listener.
                dirtyFlags = 0x8L;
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
        // Ids 7, 11 and 8 map to city, position and handler, and any other id returns false. The
        // position must be an Integer or null, or the cast throws.
        if (7 == variableId) {
            setCity((com.evrivo.glamera.data.model.api.City) variable);
        }
        else if (11 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setHandler((com.evrivo.glamera.ui.profile.change_city.CityAdapter.CitySelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCity(@Nullable com.evrivo.glamera.data.model.api.City City) {
        this.mCity = City;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x9, so a new city refreshes the radio text without
            // re-attaching the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bits 0x2 and 0x4 fall in no mask that executeBindings tests, so the position and the
            // handler matter only when a click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.evrivo.glamera.ui.profile.change_city.CityAdapter.CitySelectionListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // All three values are copied into locals first. When a handler is set, it receives the
        // current city and position even if either is null. When no handler is set, the click is
        // ignored.
        com.evrivo.glamera.data.model.api.City city = mCity;
        java.lang.Integer position = mPosition;
        com.evrivo.glamera.ui.profile.change_city.CityAdapter.CitySelectionListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onCitySelected(city, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the mask under the lock, so setters that race with binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.City city = mCity;
        java.lang.String cityGetName = null;

        // Mask 0x9 means a city change or a full rebind. A null city leaves the name null, so for
        // example setCity(null) sets the radio text to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (city != null) {
                    // read city.getName()
                    cityGetName = city.getName();
                }
        }
        // The listener is attached only on a full rebind. For example, a pass with mask 0x1 leaves
        // the existing listener in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.selectRadio, cityGetName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): position
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
