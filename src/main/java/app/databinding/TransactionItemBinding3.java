/*
 * Concrete binding for one transaction row. It maps a ConstraintLayout root and five text views by
 * binding tag and fills them from a Transaction. setTransaction marks bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings acts when either bit is present, writing the amount, sign, sign
 * color, currency name, date and type description. Which text goes into which view follows the
 * assignments in executeBindings, not the view names.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.enums.TransactionStatus;
import com.evrivo.glamera.data.model.api.Transaction;

public class TransactionItemBinding3 extends TransactionItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no includes and no id lookups. All six views are found through binding tags in
     * slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TransactionItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransactionItemBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0, since no observable binding is nested.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthView.setTag(null);
        this.amountView.setTag(null);
        this.statusView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. Mask 0x3 in executeBindings includes that
                // bit, so every view is refilled.
                mDirtyFlags = 0x2L;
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
        // Variable id 7 is the only id handled. Any other id returns false.
        if (7 == variableId) {
            setTransaction((Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable Transaction Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            // Bit 0x1 also lies within mask 0x3, so the next pass refills the row.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a later
            // setTransaction call schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionCurrencyName = null;
        java.lang.String transactionTransTypeDesc = null;
        java.lang.String transactionTransDate = null;
        java.lang.String transactionAmount = null;
        java.lang.String amountSign = null;
        int amountSignColor = 0;
        com.evrivo.glamera.data.model.api.Transaction transaction = mTransaction;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null transaction leaves this at 0 and every string null. The color then falls to
            // red, since 0 is not 1, and the sign depends on whether TransactionStatus.IN equals
            // 0.
            int transactionInOutFlag = 0;
            if(transaction != null) {
                // read transaction.currencyName
                transactionCurrencyName = transaction.getCurrencyName();
                // read transaction.transTypeDesc
                transactionTransTypeDesc = transaction.getTransTypeDesc();
                // read transaction.transDate
                transactionTransDate = transaction.getTransDate();
                // read transaction.inOutFlag
                transactionInOutFlag = transaction.getInOutFlag();
                // read transaction.amount
                transactionAmount = transaction.getAmount();
            }

            // read transaction.inOutFlag == TransactionStatus.IN
            boolean isIncoming = transactionInOutFlag == TransactionStatus.IN;
            // read transaction.inOutFlag == 1
            boolean inOutFlagIsOne = transactionInOutFlag == 1;

            // These bits land only on the local snapshot, after mDirtyFlags was cleared. They
            // record which branch this pass took and are not seen by later passes.
            if((dirtyFlags & 0x3L) != 0) {
                if(isIncoming) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(inOutFlagIsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The sign comes from the TransactionStatus.IN test, while the color below comes from
            // the separate flag == 1 test.
            amountSign = isIncoming ? "+" : "-";
            if(inOutFlagIsOne) {
                // Green for flag 1 and red for any other value. Both colors are looked up from
                // resources through amountView.
                amountSignColor = getColorFromResource(amountView, R.color.green);
            }
            else {
                amountSignColor = getColorFromResource(amountView, R.color.red);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // monthView receives the amount text and amountView the sign, colored by
            // amountSignColor. statusView, dateView and timeView get the currency name, the date
            // and the type description.
            TextViewBindingAdapter.setText(this.monthView, transactionAmount);
            TextViewBindingAdapter.setText(this.amountView, amountSign);
            this.amountView.setTextColor(amountSignColor);
            TextViewBindingAdapter.setText(this.statusView, transactionCurrencyName);
            TextViewBindingAdapter.setText(this.dateView, transactionTransDate);
            TextViewBindingAdapter.setText(this.timeView, transactionTransTypeDesc);
        }
    }
}
