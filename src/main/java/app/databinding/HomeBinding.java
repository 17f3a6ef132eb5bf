/*
 * Base binding for the home screen. It exposes the bottom navigation bar and the view pager, and
 * leaves setting the HomeViewModel to an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.evrivo.glamera.widget.NoSwipeViewPager;

public abstract class HomeBinding extends ViewDataBinding {

    public final BottomNavigationViewEx bottomNavigation;

    public final NoSwipeViewPager viewPager;

    /**
     * Only the two views are stored, and no view-model field is declared at this level.
     */
    protected HomeBinding(Object bindingComponent, View root, int localFieldCount
            , BottomNavigationViewEx bottomNavigation
            , NoSwipeViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(
            com.evrivo.glamera.ui.home.HomeViewModel viewModel);

}
