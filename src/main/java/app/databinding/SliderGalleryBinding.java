/*
 * Base binding for an image-slider gallery screen. It holds the included toolbar binding, the
 * slider layout, the pager, the thumbnail list and a no-images text, all fixed at construction. It
 * declares setViewModel for a SliderViewModel, but no view-model field is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.utils.gallery_slider.widgets.SliderPager;

import slider.SliderViewModel;

public abstract class SliderGalleryBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final LinearLayout sliderLayout;

  public final RecyclerView thumbnails;

  public final SliderPager slider;

  public final TextView noImagesText;

  protected SliderGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, LinearLayout sliderLayout, RecyclerView thumbnails, SliderPager slider,
      TextView noImagesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.sliderLayout = sliderLayout;
    this.thumbnails = thumbnails;
    this.slider = slider;
    this.noImagesText = noImagesText;
  }

  public abstract void setViewModel(SliderViewModel viewModel);
}
