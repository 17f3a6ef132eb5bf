/*
 * Base binding for a header toolbar that holds its toolbar, title text and three icons, and
 * exposes the same views again under further field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderToolbarBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final ImageView searchIcon;

  public final ImageView menuIcon;

  public final Toolbar toolbar;

  public final TextView titleText;

  /** Names the detail screens use: #back_iv, #iv_share, #iv_favourite and #toolbar_title. */
  public final ImageView backButton, closeButton, shareButton, favouriteButton, secondaryView;

  public final TextView titleView;

  protected HeaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView searchIcon, ImageView menuIcon, Toolbar toolbar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.menuIcon = menuIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
    // The aliases share view objects: backButton and closeButton are one view, as are
    // favouriteButton and secondaryView. A click listener set through one name therefore replaces
    // one set through another.
    this.backButton = this.closeButton = backIcon;
    this.shareButton = menuIcon;
    this.favouriteButton = this.secondaryView = searchIcon;
    this.titleView = titleText;
  }
}
