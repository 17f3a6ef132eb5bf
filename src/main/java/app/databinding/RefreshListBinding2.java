/*
 * Abstract binding base for a screen that pairs an included list layout, exposed as a
 * ProviderListBinding, with a RecyclerView. Subclasses map both from the inflated views and
 * implement setViewModel for an OffersViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    // views
    public final app.databinding.ProviderListBinding refreshList;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , app.databinding.ProviderListBinding refreshList
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshList = refreshList;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(app.offers.OffersViewModel ViewModel);

}
