/*
 * Binds one provider feature row in a list. The feature's name fills nameText, its health drawable
 * number is turned into a string and passed to ImageUtils for the icon view, and the row position
 * decides which of the two image views is visible. Setters store the value, set a dirty bit and
 * request a rebind; executeBindings then recomputes only the views whose bits are set. The
 * listener is stored in handler without any rebind, and nothing in this binding reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.ui.provider_details.ProviderFeatureAdapter;
import com.evrivo.glamera.utils.ImageUtils;

public class ProviderFeatureItemBinding extends ProviderFeatureBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    private final CardView cardView;
    private final ImageView icon;
    private final TextView nameText;
    /**
     * Bit 0x1 marks a new feature, 0x2 a new position and 0x8 a full invalidation; the
     * constructor's invalidateAll replaces the starting -1.
     */
    private long dirtyFlags = -1L;

    public ProviderFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the card root at 0, icon at 1, featureIcon at 2 and the name text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ProviderFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.featureIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7, 11 and 8 map to feature, position and listener; a value of the wrong type for a
        // known id fails at the cast.
        if (7 == variableId) {
            setProviderFeature((ProviderFeature) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setListener((ProviderFeatureAdapter.FeatureListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProviderFeature(ProviderFeature ProviderFeature) {
        this.providerFeature = ProviderFeature;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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

    /**
     * Only assigns the field; it sets no dirty bit, so rows already bound are not redrawn by this
     * call.
     */
    public void setListener(ProviderFeatureAdapter.FeatureListener listener) {
        this.handler = listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int positionViewVISIBLEViewGONE = 0;
        int ProviderFeatureHealthDrawableInt = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field providerFeature
        ProviderFeature providerFeature = this.providerFeature;
        // field position
        Integer position = this.position;

        boolean positionViewVISIBLE = false;
        Integer ProviderFeatureHealthDrawable = null;
        String providerFeatureName = null;
        int positionViewVISIBLEViewGONE1 = 0;
        boolean positionViewGONEViewVISIBLE1 = false;
        int positionViewGONEViewVISIBLE0return0 = 0;
        String ProviderFeatureHealthDrawableIntString = null;

        // Mask 0x9 means feature or invalidation. With a null feature the name stays null and the
        // drawable unboxes to 0, so the icon receives the string "0"; a drawable value of 42
        // becomes "42".
        if ((dirtyFlags & 0x9L) != 0) {


            if (providerFeature != null) {
                // read providerFeature.name
                providerFeatureName = providerFeature.getName();
                // read providerFeature.healthDrawable
                ProviderFeatureHealthDrawable = providerFeature.getHealthDrawable();
            }


            // read providerFeature.healthDrawable
            ProviderFeatureHealthDrawableInt = ViewDataBinding.safeUnbox(ProviderFeatureHealthDrawable);


            // read String.valueOf(providerFeature.healthDrawable)
            ProviderFeatureHealthDrawableIntString = String.valueOf(ProviderFeatureHealthDrawableInt);
        }
        // Mask 0xa means position or invalidation; safeUnbox maps a null position to 0, so an
        // unset position displays like the first row.
        if ((dirtyFlags & 0xaL) != 0) {
            // read position.intValue()
            positionViewGONEViewVISIBLE0return0 = ViewDataBinding.safeUnbox(position);
            // read position.intValue() != 0
            positionViewVISIBLE = (positionViewGONEViewVISIBLE0return0) != (0);
            // read position.intValue() == 0
            positionViewGONEViewVISIBLE1 = (positionViewGONEViewVISIBLE0return0) == (0);
        }
        // These branch bits are set only on the local copy of the flags and are discarded when the
        // method returns.
        if ((dirtyFlags & 0xaL) != 0) {

            if (positionViewVISIBLE) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if (positionViewGONEViewVISIBLE1) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // Position 0 gives featureIcon GONE and icon VISIBLE; position 3 gives featureIcon VISIBLE
        // and icon GONE, so exactly one of the two images shows for any value.
        if ((dirtyFlags & 0xaL) != 0) {
            // read position.intValue() != 0 ? View.VISIBLE : View.GONE
            positionViewVISIBLEViewGONE1 = positionViewVISIBLE ? View.VISIBLE : View.GONE;
            // read position.intValue() == 0 ? View.VISIBLE : View.GONE
            positionViewVISIBLEViewGONE = positionViewGONEViewVISIBLE1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.featureIcon.setVisibility(positionViewVISIBLEViewGONE1);
            this.icon.setVisibility(positionViewVISIBLEViewGONE);
        }
        // The image resource goes to icon, not featureIcon, so the health drawable is visible only
        // on the position-0 row where icon is shown.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageUtils.setImageResource(this.icon, ProviderFeatureHealthDrawableIntString);
            TextViewBindingAdapter.setText(this.nameText, providerFeatureName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings, so only this binding's own bits count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks 0x9 and 0xa, so a full invalidation recomputes text,
            // image and visibility together.
            this.dirtyFlags = 0x8L;
        }

        requestRebind();
    }
}
