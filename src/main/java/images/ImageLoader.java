/*
 * Wraps one Picasso RequestCreator per load call; the chained methods configure it and into starts
 * the request. load must come first, since the other methods use the request it creates.
 */
package images;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Fluent image loading over Picasso: with(context).load(url).centerCrop().placeholder(res).into(view).
 */
public class ImageLoader {

    private RequestCreator request;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String path) {
        // Each call replaces any earlier request.
        request = Picasso.get().load(path);
        return this;
    }

    /**
     * Picasso crops only to a known size, so the image is fitted to the view first.
     */
    public ImageLoader centerCrop() {
        request.fit().centerCrop();
        return this;
    }

    public ImageLoader placeholder(int resId) {
        request.placeholder(resId);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
