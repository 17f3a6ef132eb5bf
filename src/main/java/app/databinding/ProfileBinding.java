/*
 * Declares the profile screen binding and a slot for the ProfileViewModel. It has seventeen public
 * view fields: five row layouts, three dividers, three images, five text views and an included
 * loading-state binding. The constructor receives the views in layout order and assigns each one
 * to the field with its name. setViewModel is abstract and left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import app.profile.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView infoText;
    /**
     * A CircularImageView from the circularimageview library, unlike the plain ImageView fields.
     */
    @NonNull
    public final CircularImageView profileImage;
    @NonNull
    public final LinearLayout fifthRow;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout thirdRow;
    /**
     * A nested binding for an included loading-state layout, not a plain view.
     */
    @NonNull
    public final LoadingStateBinding contentInclude;
    @NonNull
    public final View divider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    /**
     * Set only through setViewModel.
     */
    protected ProfileViewModel mProfileModel;

    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView captionText
        , TextView titleText
        , TextView subtitleText
        , LoadingStateBinding contentInclude
        , View divider
        , ImageView avatarImage
        , CircularImageView profileImage
        , ImageView badgeImage
        , LinearLayout firstRow
        , LinearLayout secondRow
        , View firstDivider
        , LinearLayout thirdRow
        , LinearLayout fourthRow
        , View secondDivider
        , LinearLayout fifthRow
        , TextView infoText
        , TextView valueText
        , TextView countText
    ) {
        // The parameter order differs from the field order. Each field is matched by name, not by
        // position in the argument list.
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthRow = fourthRow;
        this.countText = countText;
        this.infoText = infoText;
        this.profileImage = profileImage;
        this.fifthRow = fifthRow;
        this.firstDivider = firstDivider;
        this.captionText = captionText;
        this.avatarImage = avatarImage;
        this.secondRow = secondRow;
        this.badgeImage = badgeImage;
        this.thirdRow = thirdRow;
        this.contentInclude = contentInclude;
        this.divider = divider;
        this.secondDivider = secondDivider;
        this.firstRow = firstRow;
        this.valueText = valueText;
        this.titleText = titleText;
    }
    /**
     * Accepts null. How the model is stored and bound is left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel ProfileModel);
}
