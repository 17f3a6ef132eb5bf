package app.databinding;

import android.view.View;

/**
 * Base binding that wraps an included loading list layout and an item variable holding an area
 * view model.
 */
public abstract class EmptyStateBinding extends androidx.databinding.ViewDataBinding {
    // fields to hold the View subtags which have ids
    public final app.databinding.LoadingListBinding emptyState;
    // variable to hold the variables.
    protected app.area.AreaViewModel mViewModel;

    protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.LoadingListBinding emptyState
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
    }
    public abstract void setViewModel(app.area.AreaViewModel item);
}
