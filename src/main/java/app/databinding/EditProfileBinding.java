package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.evrivo.glamera.data.model.api.Profile;
import com.evrivo.glamera.ui.profile.edit_profile.EditProfileViewModel;

/**
 * Base for profile editing; presenter and profile are set through the abstract setters.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
    protected EditProfileViewModel presenter;
    protected Profile profile;

    public final EditText firstNameField;
    public final EditText lastNameField;
    public final EditText emailField;
    public final ToolbarBinding toolbar;
    public final CircularImageView avatarView;
    public final ImageView cameraIcon;

    /**
     * The phone field is taken in but not kept as a field.
     */
    protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount, EditText firstNameField, EditText lastNameField, EditText phone, EditText emailField, ToolbarBinding toolbar, CircularImageView avatarView, ImageView cameraIcon) {
        super(bindingComponent, root, localFieldCount);
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.toolbar = toolbar;
        this.avatarView = avatarView;
        this.cameraIcon = cameraIcon;
    }
    public abstract void setProfile(Profile profile);
    public abstract void setPresenter(EditProfileViewModel presenter);
}
