/*
 * Binds the booking rating screen, where the comment field and the submit button forward to a
 * RateBookingViewModel and a transparent toolbar layout is included as a child binding. The
 * comment field's watcher sends every text change to setRateComment, and the button's click
 * listener calls onSubmitClicked. Both read the presenter at the moment the event fires and do
 * nothing while it is null. Listeners are attached only on a pass with the invalidate-all bit, and
 * each pass also runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingViewModel;
import com.willy.ratingbar.ScaleRatingBar;

public class RateBookingBindingImpl extends RateBookingBinding implements TextChangeWatcher.TextChangeListener, PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final TextViewBindingAdapter.OnTextChanged mCallback1;
    static {
        // Thirteen slots. The toolbar layout is included inside slot 1, the ConstraintLayout, and
        // its binding fills slot 4. Views known only by id fill slots 5 to 12 through
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
            new String[] {"toolbar_transparent"},
            new int[] {4},
            new int[] {R.layout.toolbar_transparent });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.iv_salon_image, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_salon_name, 8);
        sViewsWithIds.put(R.id.tv_explain, 9);
        sViewsWithIds.put(R.id.rating_bar_container, 10);
        sViewsWithIds.put(R.id.simple_rating_bar, 11);
        sViewsWithIds.put(R.id.tv_comment, 12);
    }

    public RateBookingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RateBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the included toolbar, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (ToolbarBinding) bindings[4]
            , (RoundedImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[10]
            , (ScaleRatingBar) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.commentField.setTag(null);
        // Marks the toolbar as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Text watcher flag 2 is not checked in onItemTextChanged, so every comment edit goes to
        // setRateComment.
        mCallback1 = new TextChangeWatcher(this, 2);
        // Invalidate All
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets toolbar bit 0x1 and returns true; other ids are ignored.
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
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner as this screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the only variable id this layout accepts; other ids return false.
        if (15 == variableId) {
            setViewModel((RateBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RateBookingViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 marks the new presenter, but executeBindings tests only 0x4, so the pass
            // this schedules changes no view. The callbacks pick up the new presenter when they
            // fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemTextChanged(int flag, CharSequence text, int start, int before, int count) {
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            RateBookingViewModel presenter = this.presenter;



            // Text changes made before a presenter is set are neither forwarded nor kept.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.setRateComment(text);
            }
    }
    @Override
    public final void onItemClick(int position, View view) {
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            RateBookingViewModel presenter = this.presenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                // The submit tap reaches the presenter only when one is set.
                presenter.onSubmitClicked();
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock before binding lets a setter that runs during the
            // pass schedule a new one.
            mDirtyFlags = 0;
        }
        // This bit is set only by invalidateAll, which the constructor calls, so the watcher and
        // the click listener are attached on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.commentField, null, mCallback1, null, null);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // This is outside the flag test, so pending toolbar changes are applied on each pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than merges, any earlier bits, then invalidates the toolbar so it
            // also rebinds in full.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
