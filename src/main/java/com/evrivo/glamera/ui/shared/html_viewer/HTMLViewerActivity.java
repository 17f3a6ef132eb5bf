/*
 * Shows an HTML page under a titled toolbar, either from a string passed in directly or fetched
 * through the view model by an API key. Each of the two static starters puts the title plus one of
 * content or apiKey in the Intent. readIntentExtras reads them, and loadContent renders the
 * content when it is non-empty or otherwise asks the view model, whose result arrives in
 * onAboutResult. Non-success states are passed on to the base class handleDataSource.
 */
package com.evrivo.glamera.ui.shared.html_viewer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.AboutResponse;

import app.ui.BaseActivity;
import app.databinding.HtmlViewerBinding;

public class HTMLViewerActivity extends BaseActivity<HtmlViewerBinding, HtmlViewerViewModel> {

    @Override
    public HtmlViewerViewModel createViewModel() {
        return new ViewModelProvider(this,viewModelFactory).get(HtmlViewerViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    private String title,apiKey,content;

    @Override
    protected void onBeforeSetup() {
        // Must run first: setupToolbar reads title, and loadContent reads content and apiKey.
        readIntentExtras();
        setupToolbar();
        loadContent();
    }

    @Override
    protected void onAfterSetup() {
        // createViewModel goes through ViewModelProvider, so this observes the same view model
        // that loadContent asked to fetch.
        createViewModel().getAboutResult().observe(this,this::onAboutResult);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());

    }

    private void loadContent(){
        // A null or empty content string falls through to the remote fetch.
        if(content!=null&&!content.isEmpty()){
            getBinding().htmlText.setHtml(content);
        }
        else {
            createViewModel().fetchAbout(apiKey);
        }
    }

    private void readIntentExtras(){
        title=getIntent().getStringExtra("title");
        apiKey=getIntent().getStringExtra("apiKey");
        content=getIntent().getStringExtra("content");
    }

    //#################  View Handler ################################################

    private void onAboutResult(DataSource<AboutResponse>source){
        if(source.status== DataSource.Status.SUCCESS){
            // Only SUCCESS reaches here; the HTML is the value nested in the response result.
            getBinding().htmlText.setHtml(source.data.getResult().getValue());
        }
        else
            handleDataSource(source);
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    /**
     * Leaves content unset, so loadContent takes the fetch path.
     */
    public static void startWithApiKey(Activity sourceActivity, String title, String apiKey) {
        final Intent intent = new Intent(sourceActivity, HTMLViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("apiKey", apiKey);
        sourceActivity.startActivity(intent);
    }

    /**
     * Leaves apiKey unset; content must be non-empty for it to be rendered without a fetch.
     */
    public static void startWithContent(Activity sourceActivity, String title, String content) {
        final Intent intent = new Intent(sourceActivity, HTMLViewerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        sourceActivity.startActivity(intent);
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.toolbar);
        // Clears the action bar title so the text appears only in the custom title view set next.
        setTitle("");
        getBinding().toolbar.title.setText(title);
        getBinding().toolbar.backButton.setOnClickListener((view) -> onBackClicked(view));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_html_viewer;
    }
}
