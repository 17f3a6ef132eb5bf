/*
 * Base binding for a container with a ProviderListBinding header include, a content frame and a
 * content layout. Setting the BookingListViewModel is left to an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeContainerBinding extends ViewDataBinding {

    /**
     * A nested binding, so the header's views are reached through its own fields.
     */
    public final ProviderListBinding swipeHeader;

    public final FrameLayout contentFrame;

    public final LinearLayout contentLayout;

    protected SwipeContainerBinding(Object bindingComponent, View root, int localFieldCount
            , ProviderListBinding swipeHeader
            , FrameLayout contentFrame
            , LinearLayout contentLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeHeader = swipeHeader;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(
            booking.list.BookingListViewModel viewModel);

}
