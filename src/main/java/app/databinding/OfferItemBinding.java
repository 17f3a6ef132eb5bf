/*
 * Binds an offer card: the image, offer percentage, salon name and description come from the
 * Offer, and a tap on the inner container reports the offer to the click listener. setOffer sets
 * bit 1 of mDirtyFlags and setOfferModel sets bit 2. executeBindings refreshes the card's content
 * on bit 1 or a full invalidation, and attaches the click listener only on a full invalidation.
 * onItemClick reads both variables when the tap happens, so a listener set after the last rebind
 * still receives the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.OfferAdapter;
import app.listener.PositionClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Offer;
import com.evrivo.glamera.utils.ImageUtils;

public class OfferItemBinding extends OfferBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = null;
        // The loading indicator is found by id into slot 6 and passed to the base class. Slots 0
        // to 5 come from binding tags and are kept in this class's own fields.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.loading, 6);
    }

    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RoundedImageView image;
    @NonNull
    private final TextView percentageText;
    @NonNull
    private final TextView salonNameText;
    @NonNull
    private final TextView descriptionText;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 offer set, 2 listener set, 4 full invalidation. The field starts with all bits set
     * until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public OfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, SPARSE_VIEW_IDS));
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (SpinKitView) bindings[6]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.image = (RoundedImageView) bindings[2];
        this.image.setTag(null);
        this.percentageText = (TextView) bindings[3];
        this.percentageText.setTag(null);
        this.salonNameText = (TextView) bindings[4];
        this.salonNameText.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.setRootTag(root);
        // Source id 1 stands for the only clickable view, and onItemClick does not read it.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 7 and 8 match the ids that setOffer and setOfferModel pass to notifyPropertyChanged.
        // Any other id returns false.
        if (7 == variableId) {
            setOffer((Offer) variable);
        } else if (8 == variableId) {
            setOfferModel((OfferAdapter.OnOfferClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOffer(@Nullable Offer offer) {
        this.offer = offer;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setOfferModel(@Nullable OfferAdapter.OnOfferClickListener offerModel) {
        this.offerModel = offerModel;
        synchronized (this) {
            // Bit 2 is not tested in executeBindings, so a new listener schedules a rebind that
            // changes no views. The listener is read at click time instead.
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        Offer offer = this.offer;
        OfferAdapter.OnOfferClickListener offerModel = this.offerModel;

        boolean offerModelJavaLangObjectNull = false;


        offerModelJavaLangObjectNull = (offerModel) != (null);
        // Without a listener the tap does nothing. When a listener exists, a null offer is still
        // passed through.
        if (offerModelJavaLangObjectNull) {
            offerModel.onOfferClick(offer);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerSalonName = null;
        Offer offer = this.offer;
        java.lang.String offerImage = null;
        java.lang.String offerDesc = null;
        java.lang.String offerOfferPercentage = null;

        // Mask 5 means bit 1 or bit 4. Example: setOfferModel alone leaves 2, and 2 & 5 is 0, so
        // nothing is read. setOffer gives 1, and 1 & 5 is 1, so the offer is read.
        if ((dirtyFlags & 5) != 0) {


            if (offer != null) {


                // read offer.salonName
                offerSalonName = offer.getSalonName();
                // read offer.image
                offerImage = offer.getImage();
                // read offer.desc
                offerDesc = offer.getDesc();
                // read offer.offerPercentage
                offerOfferPercentage = offer.getOfferPercentage();
            }
        }
        // The click listener never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            // The image is loaded with the loading indicator passed alongside it. With a null
            // offer, the image url and all three texts are null.
            ImageUtils.loadImage(this.image, offerImage, this.loadingView);
            TextViewBindingAdapter.setText(this.percentageText, offerOfferPercentage);
            TextViewBindingAdapter.setText(this.salonNameText, offerSalonName);
            TextViewBindingAdapter.setText(this.descriptionText, offerDesc);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
