/*
 * Abstract binding for a list that can show content, empty, error or loading states. It gives
 * typed references to the three state containers, a SpinKitView and the list, and declares
 * setViewModel taking a BaseViewModel. UserAddressesBinding2 includes it as its address list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.BaseViewModel;

public abstract class LoadingListBinding extends ViewDataBinding {

    public final LinearLayout contentContainer;

    public final LinearLayout emptyContainer;

    public final LinearLayout errorContainer;

    public final SpinKitView loadingIndicator;

    protected BaseViewModel viewModel;

    public final RecyclerView itemsRecycler;

    /** The name the screens use for the list. */
    public final RecyclerView recyclerView;

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentContainer, LinearLayout emptyContainer, LinearLayout errorContainer,
            ImageView errorImage, SpinKitView itemsLoading, SpinKitView loadingIndicator, RecyclerView itemsRecycler,
            TextView emptyMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
        this.loadingIndicator = loadingIndicator;
        this.itemsRecycler = itemsRecycler;
        // Both fields point to the same RecyclerView, so an adapter or layout manager set through
        // either name is the one on screen.
        this.recyclerView = itemsRecycler;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

}
