/*
 * Abstract binding base that fixes the setBranch contract; subclasses such as
 * BranchFrameBindingImpl supply the mapped views and the setter body.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BranchItemBinding2 extends ViewDataBinding {

    protected BranchItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBranch(viewmodel.BranchSummary Branch);

}
