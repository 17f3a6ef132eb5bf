/*
 * Abstract binding base for one offer card. It exposes the loading indicator view, which the
 * subclass passes to image loading. It keeps the offer and its click listener in protected fields
 * that the subclass's setters fill and its click handling reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.offers.OfferAdapter;
import com.evrivo.glamera.data.model.api.Offer;

public abstract class OfferItemBinding2 extends ViewDataBinding {

    // views
    public final com.github.ybq.android.spinkit.SpinKitView loadingView;
    // variables
    protected Offer offer;
    protected OfferAdapter.OnOfferClickListener offerHandler;

    protected OfferItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.github.ybq.android.spinkit.SpinKitView loadingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setOffer(com.evrivo.glamera.data.model.api.Offer Offer);

    public abstract void setOfferHandler(app.offers.OfferAdapter.OnOfferClickListener OfferHandler);

}
