/*
 * Abstract binding for one transaction row. It holds four TextViews for provider name, date, price
 * and invoice number, plus the Transaction and click listener that a subclass stores through the
 * two setters. The fields are protected so the subclass's binding and click code can read them
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.Transaction;
import com.evrivo.glamera.ui.profile.invoices.InvoicesAdapter;

public abstract class TransactionItemBinding extends ViewDataBinding {

    protected TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView providerName, TextView date, TextView price, TextView invoiceNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.providerName = providerName;
        this.date = date;
        this.price = price;
        this.invoiceNumber = invoiceNumber;
    }
    /**
     * In TransactionItemBindingImpl, both setters store the value, set a dirty bit and request a
     * rebind.
     */
    public abstract void setTransaction(Transaction item);
    public abstract void setListener(InvoicesAdapter.OnItemClickListener listener);

    public final TextView providerName;
    public final TextView date;

    public final TextView price;

    public final TextView invoiceNumber;

    /**
     * Read at bind time for the texts and at click time for the listener callback.
     */
    protected Transaction transaction;

    protected InvoicesAdapter.OnItemClickListener listener;
}
