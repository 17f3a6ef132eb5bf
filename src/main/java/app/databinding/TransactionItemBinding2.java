/*
 * Abstract binding base for one transaction row. It exposes five TextViews to the code that
 * inflates it: month, amount, status, date and time. It holds the bound Transaction in a protected
 * field, and a subclass implements setTransaction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.Transaction;

public abstract class TransactionItemBinding2 extends ViewDataBinding {


    // views
    public final android.widget.TextView monthView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView timeView;
    // variables
    protected Transaction mTransaction;

    protected TransactionItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView monthView
            , android.widget.TextView amountView
            , android.widget.TextView statusView
            , android.widget.TextView dateView
            , android.widget.TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthView = monthView;
        this.amountView = amountView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.timeView = timeView;
    }


    public abstract void setTransaction(com.evrivo.glamera.data.model.api.Transaction Transaction);

}
