/*
 * Binds one card in a list of provider features, showing the feature's name and a health image and
 * handing taps to a FeatureListener. Three variables arrive through setVariable or their setters,
 * and each marks its own dirty bit. executeBindings reads the feature and the position and updates
 * only the views whose inputs changed. The position switches the row between two looks: at
 * position 0 the main image is hidden, the health image is shown and the inner layout is made
 * clickable, while any other position gives the reverse.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionClickListener;
import com.evrivo.glamera.data.model.api.ProviderFeature;
import com.evrivo.glamera.ui.provider_details.ProviderFeatureAdapter;
import com.evrivo.glamera.utils.ImageUtils;

public class ProviderFeatureItemBindingImpl extends ProviderFeatureItemBinding2 implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // status bit map
    private long mDirtyFlags = -1;

    public ProviderFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the card, 1 the inner layout, 2 the health image, 3 the main image
        // handed to the parent as image, and 4 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProviderFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Invalidate All
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7, 11 and 8 select the feature, the position and the listener. An unknown id returns
        // false, and a value of the wrong type fails at the cast.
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
            // Each setter sets its own dirty bit (see the flag mapping) before requesting a
            // rebind, so executeBindings() redraws only the views that depend on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(ProviderFeatureAdapter.FeatureListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x4 is never tested in executeBindings, so a new listener changes no view;
            // onItemClick reads the field when the tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
            // providerFeature
            ProviderFeature providerFeature = this.providerFeature;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            // listener
            ProviderFeatureAdapter.FeatureListener listener = this.listener;



            // With no listener the tap is dropped. The feature may still be null and is passed on
            // as it is.
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {



                listener.onFeatureClick(providerFeature);
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // position
        Integer position = this.position;
        // position == 0
        boolean positionEquals0 = false;
        // position == 0 ? View.GONE : View.VISIBLE
        int positionEquals0ViewGONEViewVISIBLE = 0;
        // position == 0 ? View.VISIBLE : View.GONE
        int positionEquals0ViewVISIBLEViewGONE = 0;
        // providerFeature.healthDrawable
        Integer providerFeatureHealthDrawable = null;
        // providerFeature
        ProviderFeature providerFeature = this.providerFeature;
        // String.valueOf(providerFeature.healthDrawable), with null read as 0
        String stringValueOfProviderFeatureHealthDrawable = null;
        // providerFeature.name
        String providerFeatureName = null;

        // 0x9 combines feature bit 0x1 and invalidate-all bit 0x8, so either one rereads the name
        // and the health drawable. safeUnbox turns a missing feature or a null drawable into 0, so
        // the image helper receives "0"; a drawable value of 42 arrives as "42".
        if ((dirtyFlags & 0x9L) != 0) {
                if (providerFeature != null) {
                    // read providerFeature.name
                    providerFeatureName = providerFeature.getName();
                    // read providerFeature.healthDrawable
                    providerFeatureHealthDrawable = providerFeature.getHealthDrawable();
                }


                // read String.valueOf(providerFeatureHealthDrawable)
                stringValueOfProviderFeatureHealthDrawable = String.valueOf(ViewDataBinding.safeUnbox(providerFeatureHealthDrawable));
        }
        // 0xa combines position bit 0x2 and invalidate-all bit 0x8. A null position unboxes to 0
        // and so is treated like the first row.
        if ((dirtyFlags & 0xaL) != 0) {

                // read position == 0
                positionEquals0 = ViewDataBinding.safeUnbox(position) == 0;
            // Bits 0x10 to 0x200 only record, in this local copy, which branch was taken; nothing
            // below reads them.
            if(positionEquals0) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            if(positionEquals0) {
                dirtyFlags |= 0x80L | 0x200L;
            }
            else {
                dirtyFlags |= 0x40L | 0x100L;
            }

                // read position == 0 ? View.GONE : View.VISIBLE
                positionEquals0ViewGONEViewVISIBLE = positionEquals0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read position == 0 ? View.VISIBLE : View.GONE
                positionEquals0ViewVISIBLEViewGONE = positionEquals0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // For example, position 3 makes image VISIBLE, the health image GONE and the layout
        // neither focusable nor clickable, while position 0 gives the opposite. The listener is
        // handed over in both cases, and the last argument decides whether the layout is
        // clickable.
        if ((dirtyFlags & 0xaL) != 0) {

            this.image.setVisibility(positionEquals0ViewGONEViewVISIBLE);
            this.mboundView1.setFocusable(positionEquals0);
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback1, positionEquals0);
            this.mboundView2.setVisibility(positionEquals0ViewVISIBLEViewGONE);
        }
        // Name and health image are written only when the feature changed or on a full
        // invalidation, independently of position.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageUtils.setImageResource(this.mboundView2, stringValueOfProviderFeatureHealthDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, providerFeatureName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call lands here, so the first pass runs both blocks and sets every
            // view once.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): providerFeature
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
