/*
 * Declares the views and variables of one swipeable package row in the booking details list. The
 * constructor stores the icon, the swipe layout and four text views. A subclass implements the
 * three setters that fill providerPackage, handler and position before a rebind writes them into
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evrivo.glamera.data.model.api.ProviderPackage;
import com.evrivo.glamera.ui.booking.booking_details.PackageListAdapter;

public abstract class BookingPackageBaseBinding extends ViewDataBinding {
    public final ImageView packageIcon;
    public final SwipeRevealLayout swipeLayout;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView durationView;
    public final TextView descriptionView;

    protected ProviderPackage providerPackage;

    protected PackageListAdapter.PackageItemListener handler;

    /**
     * A boxed Integer, so it stays null until setPosition is called.
     */
    protected Integer position;

    /**
     * The outerContainer argument is accepted but not stored, so only the six other views are
     * reachable as fields.
     */
    protected BookingPackageBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                        ImageView packageIcon, LinearLayout outerContainer,
                                        SwipeRevealLayout swipeLayout, TextView titleView,
                                        TextView priceView, TextView durationView,
                                        TextView descriptionView) {
        super(bindingComponent, view, localFieldCount);
        this.packageIcon = packageIcon;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
        this.priceView = priceView;
        this.durationView = durationView;
        this.descriptionView = descriptionView;
    }

    public abstract void setProviderPackage(ProviderPackage providerPackage);

    public abstract void setHandler(PackageListAdapter.PackageItemListener handler);

    public abstract void setPosition(Integer position);

}
