/*
 * Holds the typed views of the booking rating screen: the comment field, the included toolbar, the
 * salon image, the rating bar and two text views. The view model is supplied through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingViewModel;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class RateBookingBinding extends ViewDataBinding {
    protected RateBookingViewModel presenter;

    public final EditText commentField;
    public final ToolbarBinding toolbar;
    public final RoundedImageView salonImage;
    public final ScaleRatingBar ratingBar;
    public final TextView dateText;
    public final TextView explainText;

    protected RateBookingBinding(Object bindingComponent, View root, int localFieldCount, EditText commentField, ToolbarBinding toolbar, RoundedImageView salonImage, LinearLayout linearLayout, FrameLayout ratingBarContainer, ScaleRatingBar ratingBar, TextView comment, TextView dateText, TextView explain, TextView explainText) {
        // Arguments are positional and each kept view is assigned once, so a subclass must pass
        // the views in the declared parameter order.
        super(bindingComponent, root, localFieldCount);
        this.commentField = commentField;
        this.toolbar = toolbar;
        this.salonImage = salonImage;
        this.ratingBar = ratingBar;
        this.dateText = dateText;
        this.explainText = explainText;
    }
    public abstract void setViewModel(RateBookingViewModel presenter);

}
