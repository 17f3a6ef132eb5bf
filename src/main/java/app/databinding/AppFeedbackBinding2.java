/*
 * Binds the app-feedback screen. It maps the root's views and the included toolbar into fields,
 * attaches five click listeners to the buttons, and routes every click through onItemClick to an
 * AppFeedbackViewModel trigger chosen by the listener's source id. The long mask mDirtyFlags
 * records pending work: setters and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the mask under the lock, attaches listeners on a full invalidation, and always
 * rebinds the toolbar. Changes inside the toolbar reach this binding through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.profile.about.app_feedback.AppFeedbackViewModel;

public class AppFeedbackBinding2 extends AppFeedbackBinding implements app.listener.PositionClickListener.ItemClickListener {

    /**
     * Declares one include: slot 6, inside the view at slot 0, is inflated from
     * toolbar_transparent, so mapBindings returns the toolbar's binding in bindings[6].
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id here, so mapBindings gets no id table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_transparent"}
                , new int[]{6}
                , new int[]{R.layout.toolbar_transparent});
        sViewsWithIds = null;
    }

    private final LinearLayout buttonsLayout;
    private final LinearLayout rateLayout;
    private final ImageView shareButton;
    private final ImageView reportButton;
    private final ImageView rateButton;
    private final ImageView supportButton;
    /**
     * Each listener wraps this binding together with a fixed source id. onItemClick decides the
     * action from that id, not from which view was tapped.
     */
    private final View.OnClickListener rateClickListener;
    private final View.OnClickListener supportClickListener;
    private final View.OnClickListener reportClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * Bit 0x1 marks a toolbar change, 0x2 a new view model and 0x4 a full invalidation. Starting
     * at -1 (all bits set) keeps hasPendingBindings true until invalidateAll in the constructor
     * replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AppFeedbackBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots (0–6), using sIncludes to place the toolbar binding in slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private AppFeedbackBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[6]
        );
        // Registers the toolbar as a contained binding, so it is tied to this binding's rebinding
        // and lifecycle handling.
        this.setContainedBinding(toolbar);
        this.buttonsLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. The same is done for each mapped
        // view below.
        this.buttonsLayout.setTag(null);
        this.rateLayout = (LinearLayout) bindings[1];
        this.rateLayout.setTag(null);
        this.shareButton = (ImageView) bindings[2];
        this.shareButton.setTag(null);
        this.reportButton = (ImageView) bindings[3];
        this.reportButton.setTag(null);
        this.rateButton = (ImageView) bindings[4];
        this.rateButton.setTag(null);
        this.supportButton = (ImageView) bindings[5];
        this.supportButton.setTag(null);
        setRootTag(root);
        // listeners
        this.rateClickListener = new app.listener.PositionClickListener(this, 1);
        this.supportClickListener = new app.listener.PositionClickListener(this, 5);
        this.reportClickListener = new app.listener.PositionClickListener(this, 3);
        this.shareClickListener = new app.listener.PositionClickListener(this, 4);
        this.closeClickListener = new app.listener.PositionClickListener(this, 2);
        // Sets the mask to 0x4 and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true, asking for a rebind. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the toolbar. Any other local id reports no
        // change.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included toolbar shares this binding's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted. Any other id returns false, telling the caller that
        // nothing was set.
        if (15 == variableId) {
            setViewModel((AppFeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppFeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 records the new model. onItemClick reads the viewModel field at click time,
            // so listeners that are already attached use the new model without being re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        AppFeedbackViewModel viewModelViewModel;


        // Each case reads the field once and checks it for null, so a click that arrives before
        // setViewModel does nothing.
        switch (sourceId) {
            case 1: {
                viewModelViewModel = viewModel;




                boolean study;
                study = viewModelViewModel != null;
                if (study) {




                    viewModelViewModel.triggerFacebook();
                }
                break;
            }
            case 2: {
                viewModelViewModel = viewModel;




                boolean study;
                study = viewModelViewModel != null;
                if (study) {




                    viewModelViewModel.triggerInstagram();
                }
                break;
            }
            case 3: {
                viewModelViewModel = viewModel;




                boolean study;
                study = viewModelViewModel != null;
                if (study) {




                    viewModelViewModel.triggerSocialChannel();
                }
                break;
            }
            case 4: {
                viewModelViewModel = viewModel;




                boolean study;
                study = viewModelViewModel != null;
                if (study) {




                    viewModelViewModel.triggerYouTube();
                }
                break;
            }
            case 5: {
                viewModelViewModel = viewModel;




                boolean study;
                study = viewModelViewModel != null;
                if (study) {




                    viewModelViewModel.triggerSupport();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A setter that runs during binding
        // therefore sets bits for the next pass instead of having them wiped afterward.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. As wired, the ids are rateLayout 1,
        // shareButton 2, reportButton 3, rateButton 4 and supportButton 5. For example, a tap on
        // shareButton calls onItemClick(2), which runs triggerInstagram.
        if ((dirtyFlags & 0x4L) != 0) {


            this.rateLayout.setOnClickListener(rateClickListener);
            this.shareButton.setOnClickListener(closeClickListener);
            this.reportButton.setOnClickListener(reportClickListener);
            this.rateButton.setOnClickListener(shareClickListener);
            this.supportButton.setOnClickListener(supportClickListener);
        }
        // The toolbar is rebound on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits with the full-invalidation bit.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the toolbar as well, so both are refreshed on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }
}
