/*
 * Binds an offer card: the offer's image, discount percentage, salon name and description go into
 * the card's views, and a tap on the inner layout calls the offer listener. Setters store a value,
 * set a bit and request a rebind. executeBindings takes the bits out under the lock and refreshes
 * views only for the bits it checks. The constructor's invalidateAll sets the full-rebind bit, so
 * the first pass both fills the views and attaches the click listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;
import app.offers.OfferAdapter;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Offer;
import com.evrivo.glamera.utils.ImageUtils;

public class OfferItemBindingImpl extends OfferItemBinding2 implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The loading view is found by id into slot 6; slots 0 to 5 are tagged views, from the
        // card down to the description.
        viewIds.put(R.id.loading, 6);
    }

    /**
     * Bits: 0x1 offer, 0x2 handler, and 0x4, which only invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.LinearLayout rootLayout;
    private final com.makeramen.roundedimageview.RoundedImageView imageView;
    private final android.widget.TextView discountView;
    private final android.widget.TextView salonNameView;
    private final android.widget.TextView descView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public OfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[6]
        );

        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.imageView = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.imageView.setTag(null);
        this.discountView = (android.widget.TextView) bindings[3];
        this.discountView.setTag(null);
        this.salonNameView = (android.widget.TextView) bindings[4];
        this.salonNameView.setTag(null);
        this.descView = (android.widget.TextView) bindings[5];
        this.descView.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setOffer((Offer) variable);
        } else if (8 == variableId) {
            setOfferHandler((OfferAdapter.OnOfferClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOffer(Offer Offer) {
        this.offer = Offer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setOfferHandler(OfferAdapter.OnOfferClickListener OfferHandler) {
        this.offerHandler = OfferHandler;
        synchronized (this) {
            // Bit 0x2 is outside every mask in executeBindings, so a new handler changes no view;
            // onItemClick reads the field when the card is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
        Offer Offer = this.offer;
        OfferAdapter.OnOfferClickListener OfferHandler = this.offerHandler;
        boolean offerHandlerBoolean = false;
        // With no handler the tap is ignored; the offer is passed along even when it is null.
        offerHandlerBoolean = (OfferHandler) != (null);
        if (offerHandlerBoolean) {
            OfferHandler.onOfferClick(Offer);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Offer Offer = this.offer;
        boolean offerBoolean = false;
        String offerSalonName = null;
        String offerImage = null;
        String offerDesc = null;
        String offerOfferPercentage = null;
        // Mask 0x5 is offer (0x1) or full rebind (0x4). A setOffer gives 0x1 & 0x5 != 0, while a
        // setOfferHandler alone gives 0x2 & 0x5 = 0 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (Offer != null) {
                    offerBoolean = true;
                }
            }
            // The four getters are read only for a non-null offer; a null offer leaves every
            // string null, and those nulls are still written to the views below.
            if (offerBoolean) {
                offerSalonName = Offer.getSalonName();
                offerImage = Offer.getImage();
                offerDesc = Offer.getDesc();
                offerOfferPercentage = Offer.getOfferPercentage();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on every offer change, including with a null image string when the offer is
            // null.
            ImageUtils.loadImage(this.imageView, offerImage, this.loadingView);
            TextViewBindingAdapter.setText(this.discountView, offerOfferPercentage);
            TextViewBindingAdapter.setText(this.salonNameView, offerSalonName);
            TextViewBindingAdapter.setText(this.descView, offerDesc);
        }
    }
    // flag mapping
    // flag 0 (0x1L): offer
    // flag 1 (0x2L): offerHandler
    // flag 2 (0x4L): null
}
