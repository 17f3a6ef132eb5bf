/*
 * Abstract base for a tabs screen binding exposing a TabLayout and a NoSwipeViewPager as final
 * fields set by the subclass constructor; subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.evrivo.glamera.widget.NoSwipeViewPager;

import tabs.TabsViewModel;

public abstract class TabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final NoSwipeViewPager viewPager;

    /**
     * Views are taken in tab layout, view pager order.
     */
    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout
        , NoSwipeViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(TabsViewModel viewModel);
}
