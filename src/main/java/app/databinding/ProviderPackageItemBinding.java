/*
 * Binds one package row inside a swipe-reveal layout. The package's booking minutes plus a
 * localized unit word fill titleView, the package name fills descriptionView, and a tap on
 * packageIcon goes through a PositionClickListener into onItemClick. The click handler reads the
 * current package, position and handler when it fires, so it reports the row as last set. Setters
 * mark dirty bits and request a rebind; executeBindings sets text only on bits 0x1 or 0x8 and
 * attaches the click listener only on 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ProviderPackage;
import com.evrivo.glamera.ui.booking.booking_details.PackageListAdapter;

import app.listener.PositionClickListener;

public class ProviderPackageItemBinding extends BookingPackageBaseBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Views with ids but no binding expressions still get fixed array slots 4 to 6 so the base
        // class can hold them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.price_container, 4);
        viewsWithIds.put(R.id.tv_new_price, 5);
        viewsWithIds.put(R.id.tv_old_price, 6);
    }

    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 is the package, 0x2 the position, 0x4 the handler and 0x8 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public ProviderPackageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ProviderPackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts decide which slot becomes which base field: slot 1 is the image, slot 0 the
        // SwipeRevealLayout, slot 4 the LinearLayout, and slots 2, 3, 5 and 6 the TextViews.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (SwipeRevealLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.packageIcon.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);

        setRootTag(root);
        // Source id 1 is passed, but onItemClick ignores the id since this is the row's only click
        // source.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7, 11 and 8 set package, position and handler; any other id returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setProviderPackage((ProviderPackage) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setHandler((PackageListAdapter.PackageItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProviderPackage(ProviderPackage ProviderPackage) {
        this.providerPackage = ProviderPackage;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setHandler(PackageListAdapter.PackageItemListener handler) {
        // Bit 0x4 falls in no mask of executeBindings, so this rebind repaints nothing; the new
        // handler is picked up at the next click.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Likewise bit 0x2 drives no view here; the position is read only by onItemClick.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Position may be null if never set and is passed on as is; with no handler the tap is
     * dropped.
     */
    @Override
    public final void onItemClick(int _sourceId, View view) {
        // providerPackage
        // position
        Integer position = this.position;
        final ProviderPackage providerPackage = this.providerPackage;
        // handler
        final PackageListAdapter.PackageItemListener handler = this.handler;
        // handler != null

        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onPackageClicked(providerPackage, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ProviderPackageBookingMinutesAndroidStringMinute = null;
        String ProviderPackageBookingMinutesAndroidStringMinuteAndroidStringMinute = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field providerPackage
        ProviderPackage providerPackage = this.providerPackage;

        String ProviderPackageName = null;
        String ProviderPackageBookingMinutes = null;

        // Mask 0x9 means package or invalidation. Booking minutes "30" give "30 " followed by the
        // R.string.minute text; with no package, Java string concatenation turns the null minutes
        // into "null ".
        if ((dirtyFlags & 0x9L) != 0) {


            if (providerPackage != null) {
                // read providerPackage.name
                ProviderPackageName = providerPackage.getName();
                // read providerPackage.bookingMinutes
                ProviderPackageBookingMinutes = providerPackage.getBookingMinutes();
            }


            // read providerPackage.bookingMinutes + " "
            ProviderPackageBookingMinutesAndroidStringMinute = ProviderPackageBookingMinutes + " ";
            // read providerPackage.bookingMinutes + " " + titleView.resources.getString(R.string.minute)
            ProviderPackageBookingMinutesAndroidStringMinuteAndroidStringMinute = ProviderPackageBookingMinutesAndroidStringMinute + titleView.getResources().getString(R.string.minute);
        }

        // Attached only on full invalidation, because the listener object is created once and
        // never replaced.
        if ((dirtyFlags & 0x8L) != 0) {

            this.packageIcon.setOnClickListener(this.clickListener);
        }
        // The duration text goes to titleView and the name to descriptionView.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, ProviderPackageBookingMinutesAndroidStringMinuteAndroidStringMinute);
            TextViewBindingAdapter.setText(this.descriptionView, ProviderPackageName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which lies in both masks, so one pass sets both texts and the click
            // listener.
            this.dirtyFlags = 0x8L;
        }

        requestRebind();
    }
}
