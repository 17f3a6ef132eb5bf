/*
 * Abstract base for a success screen binding with final references to the icon, title and hint
 * views; subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import success.SuccessViewModel;

public abstract class SuccessBinding extends ViewDataBinding {
    public final ImageView successIcon;
    public final TextView successHint;
    public final TextView successTitle;

    /**
     * Parameter order is icon, hint, title, which a subclass must follow when passing the bound
     * views.
     */
    protected SuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView successIcon
        , TextView successHint
        , TextView successTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.successIcon = successIcon;
        this.successHint = successHint;
        this.successTitle = successTitle;
    }
    public abstract void setViewModel(SuccessViewModel viewModel);
}
