/*
 * Hosts the offers list on a screen with a custom toolbar. start() launches it from any activity.
 * onCreate inflates the toolbar-and-frame layout, wires the back button to normal back handling,
 * sets the offers title and puts an OffersFragment into the content frame.
 */
package com.evrivo.glamera.ui.profile.offer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evrivo.elixir.R;

import app.offers.OffersFragment;

import app.databinding.ToolbarFrameBinding;

public class OfferActivity extends AppCompatActivity {

    ToolbarFrameBinding binding;

    private void goBack(View view) {
        onBackPressed();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OfferActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer);
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.backButton.setOnClickListener(this::goBack);
        binding.toolbar.title.setText(getString(R.string.offers));
        // This runs on every onCreate, including recreation, so any fragment restored into
        // R.id.content is swapped for a new OffersFragment tagged with its class name.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new OffersFragment(), OffersFragment.class.getName()).commit();
    }
}
