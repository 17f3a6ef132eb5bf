/*
 * Binds the invoice detail screen. When an InvoiceOneResponse.Result is set, executeBindings reads
 * its provider name, date, id and four Double amounts and writes formatted strings into seven
 * TextViews. Each amount is shown as the number, a space and the booking's currency name; the id
 * is shown as "# " followed by the id. Two included child bindings, toolbar and toolbarInclude,
 * receive the lifecycle owner and invalidation and are bound after this layout. In mDirtyFlags,
 * bits 0x1 and 0x2 track the two children, 0x4 a new invoice and 0x10 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;

public class InvoiceDetailBindingImpl extends InvoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 includes toolbar_transparent into slot 8 and content_general
        // into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_transparent", "content_general"},
            new int[] {8, 9},
            new int[] {R.layout.toolbar_transparent,
                R.layout.content_general});
        // These ids get slots 10 to 13, for views that carry no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScroll, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.employee, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public InvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 is the root, 1 to 7 the bound text views, 8 and 9 the includes, and 10 to 13
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the content_general child and 1 the toolbar child,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (LoadingStateBinding) bindings[9]
            , (NestedScrollView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (ImageView) bindings[11]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[6]
            , (ToolbarBinding) bindings[8]
            , (TextView) bindings[7]
            );
        this.providerNameText.setTag(null);
        // Registering each include as a contained binding routes its changes to onFieldChange; the
        // toolbar is registered a few lines below.
        setContainedBinding(this.toolbarInclude);
        this.invoiceDateText.setTag(null);
        this.providerAddressText.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.paymentMethodText.setTag(null);
        setContainedBinding(this.toolbar);
        this.subtotalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFiledId, Object obj, int fieldId) {
        switch (localFiledId) {
            case 0 :
                return onChangeContent((LoadingStateBinding) obj, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(LoadingStateBinding Content, int fieldId) {
        // Only field id 0 marks the child dirty and returns true. onChangeToolbar applies the same
        // rule to bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included children get the same owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 6 and 15 are accepted; any other id returns false and changes nothing.
            if (6 == variableId) {
                setInvoice((InvoiceOneResponse.Result) variable);
            }
            else if (15 == variableId) {
                setListener((app.booking.BookingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setInvoice(InvoiceOneResponse.Result Invoice) {
        this.invoice = Invoice;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x14 mask, so the next pass rebuilds every invoice text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setListener(app.booking.BookingViewModel Listener) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceTotalTaxInc = null;
        java.lang.String invoiceBookingCurrencyName = null;
        java.lang.String invoiceGetStringFromateDate = null;
        java.lang.String invoiceTotalDiscounts = null;
        java.lang.String invoiceGetCurrencyName = null;
        java.lang.String invoiceBookingGetCurrencyName = null;
        java.lang.String stringValueOfInvoiceTotalTaxInc = null;
        java.lang.String stringValueOfInvoiceTotalDiscounts = null;
        java.lang.String invoiceProviderName = null;
        java.lang.Double invoiceTotalTaxInc1 = null;
        java.lang.Double invoiceTotalPrice = null;
        java.lang.String StringValueOfInvoiceTotalPrice = null;
        com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse.Booking invoiceBooking = null;
        java.lang.Double invoiceTotalDiscounts1 = null;
        java.lang.String stringValueOfInvoiceTotalBeforeTaxesAndDiscounts = null;
        java.lang.String stringConcatInvoiceIdText = null;
        java.lang.Integer invoiceId = null;
        java.lang.Double invoiceTotalBeforeTaxesAndDiscounts = null;
        com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse.Result invoice = this.invoice;

        // Mask 0x14 matches a new invoice (0x4) or a full invalidate (0x10). The child bits 0x1
        // and 0x2 alone skip this block and only lead to the child bind calls at the end.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null invoice every read is skipped, and each Double, the id and the
                // booking stay null.
                if (invoice != null) {
                    // read invoice.totalTaxInc
                    invoiceTotalTaxInc1 = invoice.getTotalTaxInc();
                    // read invoice.getStringFromateDate()
                    invoiceGetStringFromateDate = invoice.getStringFromateDate();
                    // read invoice.totalDiscounts
                    invoiceTotalDiscounts1 = invoice.getTotalDiscounts();
                    // read invoice.totalPrice
                    invoiceTotalPrice = invoice.getTotalPrice();
                    // read invoice.providerName
                    invoiceProviderName = invoice.getProviderName();
                    // read invoice.booking
                    invoiceBooking = invoice.getBooking();
                    // read invoice.id
                    invoiceId = invoice.getId();
                    // read invoice.totalBeforeTaxesAndDiscounts
                    invoiceTotalBeforeTaxesAndDiscounts = invoice.getTotalBeforeTaxesAndDiscounts();
                }


                // read (invoice.totalTaxInc) + (" ")
                stringValueOfInvoiceTotalTaxInc = (invoiceTotalTaxInc1) + (" ");
                // read (invoice.totalDiscounts) + (" ")
                stringValueOfInvoiceTotalDiscounts = (invoiceTotalDiscounts1) + (" ");
                // read (invoice.totalPrice) + (" ")
                StringValueOfInvoiceTotalPrice = (invoiceTotalPrice) + (" ");
                // read ("# ") + (invoice.id)
                stringConcatInvoiceIdText = ("# ") + (invoiceId);
                // read (invoice.totalBeforeTaxesAndDiscounts) + (" ")
                stringValueOfInvoiceTotalBeforeTaxesAndDiscounts = (invoiceTotalBeforeTaxesAndDiscounts) + (" ");

                // Java string concatenation turns a null operand into the text null. A missing
                // booking therefore ends each amount with null, and a missing invoice gives "null
                // null" and "# null". With data, a totalPrice of 12.5 and a currencyName of "EUR"
                // become "12.5 EUR".
                if (invoiceBooking != null) {
                    // read invoice.booking.currencyName
                    invoiceBookingCurrencyName = invoiceBooking.getCurrencyName();
                }


                // read ((invoice.totalTaxInc) + (" ")) + (invoice.booking.currencyName)
                invoiceTotalTaxInc = ((stringValueOfInvoiceTotalTaxInc)) + (invoiceBookingCurrencyName);
                // read ((invoice.totalBeforeTaxesAndDiscounts) + (" ")) + (invoice.booking.currencyName)
                invoiceGetCurrencyName = ((stringValueOfInvoiceTotalBeforeTaxesAndDiscounts)) + (invoiceBookingCurrencyName);
                // read ((invoice.totalPrice) + (" ")) + (invoice.booking.currencyName)
                invoiceBookingGetCurrencyName = ((StringValueOfInvoiceTotalPrice)) + (invoiceBookingCurrencyName);
                // read ((invoice.totalDiscounts) + (" ")) + (invoice.booking.currencyName)
                invoiceTotalDiscounts = ((stringValueOfInvoiceTotalDiscounts)) + (invoiceBookingCurrencyName);
        }
        // The same mask guards this block, so all seven texts are written together in one pass.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.providerNameText, invoiceProviderName);
            TextViewBindingAdapter.setText(this.invoiceDateText, invoiceGetStringFromateDate);
            // The views are filled by position in this block: providerAddressText shows the
            // discounts total, paymentMethodText the tax-inclusive total, totalText the total
            // price, and subtotalText the total before taxes and discounts.
            TextViewBindingAdapter.setText(this.providerAddressText, invoiceTotalDiscounts);
            TextViewBindingAdapter.setText(this.invoiceNumberText, stringConcatInvoiceIdText);
            TextViewBindingAdapter.setText(this.totalText, invoiceBookingGetCurrencyName);
            TextViewBindingAdapter.setText(this.paymentMethodText, invoiceTotalTaxInc);
            TextViewBindingAdapter.setText(this.subtotalText, invoiceGetCurrencyName);
        }
        // Both children are bound after the invoice texts on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in either child also makes this binding report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to 0x10 alone and invalidates both children, so the next pass redraws every
            // invoice text and both includes.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
