/*
 * Binds one invoice service row from an InvoiceOneResponse.Service: its name, the discounted price
 * with currency, the original price with currency, and whether the offer frame is shown.
 * setService stores the service and sets bit 1, and invalidateAll sets bit 2. executeBindings does
 * all its work when either bit is set and writes all four views together. The row observes no
 * fields, so changes inside a Service object that is already set reach the views only after
 * setService or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;

public class InvoiceServiceBinding2 extends InvoiceServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = null;
        // contentPrice is found by id into slot 5, which the constructor casts to LinearLayout.
        // Slots 0 to 4 come from binding tags.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.contentPrice, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 service set, 2 full invalidation. The field starts with all bits set until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public InvoiceServiceBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEW_IDS));
    }

    private InvoiceServiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[1],
                (FrameLayout) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 14 is accepted; it is the id that setService announces.
        if (14 == variableId) {
            setService((InvoiceOneResponse.Service) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setService(@Nullable InvoiceOneResponse.Service service) {
        this.service = service;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentFrameAndroidVisibility = 0;
        java.lang.String serviceCurrencyName = null;
        java.lang.Integer serviceOffersSettingId = null;
        java.lang.String serviceName = null;
        java.lang.Double servicePriceAfterDiscount = null;
        java.lang.Double servicePriceBefore = null;
        java.lang.String servicePriceAfterDiscountInt = null;
        InvoiceOneResponse.Service service = this.service;
        java.lang.String javaLangObjectServicePriceAfterDiscount = null;
        java.lang.String servicePriceBeforeInt = null;

        // Mask 3 covers bit 1 and bit 2, so a new service and a full invalidation take the same
        // path.
        if ((dirtyFlags & 3) != 0) {


            // With a null service every value read here stays null, and the frame visibility is
            // worked out from a null offersSettingId.
            if (service != null) {


                // read service.priceAfterDiscount
                servicePriceAfterDiscount = service.getPriceAfterDiscount();
                // read service.priceBefore
                servicePriceBefore = service.getPriceBefore();
                // read service.currencyName
                serviceCurrencyName = service.getCurrencyName();
                // read service.name
                serviceName = service.getName();
                // read service.offersSettingId
                serviceOffersSettingId = service.getOffersSettingId();
            }


            // read ("") + service.priceAfterDiscount
            javaLangObjectServicePriceAfterDiscount = ("") + (servicePriceAfterDiscount);
            // The subtitle text is built in two steps: here the discounted price becomes a string,
            // and after the offer check the currency name is appended. Example: priceAfterDiscount
            // 12.5 with currencyName EUR ends as 12.5EUR. String concatenation turns a null Double
            // into the text null, so a null price with EUR gives nullEUR.
            servicePriceAfterDiscountInt = (javaLangObjectServicePriceAfterDiscount);
            // read ("") + service.priceBefore
            servicePriceBeforeInt = ("") + (servicePriceBefore);
            // read service.offersSettingId == null
            boolean serviceOffersSettingIdNull = (serviceOffersSettingId) == null;


            if ((dirtyFlags & 3) != 0) {
                if (serviceOffersSettingIdNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


            // read ("") + service.priceAfterDiscount + service.currencyName
            servicePriceAfterDiscountInt = (servicePriceAfterDiscountInt) + (serviceCurrencyName);
            // read ("") + service.priceBefore + service.currencyName
            servicePriceBeforeInt = (servicePriceBeforeInt) + (serviceCurrencyName);

            // The frame is shown only when the service has an offers setting id. A null id,
            // including the null-service case, sets GONE so the frame takes no space.
            contentFrameAndroidVisibility = serviceOffersSettingIdNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {
            // All four views are written under the same mask, so invalidateAll refreshes them even
            // when no service is set.
            TextViewBindingAdapter.setText(this.titleText, serviceName);
            this.contentFrame.setVisibility(contentFrameAndroidVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, servicePriceAfterDiscountInt);
            TextViewBindingAdapter.setText(this.priceText, servicePriceBeforeInt);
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
            // Only bit 2 is set. A full refresh reaches the same code as a new service, because
            // this row has no click listener to attach.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
