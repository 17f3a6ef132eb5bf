/*
 * Base binding for one provider sub-tag item. It keeps six views, fixed at construction, and three
 * protected variables: the ProviderSubTag shown, the adapter's click listener and the selected
 * position. Each variable has its own abstract setter for a subclass to store and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.other.ProviderSubTag;

import provider.subtags.ProviderSubTagAdapter;

public abstract class ProviderSubTagBinding extends ViewDataBinding {
  protected ProviderSubTag providerSubTag;

  protected ProviderSubTagAdapter.OnSubTagClickListener listener;

  /**
   * Boxed Integer, so it can hold null, unlike an int.
   */
  protected Integer selectedPosition;

  public final ImageView iconImage;

  public final ImageView selectedIcon;

  public final LinearLayout container;

  public final FrameLayout frame;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Stores each view as given; the subclass decides which layout view fills each parameter.
   */
  protected ProviderSubTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView selectedIcon, LinearLayout container, FrameLayout frame,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.selectedIcon = selectedIcon;
    this.container = container;
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setProviderSubTag(ProviderSubTag providerSubTag);

  public abstract void setListener(ProviderSubTagAdapter.OnSubTagClickListener listener);

  public abstract void setSelectedPosition(Integer selectedPosition);
}
