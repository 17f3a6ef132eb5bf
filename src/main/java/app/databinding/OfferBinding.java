/*
 * Abstract base for an offer item binding holding two variables, an Offer and an
 * OfferAdapter.OnOfferClickListener, plus a final SpinKitView loading view; subclasses supply both
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.glamera.data.model.api.Offer;

import app.home.OfferAdapter;

public abstract class OfferBinding extends ViewDataBinding {
    protected Offer offer;
    protected OfferAdapter.OnOfferClickListener offerModel;
    public final SpinKitView loadingView;

    /**
     * Only the loading view is passed in; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected OfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SpinKitView loadingView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }
    public abstract void setOffer(Offer offer);

    public abstract void setOfferModel(OfferAdapter.OnOfferClickListener offerModel);
}
