/*
 * Abstract base for an HTML viewer binding that exposes the HtmlTextView and the included toolbar
 * binding as final fields set once by the subclass constructor; subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import com.evrivo.glamera.ui.shared.html_viewer.HtmlViewerViewModel;

public abstract class HtmlViewerBinding extends ViewDataBinding {
    public final HtmlTextView htmlText;
    public final ToolbarBinding toolbar;

    protected HtmlViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HtmlTextView htmlText
        , ToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.htmlText = htmlText;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(HtmlViewerViewModel viewModel);
}
