/*
 * Base binding for a service row built on a swipe-reveal layout. It exposes the image, loading
 * spinner, offer container, swipe layout and the title, duration, minute and old-price texts. It
 * also holds the sub-tag, selection listener and price variables behind three abstract setters.
 * The constructor only stores the views it receives and passes localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.ui.provider_details.booking_step_two.ServiceAdapter;

public abstract class ProviderSubTagItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final SpinKitView loadingView;

    public final FrameLayout offerContainer;

    public final SwipeRevealLayout swipeLayout;

    public final TextView titleView;

    public final TextView durationView;

    public final TextView minuteView;

    public final TextView oldPriceView;
    // variables
    protected ProviderSubTag mTag;
    protected ServiceAdapter.OnServiceSelectedListener mListener;
    /**
     * A boxed Integer, so an unset price can be null, distinct from zero.
     */
    protected Integer mPrice;

    protected ProviderSubTagItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , SpinKitView loadingView
            , FrameLayout offerContainer
            , SwipeRevealLayout swipeLayout
            , TextView titleView
            , TextView durationView
            , TextView minuteView
            , TextView oldPriceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.offerContainer = offerContainer;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
        this.durationView = durationView;
        this.minuteView = minuteView;
        this.oldPriceView = oldPriceView;
    }

    /**
     * Takes a ProviderSubTag. A binding is not a View, so this method has nothing to do with
     * View.setTag.
     */
    public abstract void setTag(ProviderSubTag tag);

    public abstract void setListener(ServiceAdapter.OnServiceSelectedListener listener);

    public abstract void setPrice(Integer price);

}
