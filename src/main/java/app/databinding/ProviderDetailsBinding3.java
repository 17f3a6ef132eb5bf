/*
 * Binds a provider details screen. The constructor unpacks 34 view slots, including two nested
 * layout bindings, into the superclass's fields; setProvider and setPresenter store a model, set a
 * dirty bit and request a rebind. executeBindings takes and clears the dirty bits, derives texts,
 * colors and visibilities from the Provider, attaches click listeners on a full pass, and finally
 * runs the nested bindings. Clicks return through PositionClickListener instances to onItemClick,
 * which maps each listener id to one presenter call. Dirty bits: 1 toolbar, 2 content, 4 provider,
 * 8 presenter, 16 everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;
import com.evrivo.glamera.data.model.api.Provider;
import com.evrivo.glamera.data.model.api.WorkingTime;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.listener.PositionClickListener;

/**
 * Implements the item-click callback itself, so every listener it creates can route back here with
 * a small integer id.
 */
public class ProviderDetailsBinding3 extends ProviderDetailsBinding2 implements PositionClickListener.ItemClickListener {

    /**
     * Records which slots hold include tags and which layout each one inflates; mapBindings reads
     * it once per instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 19–33. These views are reached only by id and are never updated by
     * executeBindings in this class.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;

    private final TextView mboundView10;

    private final TextView mboundView11;

    private final LinearLayout mboundView12;

    private final TextView mboundView13;

    private final TextView mboundView2;

    private final LinearLayout mboundView3;

    private final TextView mboundView4;

    private final LinearLayout mboundView5;

    private final TextView mboundView6;

    private final TextView mboundView7;

    private final LinearLayout mboundView8;

    private final ImageView mboundView9;

    private final View.OnClickListener mCallback7;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback8;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback6;

    /**
     * Pending-change bits shared by the setters, the change callbacks and executeBindings, and
     * always touched under synchronized(this). Starts with all bits set, then the constructor's
     * invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // 34 slots: 0–16 are bound views, 17 and 18 the two nested bindings, and 19–33 id-only
        // views. The casts in the private constructor rely on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The root (slot 0) includes the content layout, whose binding lands in slot 17; slot 1,
        // the collapsing toolbar, includes the toolbar layout into slot 18.
        sIncludes.setIncludes(0, new String[]{"content_general"}, new int[]{17}, new int[]{com.evrivo.elixir.R.layout.content_general});
        sIncludes.setIncludes(1, new String[]{"toolbar_provider_details"}, new int[]{18}, new int[]{com.evrivo.elixir.R.layout.toolbar_provider_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evrivo.elixir.R.id.main_content, 19);
        sViewsWithIds.put(com.evrivo.elixir.R.id.app_bar, 20);
        sViewsWithIds.put(com.evrivo.elixir.R.id.images_slider, 21);
        sViewsWithIds.put(com.evrivo.elixir.R.id.page_indicator_view, 22);
        sViewsWithIds.put(com.evrivo.elixir.R.id.features_recycler_view, 23);
        sViewsWithIds.put(com.evrivo.elixir.R.id.iv_salon, 24);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tv_salon, 25);
        sViewsWithIds.put(com.evrivo.elixir.R.id.iv_home, 26);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tv_home, 27);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tags_recycler_view, 28);
        sViewsWithIds.put(com.evrivo.elixir.R.id.services_container, 29);
        sViewsWithIds.put(com.evrivo.elixir.R.id.container, 30);
        sViewsWithIds.put(com.evrivo.elixir.R.id.cart, 31);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tv_selected_services, 32);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tv_selected_services_price, 33);
    }

    public ProviderDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ProviderDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, matching the two nested bindings handled in
        // onFieldChange. Each cast's index must agree with the static tables, or the cast fails at
        // runtime.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[20], (Button) bindings[16], (LinearLayout) bindings[31], (CollapsingToolbarLayout) bindings[1], (FrameLayout) bindings[30], (LoadingStateBinding) bindings[17], (RecyclerView) bindings[23], (LinearLayout) bindings[15], (ViewPager) bindings[21], (ToolbarBaseBinding) bindings[18], (ImageView) bindings[26], (ImageView) bindings[24], (CoordinatorLayout) bindings[19], (PageIndicatorView) bindings[22], (LinearLayout) bindings[14], (NestedScrollView) bindings[29], (RecyclerView) bindings[28], (TextView) bindings[27], (TextView) bindings[25], (TextView) bindings[32], (TextView) bindings[33]);
        this.btnBook.setTag((Object) null);
        this.collapsingToolbar.setTag((Object) null);
        // Registers the nested binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.layoutProviderInfo);
        this.tabHome.setTag((Object) null);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.tabSalon.setTag((Object) null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Each listener carries the id that selects its case in onItemClick: 4 on tabSalon gives
        // firePackagesEvent, 1 on the location row (slot 3) fireRefreshEvent, 5 on tabHome
        // fireBookingEvent, 2 on the slot 5 container fireShareEvent, 6 on btnBook fireClickEvent,
        // and 3 on the working-hours row (slot 8) fireReviewsEvent.
        this.mCallback7 = new PositionClickListener(this, 4);
        this.mCallback5 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 5);
        this.mCallback8 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 6);
        this.mCallback6 = new PositionClickListener(this, 3);
        // Sets the full-rebind bit and schedules the first executeBindings, which fills every
        // bound view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutProviderInfo.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone already covers everything
            // executeBindings does, so earlier bits need not be kept.
            this.mDirtyFlags = 16;
        }
        // Nested bindings are invalidated too, so their views refresh when executeBindings reaches
        // them at its end.
        this.layoutProviderInfo.invalidateAll();
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setProvider((Provider) variable);
        } else if (15 == variableId) {
            setPresenter((ProviderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProvider(Provider Provider) {
        this.provider = Provider;
        synchronized (this) {
            // Bit 4 selects the provider-derived block in executeBindings, together with bit 16.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        // Only schedules the rebind; the views change later, when executeBindings runs, not inside
        // this setter.
        super.requestRebind();
    }

    @Override
    public void setPresenter(ProviderDetailsViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 8 is never tested in executeBindings: the presenter is read only when a click
            // arrives, so storing it is enough and the rebind just clears the bit.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar binding and 1 the content binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBaseBinding) object, fieldId);
            case 1 :
                return onChangeContent((LoadingStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBaseBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit; other field ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContent(LoadingStateBinding Content, int fieldId) {
        // Same rule as onChangeToolbar, using bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so both nested bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutProviderInfo.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during binding sets
        // its bit afresh and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once, so every value below comes from the same Provider even if
        // setProvider runs meanwhile.
        Provider provider = this.provider;
        boolean havePricesHint = false;
        int statusIconColor = 0;
        int pricesHintVisibility = 0;
        double latitude = 0.0;
        String rankScore = null;
        String reviewsText = null;
        boolean open = false;
        String ranksCount = null;
        String siteName = null;
        String pricesHint = null;
        int statusTextColor = 0;
        int workingTimeVisibility = 0;
        String address = null;
        String workingHoursText = null;
        String openStatusText = null;
        WorkingTime workingTime = null;
        String startTimeFormatted = null;
        String endTimeFormatted = null;
        int locationVisibility = 0;
        // 4: provider changed, 16: full rebind
        if ((dirtyFlags & 20) != 0) {
            // With a null provider every local keeps its default: no prices hint (slot 12 gone),
            // closed status in darkGray, no working time (slot 8 gone) and latitude 0.0 (slot 3
            // gone).
            if (provider != null) {
                rankScore = provider.getRankScore();
                pricesHint = provider.getPricesHint();
                havePricesHint = provider.havePricesHint();
                ranksCount = provider.getRanksCount();
                siteName = provider.getSiteName();
                workingTime = provider.getWorkingTime();
                address = provider.getAddress();
                latitude = provider.getLatitude();
                open = provider.isOpen();
            }
            if ((dirtyFlags & 20) != 0) {
                dirtyFlags = havePricesHint ? dirtyFlags | 1024 : dirtyFlags | 512;
            }
            if ((dirtyFlags & 20) != 0) {
                dirtyFlags = open ? dirtyFlags | 256 | 4096 | 16384 : dirtyFlags | 128 | 2048 | 8192;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the prices-hint container takes no space
            // when there is no hint.
            pricesHintVisibility = havePricesHint ? 0 : 8;
            // Assembled in pieces: with ranksCount "12" and a review string S, the result is "(12
            // S)".
            reviewsText = new StringBuilder().append("(").append(ranksCount).toString();
            boolean noWorkingTime = workingTime == null;
            // A latitude of exactly 0.0 counts as no location, so the location row (slot 3) is
            // hidden.
            boolean hasLatitude = latitude != 0.0;
            // Icon tint, text color and status label all follow isOpen: green with open_now,
            // otherwise darkGray with close_now.
            if (open) {
                statusIconColor = getColorFromResource(this.mboundView9, com.evrivo.elixir.R.color.green);
                statusTextColor = getColorFromResource(this.mboundView10, com.evrivo.elixir.R.color.green);
                openStatusText = this.mboundView10.getResources().getString(com.evrivo.elixir.R.string.open_now);
            } else {
                statusIconColor = getColorFromResource(this.mboundView9, com.evrivo.elixir.R.color.darkGray);
                statusTextColor = getColorFromResource(this.mboundView10, com.evrivo.elixir.R.color.darkGray);
                openStatusText = this.mboundView10.getResources().getString(com.evrivo.elixir.R.string.close_now);
            }
            if ((dirtyFlags & 20) != 0) {
                dirtyFlags = noWorkingTime ? dirtyFlags | 65536 : dirtyFlags | 32768;
            }
            if ((dirtyFlags & 20) != 0) {
                dirtyFlags = hasLatitude ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            if (workingTime != null) {
                startTimeFormatted = workingTime.getStartTimeFormatted();
                endTimeFormatted = workingTime.getEndTimeFormatted();
            }
            reviewsText = reviewsText + " ";
            workingTimeVisibility = noWorkingTime ? 8 : 0;
            locationVisibility = hasLatitude ? 0 : 8;
            // With start "09:00" and end "18:00", this step and the append below give "09:00 -
            // 18:00".
            workingHoursText = startTimeFormatted + " - ";
            reviewsText = reviewsText + this.mboundView7.getResources().getString(com.evrivo.elixir.R.string.review);
            workingHoursText = workingHoursText + endTimeFormatted;
            reviewsText = reviewsText + ")";
        }
        // Listeners are attached only on a full pass (bit 16), since they are fixed at
        // construction and never change.
        if ((dirtyFlags & 16) != 0) {
            this.btnBook.setOnClickListener(this.mCallback3);
            this.tabHome.setOnClickListener(this.mCallback2);
            this.mboundView3.setOnClickListener(this.mCallback5);
            this.mboundView5.setOnClickListener(this.mCallback8);
            this.mboundView8.setOnClickListener(this.mCallback6);
            this.tabSalon.setOnClickListener(this.mCallback7);
        }
        // Writes every provider-derived value; this runs on a provider change or a full pass,
        // never on a presenter-only or child-only change.
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, openStatusText);
            this.mboundView10.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.mboundView11, workingHoursText);
            this.mboundView12.setVisibility(pricesHintVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, pricesHint);
            TextViewBindingAdapter.setText(this.mboundView2, siteName);
            this.mboundView3.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, address);
            TextViewBindingAdapter.setText(this.mboundView6, rankScore);
            TextViewBindingAdapter.setText(this.mboundView7, reviewsText);
            this.mboundView8.setVisibility(workingTimeVisibility);
            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            if (getBuildSdkInt() >= 21) this.mboundView9.setImageTintList(Converters.convertColorToColorStateList(statusIconColor));
        }
        // Nested bindings are flushed on every pass, whatever bits were set; this is how toolbar
        // and content changes (bits 1 and 2) get applied.
        ViewDataBinding.executeBindingsOn(this.layoutProviderInfo);
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final void onItemClick(int i, View view) {
        ProviderDetailsViewModel presenter;
        boolean hasPresenter = true;
        boolean presenterAvailable = false;
        // Dispatches by listener id. Each case reads the presenter at click time and ignores the
        // click when none is set; unknown ids do nothing.
        switch (i) {
            case 1 :
                presenter = this.presenter;
                if (presenter == null) {
                    hasPresenter = false;
                }
                if (hasPresenter) {
                    presenter.fireRefreshEvent();
                    return;
                }
                return;
            case 2 :
                presenter = this.presenter;
                if (presenter == null) {
                    hasPresenter = false;
                }
                if (hasPresenter) {
                    presenter.fireShareEvent();
                    return;
                }
                return;
            case 3 :
                presenter = this.presenter;
                if (presenter == null) {
                    hasPresenter = false;
                }
                if (hasPresenter) {
                    presenter.fireReviewsEvent();
                    return;
                }
                return;
            case 4 :
                presenter = this.presenter;
                if (presenter == null) {
                    hasPresenter = false;
                }
                if (hasPresenter) {
                    presenter.firePackagesEvent();
                    return;
                }
                return;
            case 5 :
                presenter = this.presenter;
                if (presenter == null) {
                    hasPresenter = false;
                }
                if (hasPresenter) {
                    presenter.fireBookingEvent();
                    return;
                }
                return;
            case 6 :
                presenter = this.presenter;
                if (presenter != null) {
                    presenterAvailable = true;
                }
                if (presenterAvailable) {
                    presenter.fireClickEvent();
                    return;
                }
                return;
            default :
                return;
        }
    }
}
