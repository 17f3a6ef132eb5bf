/*
 * Shows or hides the sections of a list screen according to a BaseViewModel's error code event.
 * setViewModel stores the model and requests a rebind. executeBindings then observes
 * getErrorCodeEvent as local field 0, reads its current Integer and sets the visibility of five
 * views from it. onFieldChange marks the binding dirty whenever that LiveData changes, so the
 * visibilities follow each new code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.SingleLiveEvent;
import app.ui.BaseViewModel;

public class ProvidersListBinding extends ProviderListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These four views are located by id into slots 6 to 9.
        sparseIntArray.put(R.id.iv_no_result, 6);
        sparseIntArray.put(R.id.tv_no_result, 7);
        viewsWithIds.put(R.id.recycler_view, 8);
        viewsWithIds.put(R.id.list_progress_bar, 9);
    }

    /**
     * Bit 1: the error code LiveData changed; bit 2: setViewModel ran; bit 4: invalidateAll ran.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ProvidersListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, viewsWithIds));
    }

    private ProvidersListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root layout, 1 to 3 the three LinearLayouts and 5 the SwipeRefreshLayout;
        // the id-located views from the static map fill slots 6 to 9.
        super(component, view, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[6], (SpinKitView) bindings[9], (SpinKitView) bindings[4], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[5], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        this.layoutTop.setTag(null);
        this.layoutMiddle.setTag(null);
        this.layoutBottom.setTag(null);
        LinearLayout rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout2;
        rootLayout2.setTag(null);
        this.progress.setTag(null);
        this.refresher.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onDataChanged(SingleLiveEvent<Integer> singleLiveEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onDataChanged((SingleLiveEvent) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled; any other id returns false.
        if (1 != variableId) {
            return false;
        }
        setViewModel((BaseViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel2 = this.viewModel;
        int layoutTopVisibility = 0;
        // Any of bits 1, 2 or 4 means the code must be read again. For example, after
        // invalidateAll only bit 4 is set, 4 & 7 = 4, and the branch runs.
        long dirtyViewModel = dirtyFlagsLocal & 7;
        int refresherVisibility;
        int layoutMiddleVisibility;
        int progressVisibility;
        int layoutBottomVisibility;
        if (dirtyViewModel != 0) {
            LiveData errorCodeEvent = viewModel2 != null ? viewModel2.getErrorCodeEvent() : null;
            // Registration is renewed on every pass, so the current model's LiveData takes the
            // place of the previous one. With a null model the registration is given null.
            updateLiveDataRegistration(0, errorCodeEvent);
            // Each state code shows its own section and hides the others.
            int errorCode = ViewDataBinding.safeUnbox(errorCodeEvent != null ? (Integer) errorCodeEvent.getValue() : null);
            // A missing model, LiveData or value unboxes to 0, which matches none of the four
            // codes, so layoutTop stays visible and the other four views are hidden.
            boolean errorCodeIs2 = errorCode == 2;
            boolean errorCodeIs3 = errorCode == 3;
            boolean errorCodeIs1 = errorCode == 1;
            boolean errorCodeIs4 = errorCode == 4;
            if (dirtyViewModel != 0) {
                if (errorCodeIs2) {
                    dirtyFlagsLocal = dirtyFlagsLocal | 16 | 4096;
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal | 8 | 2048;
                }
            }
            if ((dirtyFlagsLocal & 7) != 0) {
                dirtyFlagsLocal |= errorCodeIs3 ? 256 : 128;
            }
            if ((dirtyFlagsLocal & 7) != 0) {
                dirtyFlagsLocal |= errorCodeIs1 ? 1024 : 512;
            }
            if ((dirtyFlagsLocal & 7) != 0) {
                dirtyFlagsLocal |= errorCodeIs4 ? 64 : 32;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example: code 3 gives layoutTop 0, refresher
            // 8, layoutMiddle 0, progress 8 and layoutBottom 8. Code 2 is the only one that hides
            // layoutTop, and it shows the refresher instead.
            layoutTopVisibility = errorCodeIs2 ? 8 : 0;
            refresherVisibility = errorCodeIs2 ? 0 : 8;
            layoutMiddleVisibility = errorCodeIs3 ? 0 : 8;
            progressVisibility = errorCodeIs1 ? 0 : 8;
            layoutBottomVisibility = errorCodeIs4 ? 0 : 8;
        } else {
            // These values matter only when none of bits 1, 2 or 4 is set, and in that case the
            // setters below are skipped.
            layoutBottomVisibility = 0;
            refresherVisibility = 0;
            layoutMiddleVisibility = 0;
            progressVisibility = 0;
        }
        if ((dirtyFlagsLocal & 7) != 0) {
            this.layoutTop.setVisibility(layoutTopVisibility);
            this.layoutMiddle.setVisibility(layoutMiddleVisibility);
            this.layoutBottom.setVisibility(layoutBottomVisibility);
            this.progress.setVisibility(progressVisibility);
            this.refresher.setVisibility(refresherVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough to make executeBindings read the code again and reset all five
            // visibilities.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
