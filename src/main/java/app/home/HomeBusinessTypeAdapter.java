/*
 * Shows business types in a RecyclerView list, binding each into an item_home_business_type row
 * that slides in the first time its position is shown, with the image loaded by one of two routes.
 * The adapter and its inner view holder share the list given to the constructor and the listener
 * field, and each bind reads both at that moment. Detaching a row clears its animation and unbinds
 * it, so a reused row starts clean.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.BusinessType;
import com.evrivo.glamera.utils.ImageUtils;

import app.databinding.BusinessTypeItemBinding;
import app.ui.BaseAdapter;
import app.ui.BaseViewHolder;

import java.util.List;

import images.ImageLoader;

public class HomeBusinessTypeAdapter extends BaseAdapter<BusinessType> {

    public interface OnBusinessTypeClickListener {
        void onBusinessTypeClick(BusinessType businessType);
    }

        /**
         * Highest position animated so far; starting at -1 lets position 0 animate. Example:
         * binding 0, 1 and 2 animates each and leaves 2 here, so scrolling back to 1 plays
         * nothing. Nothing in this class resets it.
         */
        private int lastAnimatedPosition = -1;

    private List<BusinessType> businessTypes;
    private OnBusinessTypeClickListener listener;


    /**
     * The same list object goes to the base class and is kept here, so the holder reads whatever
     * the list holds at bind time.
     */
    HomeBusinessTypeAdapter(List<BusinessType> businessTypes) {
        super(businessTypes);
        this.businessTypes = businessTypes;
    }

        // Animates an item only the first time its position is shown
        private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.translate));
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ((BusinessTypeViewHolder) holder).bind(position);
                animateItem(holder.itemView, position);

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        BusinessTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_home_business_type, parent, false);
        return new BusinessTypeViewHolder(binding);
    }

    /**
     * Only rows bound after this call get the new listener, since bind copies the field into each
     * binding.
     */
    void setListener(OnBusinessTypeClickListener listener) {
        this.listener = listener;
    }

    void clearListener() {
        this.listener = null;
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        BusinessTypeViewHolder viewHolder = ((BusinessTypeViewHolder) holder);
        // Stops an unfinished slide-in so it does not carry over when the view is reused, then
        // releases the binding.
        viewHolder.clearItemAnimation();
        viewHolder.unbind();
    }


        class BusinessTypeViewHolder extends BaseViewHolder {
        private BusinessTypeItemBinding binding;

        BusinessTypeViewHolder(BusinessTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

            // GIF images are loaded directly without the loading indicator
            private void loadImage(String imagePath) {
        // Any path containing "gif" anywhere takes this branch: "promo.gif" hides the loading view
        // and loads with centerCrop and the bg_no_image placeholder, while "logo.png" or a null
        // path shows the loading view and passes it to ImageUtils.
        if (imagePath != null && imagePath.contains("gif")) {
            binding.loadingView.setVisibility(View.GONE);
            ImageLoader.with(binding.imageView.getContext())
                    .load(imagePath)
                    .centerCrop()
                    .placeholder(R.drawable.bg_no_image)
                    .into(binding.imageView);
        }else {
            binding.loadingView.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(binding.imageView, imagePath, binding.loadingView);
        }
    }

        @Override
        public void clearItemAnimation() {
            itemView.clearAnimation();
        }

        public void bind(int position) {
            binding.setBusinessType(businessTypes.get(position));
            binding.setListener(listener);
            loadImage(businessTypes.get(position).getImagePath());
        }

        public void unbind() {
            if(binding != null) binding.unbind();
        }
    }
}
