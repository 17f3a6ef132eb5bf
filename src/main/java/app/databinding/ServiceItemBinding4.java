/*
 * Binding for one row of the top-rated services list, extending ServiceItemBinding3: the
 * constructor maps eight slots, stores seven views, passes the loading view up and requests a full
 * bind. The setters store service, position and listener, set a bit and request a rebind;
 * executeBindings refreshes image, texts and visibility only when the service changed or on a full
 * pass. Row and heart clicks come back through onItemClick, which reads the stored service,
 * position and listener at that moment.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.TopRatedServiceAdapter;
import app.listener.PositionClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.utils.ImageUtils;

/**
 * Top-rated service row: photo, offer rank container, favourite icon and texts. Bits: 0x1 service,
 * 0x2 position, 0x4 listener, 0x8 listener wiring; 0x10 to 0x80 record the offer and favourite
 * branches within one pass.
 */
public class ServiceItemBinding4 extends ServiceItemBinding3 implements PositionClickListener.ItemClickListener {

    // region Init
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the loading view is found by id; the other seven slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading view sits in slot 7 of the eight-slot array and goes to the base class as
        // loadingView.
        sViewsWithIds.put(R.id.loading, 7);
    }

    /**
     * Slots 0 to 6 in order: root, photo, rank container, heart icon, name, score text and
     * review-count text.
     */
    private final LinearLayout mRoot;
    private final RoundedImageView mPhoto;
    private final LinearLayout mRankContainer;
    private final ImageView mFavoriteIcon;
    private final TextView mNameView;
    private final TextView mRanksView;
    private final TextView mAvailabilityView;
    /**
     * Fired with id 2 from the heart icon and id 1 from the row root, as wired in executeBindings.
     */
    private final View.OnClickListener mCallbackFavorite;
    private final View.OnClickListener mCallbackDetails;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    // endregion

    // region Lifecycle
    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's bits decide.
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
            // Assigns rather than ORs, so the full rebind resets all pending bits to just the
            // wiring bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given no local observable fields, so nothing can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids: 7 service, 11 position, 8 listener; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setService((Service) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setListener((TopRatedServiceAdapter.OnServiceClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setService(Service service) {
        this.service = service;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Each setter ORs in its own bit, so several changes made before the next pass merge into
        // one rebind.
        super.requestRebind();
    }

    @Override
    public void setListener(TopRatedServiceAdapter.OnServiceClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x4 updates no view; the listener is only read when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x2 likewise updates no view; the position is read only on a heart click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            // Id 1 comes from the row root and calls onServiceAction with the service.
            case 1:
                Service service = this.service;
                TopRatedServiceAdapter.OnServiceClickListener listener = this.listener;
                // With no listener the click is dropped; the service is passed as stored, possibly
                // null.
                if (listener != null) {
                    listener.onServiceAction(service);
                }
                break;
            // Id 2 comes from the heart icon and calls onServiceClick with the service and
            // position.
            case 2:
                service = this.service;
                // The position is passed as the boxed Integer and may be null if never set.
                Integer position = this.position;
                listener = this.listener;
                if (listener != null) {
                    listener.onServiceClick(service, position);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float rankScore = 0.0F;
        int ranksCount = 0;
        // Bits are copied and cleared under the lock, so a setter running during the pass requests
        // a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Service service = this.service;
        String favoriteUrl = null;
        String ratio = null;
        String name = null;
        String label = null;
        int offerVisibility = 0;
        Drawable image = null;
        boolean hasOffer = false;
        boolean favo = false;
        // Mask 0x9 means text and images refresh on a service change or full rebind; position and
        // listener changes alone skip this block.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null service leaves score 0, count 0 and no offer or favourite, so the row shows
            // empty texts, a hidden rank container and the empty heart.
            if (service != null) {
                rankScore = service.getRankScore();
                favoriteUrl = service.getImage();
                name = service.getName();
                ranksCount = service.getRanksCount();
                hasOffer = service.isHasOffer();
                favo = service.isFavorite();
            }
            // The branch bits are ORed into the local copy only, never into mDirtyFlags; an offer
            // adds 0x20 (32), no offer 0x10 (16).
            if ((dirtyFlags & 0x9L) != 0)
                dirtyFlags |= hasOffer ? 32L : 16L;

            // Likewise a favourite adds 0x80 (128), otherwise 0x40 (64).
            if ((dirtyFlags & 0x9L) != 0)
                dirtyFlags |= favo ? 128L : 64L;

            // "%1f" gives six decimals with the default locale, for example 4.5 becomes
            // "4.500000".
            String label1 = String.format("%1f", rankScore);
            label = label1;

            // Builds "(<count> <review>)", for example 12 reviews as "(12 " + review string + ")".
            String ratio1 = ranksCount + " " + this.mAvailabilityView.getResources().getString(R.string.review);
            ratio1 = "(" + ratio1 + ")";
            // The rank container shows only for services with an offer.
            offerVisibility = hasOffer ? View.VISIBLE : View.GONE;

            Context context = favo ? this.mFavoriteIcon.getContext() : this.mFavoriteIcon.getContext();
            // Favourites get the filled heart drawable, all others the empty one.
            int id = favo ? R.drawable.ic_favourite_filled : R.drawable.ic_favourite_empty;

            // AppCompatResources also loads vector drawables on older platform versions.
            image = AppCompatResources.getDrawable(context, id);
            ratio = ratio1;
        }


        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // The root gets the id-1 callback and the heart the id-2 callback; both stay attached
            // across later passes.
            mRoot.setOnClickListener(mCallbackDetails);
            mFavoriteIcon.setOnClickListener(mCallbackFavorite);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The image url is passed with the loading view so loading can update that spinner.
            ImageUtils.loadImage(mPhoto, favoriteUrl, loadingView);
            // GONE removes the container from layout, not just from view.
            mRankContainer.setVisibility(offerVisibility);
            ImageViewBindingAdapter.setImageDrawable(mFavoriteIcon, image);
            TextViewBindingAdapter.setText(mNameView, name);
            // The score text goes to the ranks view and the bracketed review count to the
            // availability view.
            TextViewBindingAdapter.setText(mRanksView, label);
            TextViewBindingAdapter.setText(mAvailabilityView, ratio);
        }
    }
    // endregion

    // region Constructor
    public ServiceItemBinding4(androidx.databinding.DataBindingComponent dbc, View root) {
        // Eight slots: 0 to 6 are the tagged views, 7 the loading view found by id.
        this(dbc, root, ViewDataBinding.mapBindings(dbc, root, 8, sIncludes, sViewsWithIds));
    }

    private ServiceItemBinding4(androidx.databinding.DataBindingComponent dbc, View root, Object[] bindings) {
        // Zero observable fields are declared to the base class.
        super(dbc, root, 0, (SpinKitView) bindings[7]);
        this.mRoot = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once stored; setRootTag then tags the root for this
        // binding.
        this.mRoot.setTag(null);
        this.mPhoto = (RoundedImageView) bindings[1];
        this.mPhoto.setTag(null);
        this.mRankContainer = (LinearLayout) bindings[2];
        this.mRankContainer.setTag(null);
        this.mFavoriteIcon = (ImageView) bindings[3];
        this.mFavoriteIcon.setTag(null);
        this.mNameView = (TextView) bindings[4];
        this.mNameView.setTag(null);
        this.mRanksView = (TextView) bindings[5];
        this.mRanksView.setTag(null);
        this.mAvailabilityView = (TextView) bindings[6];
        this.mAvailabilityView.setTag(null);
        setRootTag(root);
        mCallbackFavorite = new PositionClickListener(this, 2);
        mCallbackDetails = new PositionClickListener(this, 1);
        // Schedules the first full pass, which also wires the two click callbacks.
        invalidateAll();
    }
    // endregion
}
