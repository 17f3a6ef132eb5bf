/*
 * Binds one invoice-list row from a Transaction. executeBindings writes the provider name, the
 * formatted date, the price with its currency and the "#"-prefixed id into four TextViews. The
 * card and its inner layout each get a click listener, and a tap on either hands the current
 * transaction to InvoicesAdapter.OnItemClickListener. Setters mark bits in mDirtyFlags (0x1 for
 * the transaction, 0x2 for the listener) and request a rebind, while 0x4 from invalidateAll wires
 * the click listeners once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.PositionClickListener;

import com.evrivo.glamera.data.model.api.Transaction;
import com.evrivo.glamera.ui.profile.invoices.InvoicesAdapter;

public class TransactionItemBindingImpl extends TransactionItemBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings fills the six slots from the
        // bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final CardView cardView;
    private final ConstraintLayout itemLayout;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener cardClickListener;
    public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the card, 1 the inner layout, and 2 to 5 the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.providerName.setTag(null);
        this.date.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.price.setTag(null);
        this.invoiceNumber.setTag(null);
        setRootTag(root);
        // The layout gets position 2 and the card position 1. Both cases in onItemClick make the
        // same call, so either tap behaves the same.
        this.itemClickListener = new PositionClickListener(this, 2);
        this.cardClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFiledId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 7 and 9 are accepted; any other id returns false.
            if (7 == variableId) {
                setTransaction((Transaction) variable);
            }
            else if (9 == variableId) {
                setListener((InvoicesAdapter.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTransaction(Transaction Transaction) {
        this.transaction = Transaction;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rebuilds all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(InvoicesAdapter.OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x2, because onItemClick reads listener on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View v) {
        // Positions other than 1 and 2 do nothing. With a listener set, a null transaction is
        // still passed to it.
        switch(position) {
            case (1) : {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                InvoicesAdapter.OnItemClickListener listener = this.listener;
                // transaction
                com.evrivo.glamera.data.model.api.Transaction transaction = this.transaction;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick(transaction);
                }
                break;
            }
            case (2) : {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                InvoicesAdapter.OnItemClickListener listener = this.listener;
                // transaction
                com.evrivo.glamera.data.model.api.Transaction transaction = this.transaction;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick(transaction);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringConcatTransactionIdText = null;
        java.lang.String transactionProviderName = null;
        com.evrivo.glamera.data.model.api.Transaction transaction = this.transaction;
        java.lang.String stringConcatTransactionTotalPriceTransactionCurrencyName = null;
        java.lang.String transactionGetStringFromateDate = null;
        java.lang.Double transactionTotalPrice = null;
        java.lang.String stringValueOfTransactionTotalPrice = null;
        java.lang.String transactionCurrencyName = null;
        // transactionId is a primitive int, so a null transaction displays as "#0", not "#null".
        int transactionId = 0;

        // Mask 0x5 matches a new transaction (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null transaction all strings and the price stay null, and the id stays 0.
                if (transaction != null) {
                    // read transaction.totalPrice
                    transactionTotalPrice = transaction.getTotalPrice();
                    // read transaction.currencyName
                    transactionCurrencyName = transaction.getCurrencyName();
                    // read transaction.getStringFromateDate()
                    transactionGetStringFromateDate = transaction.getStringFromateDate();
                    // read transaction.id
                    transactionId = transaction.getId();
                    // read transaction.providerName
                    transactionProviderName = transaction.getProviderName();
                }


                // read (transaction.totalPrice) + (" ")
                stringValueOfTransactionTotalPrice = (transactionTotalPrice) + (" ");
                // read ("#") + (transaction.id)
                stringConcatTransactionIdText = ("#") + (transactionId);
                // read ((transaction.totalPrice) + (" ")) + (transaction.currencyName)
                stringConcatTransactionTotalPriceTransactionCurrencyName = ((stringValueOfTransactionTotalPrice)) + (transactionCurrencyName);
        }
        // The price text is the number, a space and the currency name: a totalPrice of 150.0 with
        // "EUR" gives "150.0 EUR", and an id of 42 gives "#42". A null price or currency appears
        // as the text null.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.providerName, transactionProviderName);
            TextViewBindingAdapter.setText(this.date, transactionGetStringFromateDate);
            TextViewBindingAdapter.setText(this.price, stringConcatTransactionTotalPriceTransactionCurrencyName);
            TextViewBindingAdapter.setText(this.invoiceNumber, stringConcatTransactionIdText);
        }
        // Only the invalidate bit attaches both click listeners, so they are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(this.cardClickListener);
            this.itemLayout.setOnClickListener(this.itemClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x4 set at construction, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to 0x4 alone. The texts are still rebuilt on the next pass because 0x4 is
            // inside the 0x5 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
