package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsViewModel;
import app.listener.PositionClickListener;

public class ProviderReviewsBinding3 extends ProviderReviewsFragmentBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root (slot 0) includes the toolbar and content layouts into slots 3 and 4. The inner
        // ConstraintLayout (slot 1) includes the rate-review card into slot 5. Of the 7 slots,
        // slot 6 is the list found by id and slot 2 is the button.
        sIncludes.setIncludes(0, new String[]{"toolbar_transparent", "content_general"}, new int[]{3, 4}, new int[]{R.layout.toolbar_transparent, R.layout.content_general});
        sIncludes.setIncludes(1, new String[]{"card_rate_review_layout"}, new int[]{5}, new int[]{R.layout.card_rate_review_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviews_recyclerview, 6);
    }

    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback6;

    public ProviderReviewsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProviderReviewsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, which matches the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (LoadingStateBinding) bindings[4]
                , (ReviewsSummaryBaseBinding) bindings[5]
                , (FloatingActionButton) bindings[2]
                , (ToolbarBinding) bindings[3]
                , (RecyclerView) bindings[6]
        );

        // Registering each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.rateReviewCard);
        setContainedBinding(this.rateReviewLayout);

        this.addReviewButton.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // listeners
        this.callback6 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh resets each included binding first, then requests this binding's own
            // pass.
            mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        rateReviewLayout.invalidateAll();
        rateReviewCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any included binding still has work, even when its
        // own bits are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (rateReviewLayout.hasPendingBindings()) {
            return true;
        }
        if (rateReviewCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((ProviderReviewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProviderReviewsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so observation inside them follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.rateReviewLayout.setLifecycleOwner(lifecycleOwner);
        this.rateReviewCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which included binding reported the change. Only fieldId 0 marks a
        // bit; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeProviderSummary((LoadingStateBinding) object, fieldId);
            case 1:
                return onChangeReviewsHeader((ReviewsSummaryBaseBinding) object, fieldId);
            case 2:
                return onChangeTextInput((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProviderSummary(LoadingStateBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReviewsHeader(ReviewsSummaryBaseBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextInput(ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the refresh bit attaches the click listener. Bits 0x1 to 0x8 are cleared without
        // changing any view here. The included bindings then run their own pending work on every
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addReviewButton.setOnClickListener(callback6);
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(rateReviewLayout);
        executeBindingsOn(rateReviewCard);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsViewModel viewModel = mViewModel;


        // With no view model set, a tap on the add-review button does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.triggerRateClick();
        }
    }
}
