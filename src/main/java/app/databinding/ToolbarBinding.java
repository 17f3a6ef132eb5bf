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

    /**
     * Names the screens use for the same views: the title is #toolbar_title, the step or subtitle
     * text is #toolbar_hint, the back control is #back_iv, the logo is #iv_action and the container
     * is the toolbar itself.
     */
    public final TextView title, titleText, toolbarTitle, tvTitle, stepText, subtitleText;
    public final ImageView back, btnBack, ivBack, logo, actionButton;
    public final Toolbar toolbarView, container;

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
        this.title = this.titleText = this.toolbarTitle = this.tvTitle = favouriteButton;
        this.stepText = this.subtitleText = titleView;
        this.back = this.btnBack = this.ivBack = backButton;
        this.logo = this.actionButton = shareButton;
        this.toolbarView = this.container = toolbar;
    }

}
