/*
 * Binds one provider card. setProvider, setPosition and setHandler store their value and mark a
 * dirty bit. executeBindings copies the provider's name, image, offer percentage, address, rating
 * score and rating count into the card, and shows or hides the offer and address sections. Three
 * click listeners, attached on a full invalidation, route through onItemClick. onItemClick reads
 * the handler, provider and position at the moment of the click and calls the handler's open,
 * delete or location method. Only the provider bit and the full-invalidation bit drive view
 * updates; position and handler are consulted only on click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click-callback interface so the card's three listeners share one onItemClick
 * switch.
 */
public class ProviderCardBinding extends ProviderItemBinding implements app.listener.PositionClickListener.ItemClickListener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the spinner in slot 11 is located by id. Slots 0 to 10 carry binding expressions,
        // which gives an array of 12.
        sViewsWithIds.put(com.evrivo.elixir.R.id.loading, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ProviderCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 12 views by slot. Most are kept in private fields because the
        // base class takes only the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProviderCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[11]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each bound view's lookup tag is cleared right after it is assigned, leaving the tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new app.listener.PositionClickListener(this, 3);
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        mCallback2 = new app.listener.PositionClickListener(this, 2);
        // Runs once every view and listener field is set, so the first pass has everything it
        // needs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields exist, so nothing is handled and false is returned.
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
            // Bit 0x8 alone triggers a full rebind because both masks, 0x9 and 0x8, include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7, 11 and 8 map to provider, position and handler, matching the ids passed to
        // notifyPropertyChanged. Other ids return false.
        if (7 == variableId) {
            setProvider((com.evrivo.glamera.data.model.api.Provider) variable);
        }
        else if (11 == variableId) {
            // The position arrives as an Integer and may be null. It is stored as given and later
            // handed to onDeleteClick.
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setHandler((app.favourites.ProviderAdapter.ProviderActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.evrivo.glamera.data.model.api.Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Bit 0x1 is the only variable bit checked in executeBindings, so only provider
            // changes refresh the card's views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable app.favourites.ProviderAdapter.ProviderActionListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in no mask because the handler is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is likewise unused by executeBindings. A changed position only affects later
            // delete clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // provider
        com.evrivo.glamera.data.model.api.Provider Provider = mProvider;
        // position
        java.lang.Integer Position = mPosition;
        // handler
        app.favourites.ProviderAdapter.ProviderActionListener Handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler makes any click a no-op. Provider and position are forwarded even when
        // null.
        switch(sourceId) {
            case 3: {
                // handler.onLocationClick(provider)
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    Handler.onLocationClick(Provider);
                }
                break;
            }
            case 1: {
                // handler.onProviderClick(provider)
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    Handler.onProviderClick(Provider);
                }
                break;
            }
            case 2: {
                // handler.onDeleteClick(provider, position)
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // The position is whatever was last set through setPosition; it is not derived
                    // from the clicked view.
                    Handler.onDeleteClick(Provider, Position);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so bits set by a concurrent setter
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.Provider Provider = mProvider;
        // variables for provider
        java.lang.String providerGetRankScore = null;
        java.lang.String providerGetOfferPercentage = null;
        java.lang.String providerGetSiteName = null;
        java.lang.String MyGlamApplicationInstanceGetString2131886402JavaLangStringProviderGetRanksCountMyGlamApplicationInstanceGetString2131886399 = null;
        boolean ProviderIsHasOffer = false;
        java.lang.String providerGetRanksCount = null;
        java.lang.String providerGetAddress = null;
        java.lang.String MyGlamApplicationInstanceGetString2131886402JavaLangStringProviderGetRanksCount = null;
        java.lang.String providerGetImage = null;
        int ProviderIsHasOfferPROVIDEROFFERVISIBILITYVISIBLEPROVIDEROFFERVISIBILITYGONE = 0;
        int ProviderGetLatitudeProviderGetLatitudeDOUBLE00PROVIDERADDRESSVISIBILITYVISIBLEPROVIDERADDRESSVISIBILITYGONE = 0;
        double providerGetLatitude = 0;

        // Mask 0x9 means the provider changed (0x1) or a full invalidation happened (0x8).
        if ((dirtyFlags & 0x9) != 0) {

                            providerGetSiteName = (Provider) != (null) ? Provider.getSiteName() : null;
                            providerGetRankScore = (Provider) != (null) ? Provider.getRankScore() : null;
                            providerGetOfferPercentage = (Provider) != (null) ? Provider.getOfferPercentage() : null;
                            providerGetAddress = (Provider) != (null) ? Provider.getAddress() : null;
                            providerGetRanksCount = (Provider) != (null) ? Provider.getRanksCount() : null;
                            // A rank count of 12 gives "(12", then "(12 " + the review string +
                            // ")". A null provider yields "(null ...)".
                            MyGlamApplicationInstanceGetString2131886402JavaLangStringProviderGetRanksCount = "(" + providerGetRanksCount;
                            MyGlamApplicationInstanceGetString2131886402JavaLangStringProviderGetRanksCountMyGlamApplicationInstanceGetString2131886399 = MyGlamApplicationInstanceGetString2131886402JavaLangStringProviderGetRanksCount + " " + (this.mboundView10.getResources().getString(com.evrivo.elixir.R.string.review)) + ")";
                            providerGetImage = (Provider) != (null) ? Provider.getImage() : null;
                            // A null provider gives latitude 0 and hasOffer false, so both the
                            // offer section and the address row end up hidden.
                            providerGetLatitude = (Provider) != (null) ? Provider.getLatitude() : 0;
                            ProviderIsHasOffer = (Provider) != (null) ? Provider.isHasOffer() : false;
                            // The offer section is VISIBLE only when isHasOffer is true. Otherwise
                            // it is GONE and takes no space.
                            ProviderIsHasOfferPROVIDEROFFERVISIBILITYVISIBLEPROVIDEROFFERVISIBILITYGONE = ((ProviderIsHasOffer) ? android.view.View.VISIBLE : android.view.View.GONE);
                            // The address row shows for any nonzero latitude: 30.05 gives VISIBLE,
                            // 0.0 gives GONE. Longitude is not checked.
                            ProviderGetLatitudeProviderGetLatitudeDOUBLE00PROVIDERADDRESSVISIBILITYVISIBLEPROVIDERADDRESSVISIBILITYGONE = ((providerGetLatitude != 0) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
        // The listeners depend on no variable, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8) != 0) {
                // api callbacks
                this.mboundView1.setOnClickListener(mCallback1);
                this.mboundView5.setOnClickListener(mCallback2);
                this.mboundView7.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9) != 0) {
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, MyGlamApplicationInstanceGetString2131886402JavaLangStringProviderGetRanksCountMyGlamApplicationInstanceGetString2131886399);
                // load image
                com.evrivo.glamera.utils.ImageUtils.loadImage(this.mboundView2, providerGetImage, this.loader);
                this.mboundView3.setVisibility(ProviderIsHasOfferPROVIDEROFFERVISIBILITYVISIBLEPROVIDEROFFERVISIBILITYGONE);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, providerGetOfferPercentage);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, providerGetSiteName);
                // A GONE view receives no clicks, so hiding the address row also disables the
                // location callback (id 3).
                this.mboundView7.setVisibility(ProviderGetLatitudeProviderGetLatitudeDOUBLE00PROVIDERADDRESSVISIBILITYVISIBLEPROVIDERADDRESSVISIBILITYGONE);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, providerGetAddress);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, providerGetRankScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): position
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
