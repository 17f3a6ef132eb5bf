/*
 * Shows a web page inside the app. It reads a title and a URL from the launching intent, puts the
 * title in a custom toolbar, and loads the URL in a WebView with JavaScript enabled. A progress
 * indicator is shown before the first load. The installed WebViewClient shows it again for every
 * followed link and dismisses it when a page finishes. Links stay inside this WebView, and the
 * Back key walks the WebView history before it leaves the activity.
 */
package com.evrivo.glamera.ui.shared.web_view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;

import app.databinding.WebViewBinding;

import app.ui.BaseActivity;

import app.web.WebPageContent;

public class WebViewActivity extends BaseActivity<WebViewBinding, WebPageContent> {
    private String title, url;

    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // JavaScript must be on before the first loadUrl below, or the first page would load
        // without it.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.setWebChromeClient(new WebChromeClient());
        // Both clients behave the same: show progress, load the link in this WebView, and dismiss
        // progress on finish. API 21 and later get the overload that receives a
        // WebResourceRequest, and older devices get the String-URL overload.
        if (Build.VERSION.SDK_INT >= 21) {
            getBinding().webView.setWebViewClient(createPageClient());
        } else {
            getBinding().webView.setWebViewClient(createSslClient());
        }

        if (url.startsWith("www"))
            getBinding().webView.loadUrl("https://" + url);
        else
            getBinding().webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onBeforeSetup() {
        // Progress is shown before anything loads and is only dismissed by the client's
        // onPageFinished.
        showProgress();
        // Must run before setupToolbar and setupWebView, which read title and url.
        readIntentExtras();
        setupToolbar();
        setupWebView();
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbarView);
        getBinding().toolbar.backButton.setOnClickListener(this::onBackClicked);
        setTitle("");
        getBinding().toolbar.titleText.setText(title);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public WebPageContent createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(WebPageContent.class);
    }

    private WebViewClient createSslClient() {
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                showProgress();
                getBinding().webView.loadUrl(url);
                // Returning true tells the WebView the app handled the navigation. Since the URL
                // was already loaded here, the page stays in this view instead of going to another
                // app.
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getBinding().webView.canGoBack()) {
            // Steps one entry back in the WebView's own history, and returning true consumes the
            // key so the activity stays open.
            getBinding().webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    private WebViewClient createPageClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                showProgress();
                String hyperlink = request.getUrl().toString();
                getBinding().webView.loadUrl(hyperlink);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgress();
            }
        };
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Binds the view model into the layout after the base class has registered its observers.
        getBinding().setViewModel(getViewModel());
    }
}
