/*
 * Base binding for the service details screen. It exposes the book button, the image pager with
 * its container and page indicator, the name and price texts, and two included bindings, each
 * reachable under two field names. It also holds the service and view-model variables. setService
 * and setViewModel are abstract, and getService returns the stored service.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.evrivo.glamera.data.model.api.Service;

public abstract class ServiceDetailsBinding extends ViewDataBinding {

    public final Button bookButton;

    /**
     * The included LoadingStateBinding, which is also reachable as actionLayout.
     */
    public final LoadingStateBinding toolbar;

    public final ViewPager pager;

    /**
     * Despite the name, this is the included HeaderToolbarBinding, the same object as
     * toolbarLayout.
     */
    public final HeaderToolbarBinding pagerAdapter;

    public final FrameLayout pagerContainer;

    public final PageIndicatorView pageIndicator;

    public final TextView nameView;

    public final TextView priceView;

    /** Names the screen uses for the content_general and toolbar includes. */
    public final LoadingStateBinding actionLayout;

    public final HeaderToolbarBinding toolbarLayout;
    // variables
    protected Service mService;
    protected com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsViewModel mViewModel;

    /**
     * collapsingLayout and priceCard are accepted but not stored.
     */
    protected ServiceDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , Button bookButton
            , LinearLayout collapsingLayout
            , LoadingStateBinding toolbar
            , ViewPager pager
            , HeaderToolbarBinding pagerAdapter
            , FrameLayout pagerContainer
            , PageIndicatorView pageIndicator
            , CardView priceCard
            , TextView nameView
            , TextView priceView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bookButton = bookButton;
        this.toolbar = toolbar;
        this.pager = pager;
        this.pagerAdapter = pagerAdapter;
        this.pagerContainer = pagerContainer;
        this.pageIndicator = pageIndicator;
        this.nameView = nameView;
        this.priceView = priceView;
        // These assignments copy references, so each pair of fields points to the same binding
        // object and either name can be used.
        this.actionLayout = toolbar;
        this.toolbarLayout = pagerAdapter;
    }

    public abstract void setService(Service service);

    public Service getService() {
        return mService;
    }

    public abstract void setViewModel(
            com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsViewModel viewModel);

}
