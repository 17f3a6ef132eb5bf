/*
 * Declares the view handles of the toolbar layout used by other bindings. The constructor stores
 * the nav icon, back icon, toolbar and title text, and also exposes them under a second set of
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ImageView navIcon;
    public final ImageView backIcon;
    public final Toolbar toolbar;
    public final TextView titleText;

    /** Names the provider details screen uses: #toolbar_title, #iv_share, #iv_favourite. */
    public final TextView tvTitle;
    public final ImageView ivShare, ivFavourite;

    protected ToolbarBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                 ImageView navIcon, ImageView backIcon, Toolbar toolbar,
                                 TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.navIcon = navIcon;
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        // The aliases are the same objects: tvTitle is titleText, ivShare is backIcon and
        // ivFavourite is navIcon.
        this.tvTitle = titleText;
        this.ivShare = backIcon;
        this.ivFavourite = navIcon;
    }
}
