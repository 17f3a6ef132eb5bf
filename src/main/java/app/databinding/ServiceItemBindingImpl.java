/*
 * Binds a Service to a card item: executeBindings copies its name, site name and address into text
 * views and shows the address row only when an address exists, and a click on the inner container
 * is forwarded with the current service to the ServiceActionListener. Setters store a value, mark
 * a bit in mDirtyFlags under this object's lock and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.favourites.ServiceAdapter;
import app.listener.PositionClickListener;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Service;

public class ServiceItemBindingImpl extends ServiceItemBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 are filled by id lookup for tv_price, old_price_container and tv_old_price;
        // slots 0 to 5 are the tagged card, container, name, site name, address row and address
        // text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.old_price_container, 7);
        sViewsWithIds.put(R.id.tv_old_price, 8);
    }
    // views
    private final androidx.cardview.widget.CardView card;
    /**
     * These private fields hide the parent's public container, nameText and addressText; inside
     * this class they are the clickable LinearLayout and the name and address text views from
     * slots 1, 2 and 5, not the parent's aliases.
     */
    private final LinearLayout container;
    private final TextView nameText;
    private final TextView siteNameText;
    private final LinearLayout addressContainer;
    private final TextView addressText;
    // listeners
    private final View.OnClickListener clickListener;

    public ServiceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 7, 8 and 6 in the order old-price container, old-price text,
        // price text.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.siteNameText = (TextView) bindings[3];
        this.siteNameText.setTag(null);
        this.addressContainer = (LinearLayout) bindings[4];
        this.addressContainer.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 0x1);
        // Replaces the all-ones start value with only the initial bit 0x4, so the first pass
        // attaches the listener and fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 8 is the listener and id 7 the service; other ids return false.
        if (8 == variableId) {
            setListener((ServiceAdapter.ServiceActionListener) variable);
        }
        else if (7 == variableId) {
            setService((com.evrivo.glamera.data.model.api.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(ServiceAdapter.ServiceActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setService(com.evrivo.glamera.data.model.api.Service Service) {
        this.service = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position argument is ignored; a null service is still passed to the listener, while
        // a null listener drops the click.
        com.evrivo.glamera.data.model.api.Service service = this.service;
        ServiceAdapter.ServiceActionListener listener = this.listener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onServiceClick(service);
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.Service service = this.service;
        int oldPriceContainerAndroidVisibilityAddressString = 0;
        java.lang.String serviceGetAddress = null;
        java.lang.String serviceGetSiteName = null;
        java.lang.String serviceGetName = null;

        // 0x5 is service (0x1) or the initial bit (0x4); a change to only the listener (0x2)
        // rewrites nothing, since the listener is read at click time.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null service the three strings stay null, so the texts are cleared and
                // the address row is hidden.
                if (service != null) {
                    // read service.address
                    serviceGetAddress = service.getAddress();
                    // read service.siteName
                    serviceGetSiteName = service.getSiteName();
                    // read service.name
                    serviceGetName = service.getName();
                }

                // read service.address != null
                boolean serviceAddressAndroidDatabindingOldPriceContainerAndroidVisibilityAddressStringAndroidDatabindingOldPriceContainerAndroidVisibilityGone = false;
                serviceAddressAndroidDatabindingOldPriceContainerAndroidVisibilityAddressStringAndroidDatabindingOldPriceContainerAndroidVisibilityGone = (serviceGetAddress) != (null);
                // Marks on the local copy which visibility branch applies: 0x10 for an address,
                // 0x8 for none.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (serviceAddressAndroidDatabindingOldPriceContainerAndroidVisibilityAddressStringAndroidDatabindingOldPriceContainerAndroidVisibilityGone) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // the address row is hidden when the service has no address
            oldPriceContainerAndroidVisibilityAddressString = serviceAddressAndroidDatabindingOldPriceContainerAndroidVisibilityAddressStringAndroidDatabindingOldPriceContainerAndroidVisibilityGone ? View.VISIBLE : View.GONE;
        }
        // Only invalidateAll sets 0x4, so the click listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, serviceGetName);
            TextViewBindingAdapter.setText(this.siteNameText, serviceGetSiteName);
            // Visibility is set on every service change, so an item rebound to a service without
            // an address hides the row a previous service showed.
            this.addressContainer.setVisibility(oldPriceContainerAndroidVisibilityAddressString);
            TextViewBindingAdapter.setText(this.addressText, serviceGetAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): service.address != null ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): service.address != null ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
