package app.databinding;

import android.view.View;

/**
 * Base binding holding a single icon view and no variables.
 */
public abstract class ImageItemBinding extends androidx.databinding.ViewDataBinding {
    // fields to hold the View subtags which have ids
    public final android.widget.ImageView icon;

    protected ImageItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
