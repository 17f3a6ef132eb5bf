/*
 * Shows one square image view per SliderItem in a RecyclerView and keeps the selection in the
 * items themselves. A caller moves the highlight with setSelectedPosition, which rewrites every
 * item's flag and rebinds the whole strip. Taps go out through the optional listener as the
 * holder's current adapter position, and the caller decides whether to select it.
 */
package com.evrivo.glamera.utils.gallery_slider;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Thumbnail strip under the gallery pager; the selected thumbnail is drawn opaque, the others
 * faded, and a tap reports the thumbnail's position.
 */
public class ThumbnailsSliderAdapter extends RecyclerView.Adapter<ThumbnailsSliderAdapter.ThumbnailViewHolder> {

    public interface OnThumbnailClickListener {
        void onThumbnailClick(int position);
    }

    /**
     * Held by reference, not copied, so selection changes are written into the caller's own
     * SliderItem objects.
     */
    private final List<SliderItem> items;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnThumbnailClickListener listener;

    public ThumbnailsSliderAdapter(List<SliderItem> items) {
        this.items = items;
    }

    public void setOnThumbnailClickListener(OnThumbnailClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // With five items, position 2 leaves only item 2 selected; a position outside 0..4 clears
        // all of them.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        // Every row is rebound, so both the old and the new selection redraw with the right
        // opacity.
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 64dp in pixels, for example 192px at density 3. The margin of size/16 is then 12px,
        // which is 4dp on every side.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 16, size / 16, size / 16, size / 16);
        imageView.setLayoutParams(params);
        // Crops to fill the square, so thumbnails of any aspect ratio show no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbnailViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        SliderItem item = items.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        // A grey placeholder shows while loading, and a fixed drawable replaces any image that
        // fails.
        Picasso.get().load(item.getUrl())
                .placeholder(R.color.backgroundGray)
                .error(R.drawable.bg_no_image)
                .into(imageView);
        // Unselected thumbnails are drawn at half opacity.
        imageView.setAlpha(item.isSelected() ? 1f : 0.5f);
        // The listener field is read at click time, so one set after binding still gets the tap.
        // The position is read then too, so it reflects moves since this bind.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onThumbnailClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ThumbnailViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
