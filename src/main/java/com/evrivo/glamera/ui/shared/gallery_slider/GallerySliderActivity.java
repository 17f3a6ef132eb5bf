/*
 * Full-screen image viewer. A caller packs a list of image URLs and a start index into an Intent.
 * On setup the screen reads them back, builds one thumbnail item per URL, and hands the pager, the
 * thumbnails and the start index to GallerySlider.Builder. When the list is empty, the slider
 * layout is hidden and a no-images text is shown instead. onBeforeSetup fixes the order: the
 * toolbar first, then the extras, and the slider last because it reads the fields the extras fill.
 */
package com.evrivo.glamera.ui.shared.gallery_slider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.gallery_slider.GallerySlider;
import com.evrivo.glamera.utils.gallery_slider.SliderItem;

import app.ui.BaseActivity;
import app.databinding.SliderGalleryBinding;

import java.util.ArrayList;
import java.util.List;

import slider.SliderViewModel;

import org.parceler.Parcels;

public class GallerySliderActivity extends BaseActivity<SliderGalleryBinding,SliderViewModel> {

    @Override
    public SliderViewModel createViewModel() {
        return new ViewModelProvider(this,viewModelFactory).get(SliderViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 15;
    }

    /**
     * Starts empty so setupSlider can test its size when no bundle arrived; readIntentExtras
     * replaces it with the unwrapped list.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Built in setupSlider with one item per URL in the same order, so a thumbnail index matches a
     * pager index.
     */
    private List<SliderItem> sliderItems=new ArrayList<>();
    /**
     * Index the pager opens at; 0 when the caller sent none.
     */
    private int clickedPosition;

    @Override
    protected void onBeforeSetup() {
        setupToolbar();


        readIntentExtras();
        setupSlider();
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        getBinding().setViewModel(createViewModel());

    }

    private void readIntentExtras(){
        // The list travels inside a nested Bundle whose key matches the key of the Parcelable
        // inside it, exactly as start writes them.
        Bundle args = getIntent().getBundleExtra("imagesList");
        if(args!=null){
            imageUrls=(Parcels.unwrap( args.getParcelable("imagesList")));
        }
        clickedPosition = getIntent().getIntExtra("clickedPosition",0);
    }

    private void hideViews(){
        getBinding().sliderLayout.setVisibility(View.GONE);
        getBinding().noImagesText.setVisibility(View.VISIBLE);
    }

    private void setupSlider(){
        if(!imageUrls.isEmpty()){
            // Only the first thumbnail gets the true flag; for three URLs the items are (url0,
            // true), (url1, false), (url2, false).
            sliderItems.add(new SliderItem(imageUrls.get(0),true));
        }
        if(imageUrls.size()>1){
            for(int i=1 ; i<imageUrls.size();i++){
                sliderItems.add(new SliderItem(imageUrls.get(i),false));
            }
        }


        if(imageUrls.size()==0){
            hideViews();
        }
        else{
            showViews();
            // The builder is not kept; the slider is wired once here and works through the views
            // it was given.
            new GallerySlider.Builder()
                    .pager(getBinding().slider)
                    .imageUrls(imageUrls)
                    .thumbnailsView(getBinding().thumbnails)
                    .thumbnails(sliderItems)
                    .startPosition(clickedPosition)
                    .build();
        }


    }

    public static void start(Context sourceActivity, List<String> images, int clickedPosition) {
        Bundle args = new Bundle();
        // Wrapped with Parceler because a List<String> is not Parcelable by itself;
        // readIntentExtras unwraps it with the same keys.
        args.putParcelable("imagesList", Parcels.wrap(images));
        Intent intent = new Intent(sourceActivity, GallerySliderActivity.class);
        intent.putExtra("imagesList",args);
        intent.putExtra("clickedPosition",clickedPosition);
        sourceActivity.startActivity(intent);
    }

    //############################  View Handler ########################################################################################

    private void onBackClicked(View view){
        onBackPressed();
    }


    private void setupToolbar(){
        setSupportActionBar(getBinding().toolbar.toolbar);
        setTitle("");
        getBinding().toolbar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
        getBinding().toolbar.backButton.setOnClickListener((view)->onBackClicked(view));
        getBinding().toolbar.logo.setVisibility(View.GONE);

    }

    private void showViews(){
        getBinding().sliderLayout.setVisibility(View.VISIBLE);
        getBinding().noImagesText.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery_slider;
    }
}
