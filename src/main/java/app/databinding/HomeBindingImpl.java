/*
 * Binds the home screen, which includes one content_general child binding (stateLayout) plus many
 * id-only views handed to the base class. This class wires two buttons to HomeViewModel's
 * showAllOffers and showAllBranches. It also passes the lifecycle owner and invalidation on to the
 * child and runs the child's bind after its own. The view model is read at click time, so a tap
 * before setViewModel does nothing. In mDirtyFlags, bit 0x1 tracks the child, 0x2 the view model
 * and 0x4 the one-time click wiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.evrivo.elixir.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import app.home.HomeViewModel;
import app.listener.PositionClickListener;

public class HomeBindingImpl extends ProviderHomeBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 22 binding slots. content_general is included inside
        // the view at slot 1, and its binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
            1, new String[] {"content_general"},
            new int[] {4},
            new int[] {R.layout.content_general});
        // Each id gets a fixed slot from 5 to 21, so the constructor can pass the matching views
        // to the base class by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.page_indicator_view, 6);
        sViewsWithIds.put(R.id.swipe_refresh_home, 7);
        sViewsWithIds.put(R.id.main_scroll_view, 8);
        sViewsWithIds.put(R.id.business_types_container, 9);
        sViewsWithIds.put(R.id.business_types_recycler_view, 10);
        sViewsWithIds.put(R.id.our_branch, 11);
        sViewsWithIds.put(R.id.our_branches_recycler_view, 12);
        sViewsWithIds.put(R.id.offers_container, 13);
        sViewsWithIds.put(R.id.offers_recycler_view, 14);
        sViewsWithIds.put(R.id.most_selling_service_container, 15);
        sViewsWithIds.put(R.id.most_selling_recycler_view, 16);
        sViewsWithIds.put(R.id.featureContainer, 17);
        sViewsWithIds.put(R.id.rvFetures, 18);
        sViewsWithIds.put(R.id.contentHtml, 19);
        sViewsWithIds.put(R.id.covidPage, 20);
        sViewsWithIds.put(R.id.contentStaticCovid, 21);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;
    private final LinearLayout previousButton;
    private final LinearLayout nextButton;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener previousClickListener;
    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 matches the slot layout: 0 to 3 are views bound here, 4 is the include, and 5 to 21
        // are id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, number 0, which is the included stateLayout handled by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (LoadingStateBinding) bindings[4]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (HtmlTextView) bindings[20]
            , (LinearLayout) bindings[17]
            , (NestedScrollView) bindings[8]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (PageIndicatorView) bindings[6]
            , (ViewPager) bindings[5]
            , (RecyclerView) bindings[18]
            , (SwipeRefreshLayout) bindings[7]
            );
        // Registering stateLayout as a contained binding lets its changes arrive at onFieldChange
        // as local field 0.
        setContainedBinding(this.stateLayout);
        this.firstContainer = (LinearLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[1];
        this.secondContainer.setTag(null);
        this.previousButton = (LinearLayout) bindings[2];
        this.previousButton.setTag(null);
        this.nextButton = (LinearLayout) bindings[3];
        this.nextButton.setTag(null);
        setRootTag(root);
        // Position 1 leads to showAllOffers and position 2 to showAllBranches.
        this.nextClickListener = new PositionClickListener(this, 1);
        this.previousClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFiledId, Object obj, int fieldId) {
        // Only local field 0 is observed; any other id reports no change, so no rebind follows.
        switch (localFiledId) {
            case 0 :
                return onChangeContent((LoadingStateBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(LoadingStateBinding Content, int fieldId) {
        // Only field id 0 on the child sets bit 0x1 and returns true. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it observes under the same
        // lifetime as this one.
        this.stateLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any id other than 15 returns false and leaves viewModel unchanged.
            if (15 == variableId) {
                setViewModel((HomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2. onItemClick reads viewModel on each tap, so a
            // replaced model takes effect without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View v) {
        // Positions other than 1 and 2 match no case and do nothing.
        switch(position) {
            case (1) : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap before setViewModel is dropped here; the same check guards case 2.
                if (viewModelJavaLangObjectNull) {



                    viewModel.showAllOffers();
                }
                break;
            }
            case (2) : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showAllBranches();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit attaches the button listeners, so they are set once per
        // invalidateAll rather than on each view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            // previousButton gets the position-1 listener and so triggers showAllOffers.
            // nextButton triggers showAllBranches.
            this.previousButton.setOnClickListener(this.nextClickListener);
            this.nextButton.setOnClickListener(this.previousClickListener);
        }
        // The child binding is run after this layout in the same pass, whichever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(stateLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the child also counts, so the caller sees the whole tree as out of
        // date.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to 0x4 alone and invalidates the child as well, so the next pass rewires the
            // buttons and fully rebinds stateLayout.
            mDirtyFlags = 0x4L;
        }
        stateLayout.invalidateAll();
        requestRebind();
    }
}
