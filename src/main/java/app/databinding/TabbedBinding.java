/*
 * Abstract binding for a tabbed screen that keeps only the included toolbar's binding from the
 * views it is given and declares a FavouritesViewModel setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.favourites.FavouritesViewModel;

public abstract class TabbedBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  protected TabbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ToolbarBinding toolbar, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(FavouritesViewModel viewModel);
}
