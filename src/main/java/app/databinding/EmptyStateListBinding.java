/*
 * Switches a list screen between loading, items, empty and error views using one integer from the
 * bound view model's getErrorCodeEvent. executeBindings registers that LiveData as local field 0.
 * Each new value reaches onFieldChange, sets bit 0x1 and triggers a rebind that recomputes every
 * visibility. Bit 0x2 marks a new view model and 0x4 a full invalidation, and all three bits run
 * the same path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.BaseViewModel;
import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.SingleLiveEvent;

public class EmptyStateListBinding extends LoadingListBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The id-mapped views fill slots 6 to 8 of the 9-slot bindings array; slots 0 to 5 come
        // from tags.
        viewIds.put(R.id.iv_no_result, 6);

        viewIds.put(R.id.tv_no_result, 7);

        viewIds.put(R.id.list_progress_bar, 8);

    }

    // views
    private final android.widget.LinearLayout contentLayout;

    private long dirtyFlags = -1L;

    public EmptyStateListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private EmptyStateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, which holds the view model's
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[8]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.contentContainer.setTag(null);
        this.emptyContainer.setTag(null);
        this.errorContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.itemsRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings.
                return onChangeEmptyState((SingleLiveEvent<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(SingleLiveEvent<Integer> EmptyState, int fieldId) {
        // Field id 0 means the observed value itself changed. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;
        int contentContainerVisibility = 0;
        int emptyContainerVisibility = 0;
        int errorContainerVisibility = 0;
        int loadingIndicatorVisibility = 0;
        int itemsRecyclerVisibility = 0;
        // The mask 0x7 covers all three bits, so any change recomputes all five visibilities
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> viewModelEmptyState = null;
            if (viewModel != null) {
                viewModelEmptyState = viewModel.getErrorCodeEvent();
            }
            // Registering again on each pass keeps slot 0 observing the current view model's
            // LiveData. With a null view model, slot 0 stops observing.
            updateLiveDataRegistration(0, viewModelEmptyState);
            // safeUnbox turns a null value into 0. That value matches no state, so everything is
            // hidden except contentContainer, which is visible whenever the value is not 2.
            int emptyState = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
            boolean showItems = emptyState == 2;
            boolean showEmpty = emptyState == 3;
            boolean showLoading = emptyState == 1;
            boolean showError = emptyState == 4;
            // branch bits of the binding; they are not read again below
            if (showItems) {
                dirtyFlags |= 0x10L | 0x1000L;
            }
            else {
                dirtyFlags |= 0x8L | 0x800L;
            }
            dirtyFlags |= showEmpty ? 0x100L : 0x80L;
            dirtyFlags |= showLoading ? 0x400L : 0x200L;
            dirtyFlags |= showError ? 0x40L : 0x20L;
            // contentContainer is always the inverse of the recycler. For 2, the recycler shows
            // and the container hides. For 1, 3 or 4, the container shows along with the loading,
            // empty or error view.
            contentContainerVisibility = showItems ? android.view.View.GONE : android.view.View.VISIBLE;
            itemsRecyclerVisibility = showItems ? android.view.View.VISIBLE : android.view.View.GONE;
            emptyContainerVisibility = showEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            loadingIndicatorVisibility = showLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            errorContainerVisibility = showError ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The visibilities start at 0, which is View.VISIBLE, but they are applied only under the
        // same mask that computed them.
        if((dirtyFlags & 0x7L) != 0) {
            this.contentContainer.setVisibility(contentContainerVisibility);
            this.emptyContainer.setVisibility(emptyContainerVisibility);
            this.errorContainer.setVisibility(errorContainerVisibility);
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
            this.itemsRecycler.setVisibility(itemsRecyclerVisibility);
        }
    }
}
