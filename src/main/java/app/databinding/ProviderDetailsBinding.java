/*
 * Declares the binding for the provider package details screen and two bound values. Its views are
 * an action button, an image ViewPager with a page indicator, a services RecyclerView, a
 * description text and an included header toolbar binding. ServiceDetailsBinding3 implements it:
 * it reads mTag to fill texts during binding and reads mHandler when the action button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsViewModel;

public abstract class ProviderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final RecyclerView servicesRecyclerView;
    @NonNull
    public final ViewPager imagesSlider;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final HeaderToolbarBinding toolbar;
    /**
     * Read by ServiceDetailsBinding3 during executeBindings for the title, prices, currency,
     * duration and description.
     */
    protected ProviderSubTag mTag;
    /**
     * Read only at click time, so ServiceDetailsBinding3 does not rebind any view when it changes.
     */
    protected PackageDetailsViewModel mHandler;

    protected ProviderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ViewPager imagesSlider
        , HeaderToolbarBinding toolbar
        , PageIndicatorView pageIndicatorView
        , RecyclerView servicesRecyclerView
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.pageIndicatorView = pageIndicatorView;
        this.servicesRecyclerView = servicesRecyclerView;
        this.imagesSlider = imagesSlider;
        this.descriptionView = descriptionView;
        this.toolbar = toolbar;
    }
    public abstract void setProviderSubTag(@Nullable ProviderSubTag Tag);
    public abstract void setHandler(@Nullable PackageDetailsViewModel Handler);
}
