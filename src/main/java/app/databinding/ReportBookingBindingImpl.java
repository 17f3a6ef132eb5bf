/*
 * Wires the report-booking layout to a ReportBookingViewModel: typing in the comment field
 * forwards the text to setReportComment, and a submit click calls onSubmitClicked, both through
 * callbacks that do nothing while no view model is set. The included toolbar is a nested binding
 * whose invalidation, pending state, lifecycle owner and bind pass follow this one's. Dirty bits
 * in mDirtyFlags, guarded by this object's lock, gate which parts rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.TextChangeWatcher;
import app.listener.PositionClickListener;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingViewModel;

public class ReportBookingBindingImpl extends ReportBookingBinding implements TextChangeWatcher.TextChangeListener, PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the toolbar_transparent layout is included into the root (slot 0) at
        // slot 3, recycler_view and tv_comment are found by id into slots 4 and 5, and slots 1 and
        // 2 are the tagged comment field and submit button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {3},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
    }
    // views
    private final LinearLayout rootLayout;
    private final Button submitButton;
    // listeners
    private final View.OnClickListener clickListener;
    private final TextViewBindingAdapter.OnTextChanged textWatcher;

    public ReportBookingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReportBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar local field 0, which onFieldChange matches
        // below.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (ToolbarBinding) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        this.comment.setTag(null);
        // Registers the toolbar as a child so its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.textWatcher = new TextChangeWatcher(this, 1);
        this.clickListener = new PositionClickListener(this, 0x2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Cascades so the toolbar also rebinds fully on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so callers see work outstanding
        // until both are bound.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted, as the view model; other ids return false.
        if (15 == variableId) {
            setViewModel((ReportBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ReportBookingViewModel ViewModel) {
        this.report = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated as a change to the toolbar binding: it marks 0x1 and returns
            // true so a rebind is scheduled; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemTextChanged(int index, CharSequence s, int start, int before, int count) {
        // index, start, before and count are ignored; the whole current text s is passed on every
        // change.
        ReportBookingViewModel report = this.report;
        boolean reportJavaLangObjectNull = false;

        reportJavaLangObjectNull = (report) != (null);
        if (reportJavaLangObjectNull) {

            report.setReportComment(s);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        ReportBookingViewModel report = this.report;
        boolean reportJavaLangObjectNull = false;

        reportJavaLangObjectNull = (report) != (null);
        if (reportJavaLangObjectNull) {

            report.onSubmitClicked();
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 is set only by invalidateAll, so the watcher and click listener are attached once
        // per full invalidation, not when the view model changes; they read the view model at
        // event time instead.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.comment, null, textWatcher, null, null);
            this.submitButton.setOnClickListener(clickListener);
        }
        // Runs on every pass so the toolbar's own pending bindings are flushed together with this
        // one.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
