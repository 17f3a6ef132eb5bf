/*
 * Base binding for a hint layout with an image view and two text views. The constructor keeps only
 * the two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GifHintBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvProviderName;
    @NonNull
    public final TextView tvBookingDateTime;

    protected GifHintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView gifView
        , TextView extraHintText
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // extraHintText is stored as tvProviderName and hintText as tvBookingDateTime. The image
        // view is not kept.
        this.tvProviderName = extraHintText;
        this.tvBookingDateTime = hintText;
    }
}
