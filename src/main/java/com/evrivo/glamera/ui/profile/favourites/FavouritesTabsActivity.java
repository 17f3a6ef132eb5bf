/*
 * Shows a favourites screen by hosting a FavouritesFragment inside this activity's layout under a
 * custom toolbar. onBeforeSetup wires the toolbar first and then puts the fragment in place, while
 * initObservers hands the activity-scoped FavouritesViewModel to the layout binding so the layout
 * can read it.
 */
package com.evrivo.glamera.ui.profile.favourites;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.favourites.FavouritesFragment;
import app.favourites.FavouritesViewModel;
import app.ui.BaseActivity;
import app.databinding.TabbedBinding;

import com.evrivo.elixir.R;

public class FavouritesTabsActivity extends BaseActivity<TabbedBinding, FavouritesViewModel> {

    private FavouritesFragment fragment;

    /**
     * Replaces whatever already occupies R.id.content, so a repeat call swaps fragments instead of
     * stacking them; the fragment is tagged with its class name.
     */
    private void addFragment() {
        fragment = FavouritesFragment.newInstance(2);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment,
                FavouritesFragment.class.getName()).commit();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FavouritesTabsActivity.class));
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favourites_tabs;
    }

    @Override
    public FavouritesViewModel createViewModel() {
        // ViewModelProvider hands back the same FavouritesViewModel instance for this activity on
        // every call, so repeated calls share one model.
        return new ViewModelProvider(this, viewModelFactory).get(FavouritesViewModel.class);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());

    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        addFragment();
    }

    private void setupToolbar(){
        setSupportActionBar(getBinding().toolbar.toolbar);
        // Clears the action bar's own title so that only the custom title view inside the toolbar
        // shows text.
        setTitle("");
        getBinding().toolbar.title.setText(getResources().getString(R.string.my_favourites));
        getBinding().toolbar.backButton.setOnClickListener(this::onBackClick);
    }
}
