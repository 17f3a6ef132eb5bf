package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views in the included toolbar. It has no variables, so no setters are
 * generated.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final View divider;

    public final ImageView shareButton;

    public final Toolbar toolbar;

    public final TextView titleView;

    /**
     * The favourite control is a TextView, while the back and share controls are ImageViews.
     */
    public final TextView favouriteButton;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backButton
            , View divider
            , ImageView shareButton
            , Toolbar toolbar
            , TextView titleView
            , TextView favouriteButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.divider = divider;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.favouriteButton = favouriteButton;
    }

}
