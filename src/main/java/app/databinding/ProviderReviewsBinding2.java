/*
 * Binds a provider page made of a NestedScrollView, an included review-summary layout and several
 * lists, and turns two clicks into view-model requests. A click on the content layout requests
 * reviews, and a click on the empty image requests navigation. The contained toolbarBinding
 * follows this binding, because invalidation, pending checks, the lifecycle owner and
 * executeBindings are all passed on to it. Bit 0x2 marks a new view model, 0x4 a full invalidation
 * and 0x1 a change in slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.evrivo.elixir.R;
import provider.subtags.ProviderSubTagsViewModel;

public class ProviderReviewsBinding2 extends CardListBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        // Sized to the 14 binding slots. The layout at slot 1 includes card_rate_review_layout,
        // whose binding goes into slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);

        includedLayouts.setIncludes(1, new String[]{"card_rate_review_layout"}, new int[]{4}, new int[]{R.layout.card_rate_review_layout});
        viewIds = new SparseIntArray();
        // The id-only views fill slots 5 to 13; slots 0 to 3 are tagged views captured directly.
        viewIds.put(R.id.sub_tags_container, 5);

        viewIds.put(R.id.sub_tags_recycler_view, 6);

        viewIds.put(R.id.empty_view, 7);

        viewIds.put(R.id.iv_no_result, 8);

        viewIds.put(R.id.tv_no_result, 9);

        viewIds.put(R.id.reviews_recycler_view, 10);

        viewIds.put(R.id.staff_container, 11);

        viewIds.put(R.id.employees_recycler_view, 12);

        viewIds.put(R.id.map_container, 13);

    }

    // views
    private final android.widget.LinearLayout contentLayout;

    private final android.widget.ImageView emptyImage;

    // listeners
    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    private long dirtyFlags = -1L;

    public ProviderReviewsBinding2(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }
    private ProviderReviewsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which onFieldChange reads as the
        // review-summary binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[12], (android.widget.LinearLayout) bindings[7], (android.widget.ImageView) bindings[8], (androidx.cardview.widget.CardView) bindings[13], (android.widget.LinearLayout) bindings[1], (app.databinding.ReviewsSummaryBaseBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10], (androidx.core.widget.NestedScrollView) bindings[0], (android.widget.LinearLayout) bindings[11], (androidx.cardview.widget.CardView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[9]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.emptyImage = (android.widget.ImageView) bindings[3];
        this.emptyImage.setTag(null);
        this.footerContainer.setTag(null);
        // Registers toolbarBinding as a child, so any rebind it requests is forwarded to this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.contentScroll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        mCallback2 = new app.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the next pass rebinds its views as well.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here, since executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((ProviderSubTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProviderSubTagsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child's LiveData observers follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardRateReviewLayout((app.databinding.ReviewsSummaryBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardRateReviewLayout(app.databinding.ReviewsSummaryBaseBinding CardRateReviewLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ProviderSubTagsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestReviews();
                }
                break;
            }
            case 2: {
                ProviderSubTagsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestNavigation();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. A new view model (0x2) needs no view
        // update, because it is read at click time, and 0x1 drives no view here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(mCallback1);
            this.emptyImage.setOnClickListener(mCallback2);
        }
        // Runs the child's pending bindings after this binding's own, on every pass.
        executeBindingsOn(toolbarBinding);
    }
}
