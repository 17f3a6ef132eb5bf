/*
 * Abstract binding for one provider review row: it keeps the avatar, loader, rating bar and the
 * author, date and comment text views, and a ProviderReview that subclasses set through setReview.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.evrivo.glamera.data.model.api.ProviderReview;

public abstract class ProviderReviewBinding extends ViewDataBinding {
  public final CircularImageView avatar;

  public final SpinKitView loader;

  public final RatingBar rating;

  public final TextView author;

  public final TextView date;

  public final TextView comment;

  /**
   * Holds the review last given to setReview, for subclasses to bind; null until then.
   */
  protected ProviderReview review;

  protected ProviderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CircularImageView avatar, SpinKitView loader, RatingBar rating,
      TextView author, TextView date, TextView comment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.loader = loader;
    this.rating = rating;
    this.author = author;
    this.date = date;
    this.comment = comment;
  }

  public abstract void setReview(ProviderReview review);
}
