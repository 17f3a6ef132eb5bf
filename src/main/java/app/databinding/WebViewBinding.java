/*
 * Declares the typed views of a web page screen, an included toolbar binding and a WebView, with
 * page content handed in through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.web.WebPageContent;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    public abstract void setViewModel(WebPageContent page);

}
