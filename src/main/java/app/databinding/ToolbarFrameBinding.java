/*
 * Abstract binding base for a layout with an included toolbar and a content FrameLayout; only the
 * toolbar binding is kept as a field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFrameBinding extends ViewDataBinding {

    // views
    public final app.databinding.ToolbarBinding toolbar;

    protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , app.databinding.ToolbarBinding toolbar
            , android.widget.FrameLayout content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
