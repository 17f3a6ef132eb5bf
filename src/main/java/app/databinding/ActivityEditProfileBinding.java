/*
 * Binding for the edit-profile layout, built on EditProfileBinding: the constructor maps ten view
 * slots, clears their tags, creates one watcher or click listener per id and requests a full bind.
 * Setters mark dirty bits and request a rebind; executeBindings writes the name text and, on a
 * full pass, attaches the listeners. Those listeners call back into onItemTextChanged and
 * onItemClick, which route by id to the presenter read at event time. The included toolbar binding
 * is invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Profile;
import com.evrivo.glamera.ui.profile.edit_profile.EditProfileViewModel;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

/**
 * Binds the edit-profile layout: the profile name fills the name field, typing goes to the
 * presenter, and the image, change-password and submit views report clicks to it. Bits: 0x1
 * profile, 0x2 presenter, 0x4 full rebind. The last-name field (slot 9) is never filled.
 */
public class ActivityEditProfileBinding extends EditProfileBinding implements PositionClickListener.ItemClickListener, TextChangeWatcher.TextChangeListener {

    /**
     * Slot 0, the root, includes toolbar_transparent into slot 7; the size matches the ten slots
     * the constructor maps.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Null: no view is located by id alone, every slot comes from a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{7}, new int[]{R.layout.toolbar_transparent});
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView5;
    private final View mboundView6;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener placeholderClickListener;
    private final View.OnClickListener passwordClickListener;
    private final View.OnClickListener submitClickListener;
    private final TextViewBindingAdapter.OnTextChanged nameWatcher;
    private final TextViewBindingAdapter.OnTextChanged emailWatcher;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, six tagged views, the toolbar include at 7, the mobile and last-name fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (EditText) bindings[9]
                , (EditText) bindings[8]
                , (EditText) bindings[2]
                , (ToolbarBinding) bindings[7]
                , (CircularImageView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared once the view is stored; only the root keeps a
        // tag, set by setRootTag.
        this.mboundView0.setTag(null);
        this.nameInput.setTag(null);
        this.lastNameField.setTag(null);
        this.emailInput.setTag(null);
        this.profileImage.setTag(null);
        this.imagePlaceholder.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mobileInput.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Ids 1 and 2 route typing to the presenter's name and email setters; ids 3 to 6 route
        // clicks through onItemClick.
        this.nameWatcher = new TextChangeWatcher(this, 1);
        this.emailWatcher = new TextChangeWatcher(this, 2);
        this.imageClickListener = new PositionClickListener(this, 3);
        this.placeholderClickListener = new PositionClickListener(this, 4);
        this.passwordClickListener = new PositionClickListener(this, 5);
        this.submitClickListener = new PositionClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending profile or presenter bit; the full pass covers them,
            // since 0x4 opens both blocks of executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The toolbar include is reset with this binding so both rebind together.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15, the presenter, is accepted; the profile has no id here and is set only
        // through setProfile.
        if (15 == variableId) {
            setPresenter((EditProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setProfile(Profile profile) {
        this.profile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(EditProfileViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Only the presenter change is announced to observers; setProfile marks its bit without a
        // notification.
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Profile profile = this.profile;
        // Mask 0x5 means a profile change or a full pass; a presenter change alone writes nothing,
        // as the listeners read the presenter when fired. A null profile clears the name field.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, profile != null ? profile.getName() : null);
        }
        // Watchers and click listeners never change, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, nameWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailWatcher, null, null);
            this.profileImage.setOnClickListener(imageClickListener);
            this.imagePlaceholder.setOnClickListener(placeholderClickListener);
            this.mboundView5.setOnClickListener(passwordClickListener);
            this.mboundView6.setOnClickListener(submitClickListener);
        }
        // The toolbar include is bound on every pass, whatever the bits.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemTextChanged(int position, CharSequence text, int start, int before, int count) {
        // The presenter is read once into a local; until one is set, typing and clicks are
        // dropped.
        EditProfileViewModel presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        if (position == 1) {
            presenter.setUserName(text);
        } else {
            // Any position other than 1, in practice the email watcher's 2, goes to the email
            // setter.
            presenter.setEmail(text);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        EditProfileViewModel presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // Example: a tap on the placeholder arrives as 4 and, like the profile image's 3, triggers
        // the image action; ids outside 3 to 6 do nothing.
        switch (position) {
            case 3:
            case 4:
                presenter.onImageClicked();
                break;
            case 5:
                presenter.onChangePasswordClicked();
                break;
            case 6:
                presenter.onSubmit();
                break;
        }
    }
}
