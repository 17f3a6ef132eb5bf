/*
 * Holds the typed views of the profile editing screen: four input fields, the included toolbar
 * binding, the avatar image and the camera placeholder icon. The profile and the presenter view
 * model are supplied through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.evrivo.glamera.data.model.api.Profile;
import com.evrivo.glamera.ui.profile.edit_profile.EditProfileViewModel;

public abstract class EditProfileBinding extends ViewDataBinding {
    protected EditProfileViewModel presenter;
    protected Profile profile;

    public final EditText nameInput;
    public final EditText lastNameField;
    public final EditText emailInput;
    public final EditText mobileInput;
    public final ToolbarBinding toolbarLayout;
    public final CircularImageView profileImage;
    public final ImageView imagePlaceholder;

    /**
     * The phone field is kept as mobileInput.
     */
    protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount, EditText firstNameField, EditText lastNameField, EditText phone, EditText emailField, ToolbarBinding toolbar, CircularImageView avatarView, ImageView cameraIcon) {
        // Arguments are positional: the third view becomes mobileInput and the fourth becomes
        // emailInput. A subclass must therefore pass phone before email, even though the fields
        // are declared the other way round.
        super(bindingComponent, root, localFieldCount);
        this.nameInput = firstNameField;
        this.lastNameField = lastNameField;
        this.emailInput = emailField;
        this.mobileInput = phone;
        this.toolbarLayout = toolbar;
        this.profileImage = avatarView;
        this.imagePlaceholder = cameraIcon;
    }
    public abstract void setProfile(Profile profile);
    public abstract void setPresenter(EditProfileViewModel presenter);
}
