/*
 * Shows the signed-in user's profile for editing, lets the user pick a new picture from gallery or
 * camera, and submits the changes through EditProfileViewModel. Setup starts the profile load and
 * then subscribes to the view model's results and one-shot events. Those events open the
 * image-source dialog, open ChangePasswordActivity, or mark the name or email field with an error.
 * A picked image is stored in the view model's request and shown downsampled. A successful update
 * sends a local broadcast and closes the screen.
 */
package com.evrivo.glamera.ui.profile.edit_profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.BaseActivity;

import app.databinding.EditProfileBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.Profile;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.ProfileResponse;
import com.evrivo.glamera.ui.profile.edit_profile.change_password.ChangePasswordActivity;
import com.evrivo.glamera.utils.ImageUtils;

import dialog.actions.DialogAction;
import dialog.DialogBuilder;
import dialog.DialogButton;
import dialog.DialogStyle;
import imagepicker.ImagePicker;
import imagepicker.PickedImage;

public class EditProfileActivity extends BaseActivity<EditProfileBinding, EditProfileViewModel> {

    /**
     * Holds the picker created by the latest dialog choice so that activity and permission results
     * can be routed to it; each choice replaces it.
     */
    private ImagePicker imagePicker;

    /**
     * Set from outside the class by EditProfileActivityMembersInjector.injectPreferences.
     */
    AppPreferences preferences;

    public static void start(Activity activity){
        Intent starter = new Intent(activity , EditProfileActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onBeforeSetup() {
        setupToolbar();
        // ViewModelProvider returns the same view model for this activity on every createViewModel
        // call, so the load started here and the observers added in onAfterSetup share one
        // instance.
        createViewModel().loadProfile();
    }

    /**
     * Both pickers use the same request code, so onActivityResult handles gallery and camera
     * results the same way; only the source differs.
     */
    private void pickFromGallery(DialogAction item) {
        imagePicker = new ImagePicker()
                .setRequestCode(1000)
                .setSource(10000);
        imagePicker.start(this);
    }

    /**
     * The camera picker also gets a folder name taken from the app name string.
     */
    private void pickFromCamera(DialogAction item) {
        imagePicker = new ImagePicker()
                .setRequestCode(1000)
                .setSource(20000)
                .setFolderName(getString(R.string.app_name));

        imagePicker.start(this);
    }

    /**
     * Profile data is bound whenever the response carries a result, whatever its status; any
     * non-success status is then also handed to handleDataSource.
     */
    private void handleProfileResult(DataSource<ProfileResponse> response) {
        if (response.data != null && response.data.getResult() != null) {
            bindProfile(response.data.getResult());
        }
        if (response.status != DataSource.Status.SUCCESS) {
            handleDataSource(response);
        }
    }

    /**
     * On success the broadcast is sent before finish so listeners hear of the change even though
     * this screen closes.
     */
    private void handleUpdateResult(DataSource<BaseResponse> response) {
        if (response.status == DataSource.Status.SUCCESS) {
            sendProfileUpdatedBroadcast();
            showToast(response.message);
            finish();
        } else {
            handleDataSource(response);
        }
    }

    private void onImageDialogEvent(Void aVoid) {
        showImageDialog();
    }

    private void onChangePasswordEvent(Void aVoid) {
        navigateToChangePassword();
    }

    /**
     * Codes 8 and 13 come from EditProfileViewModel.onSubmit; null and any other code are ignored.
     */
    private void showValidationError(Integer errorCode) {
        if (errorCode != null) {
            switch (errorCode) {
                case 8:
                    getBinding().nameInput.setError(getResources().getString(R.string.empty_name));
                    break;
                case 13:
                    getBinding().emailInput.setError(getResources().getString(R.string.invalid_email));
                    break;
            }
        }
    }

    @Override
    public EditProfileViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(EditProfileViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        // data binding variable id
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    /**
     * imagePicker is only set once a dialog choice is made; a RESULT_OK arriving first is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && imagePicker != null) {
            PickedImage result = imagePicker.onActivityResult(this, requestCode, resultCode, data);
            if (result != null) {
                // The picked image goes into the shared request, so the next successful submit
                // sends it with the name and email.
                createViewModel().request.setImage(result.getImage());
                getBinding().imagePlaceholder.setVisibility(View.GONE);
                getBinding().profileImage.setVisibility(View.VISIBLE);
                // The file is decoded with sampling down to about the view or screen size.
                Bitmap bitmap = decodeSampledBitmap(result.getFile().getAbsolutePath());
                getBinding().profileImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Targets the view's measured size, or the screen size if the view is not laid out yet, and
     * decodes twice: once for the bounds only, then for the pixels at the chosen sample size.
     */
    private Bitmap decodeSampledBitmap(String path) {
        int reqWidth = getBinding().profileImage.getWidth() > 0
                ? getBinding().profileImage.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int reqHeight = getBinding().profileImage.getHeight() > 0
                ? getBinding().profileImage.getHeight() : getResources().getDisplayMetrics().heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more would still cover both targets. For a
        // 4000x3000 file and a 500x400 view: at 2, 2000x1500 fits, so go to 4; at 4, 1000x750
        // fits, so go to 8; at 8 the height would be 375, below 400, so 4 is kept and a 1000x750
        // bitmap is decoded.
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Like onActivityResult, this is skipped while imagePicker is not set.
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onAfterSetup() {
        // MediatorLiveData observes its sources only while it has active observers, so the
        // repository result started in onBeforeSetup reaches handleProfileResult once this
        // subscription is active.
        createViewModel().getProfileResult().observe(this, this::handleProfileResult);
        createViewModel().getUpdateResult().observe(this, this::handleUpdateResult);
        createViewModel().getImageDialogEvent().observe(this, this::onImageDialogEvent);
        createViewModel().getChangePasswordEvent().observe(this, this::onChangePasswordEvent);
        createViewModel().getValidationError().observe(this, this::showValidationError);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Gives the layout the view model as its presenter, so the layout's bindings can reach the
        // view model's public handlers.
        getBinding().setPresenter(createViewModel());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void navigateToChangePassword() {
        ChangePasswordActivity.start(this);
    }

    /**
     * Each action passes its DialogAction to a pick method, and that method creates and starts the
     * matching picker.
     */
    private void showImageDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(
                getResources().getString(R.string.select_image),
                getResources().getString(R.string.select_profile_image_message),
                DialogStyle.IOS);

        dialogBuilder.addAction(new DialogAction(
                getResources().getString(R.string.from_gallery),
                DialogButton.DEFAULT,
                this::pickFromGallery));

        dialogBuilder.addAction(new DialogAction(
                getResources().getString(R.string.from_camera),
                DialogButton.DEFAULT,
                this::pickFromCamera));

        dialogBuilder.show(this);
    }

    private void bindProfile(Profile profile) {
        getBinding().setProfile(profile);

        // The placeholder is swapped for the image view only when a non-empty path exists;
        // otherwise the layout's default visibility stays.
        if (profile.getImagePath() != null && !profile.getImagePath().isEmpty()){
            getBinding().imagePlaceholder.setVisibility(View.GONE);
            getBinding().profileImage.setVisibility(View.VISIBLE);
            ImageUtils.loadProfileImage(getBinding().profileImage, profile.getImagePath());
        }

        if (profile.getMobileNumber() != null && !profile.getMobileNumber().isEmpty()){
            // Shown as the country code, a space, and then the number, e.g. code 44 and number
            // 7000 give "44 7000".
            getBinding().mobileInput.setText(profile.getCountryCode() + " " + profile.getMobileNumber());
        }
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.toolbar);
        // Clears the action bar title so only the custom title view in the toolbar layout shows
        // text.
        setTitle("");
        getBinding().toolbarLayout.title.setText(getResources().getString(R.string.edit_profile));
        getBinding().toolbarLayout.backButton.setOnClickListener((view -> onBackClicked(view)));
    }

    private void sendProfileUpdatedBroadcast() {
        // Only receivers registered with LocalBroadcastManager for this exact action string
        // receive it.
        Intent intent = new Intent("ACTION_UPDATE_PROFILE_INFO");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
