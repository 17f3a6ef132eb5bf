/*
 * Binds the service details screen. It has a description text, a book button and two included
 * layouts, one for the loading content and one for the toolbar, plus an image slider and price
 * views found by id. Setters for the service and the view model set dirty bits. executeBindings
 * updates the description when the service changes, attaches the book click listener on a full
 * rebind, and then lets both included bindings apply their own changes. A click on book asks the
 * current view model to trigger booking. Invalidation, pending checks and the lifecycle owner are
 * passed on to the toolbar and pagerAdapter bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.Service;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsViewModel;
import app.listener.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ServiceDetailsBinding2 extends ServiceDetailsBinding implements PositionClickListener.ItemClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;


  /**
   * Bit 0x1 marks a change in the content binding, 0x2 a change in the toolbar binding, 0x4 the
   * view model, 0x8 the service and 0x10 a full rebind.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mRootLayout;

  @NonNull
  private final FrameLayout mFrameContainer;

  @NonNull
  private final TextView mTextView;

  @Nullable
  private final View.OnClickListener mCartClickListener;

  public ServiceDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: 0 is the root, 1 the frame container, 2 the description text, 3 the book
    // button, 4 and 5 the included bindings, and 6 to 12 the views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ServiceDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
    // The 2 is the number of observed local fields, which match cases 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (Button) bindings[3]
        , (LinearLayout) bindings[9]
        , (LoadingStateBinding) bindings[4]
        , (ViewPager) bindings[7]
        , (HeaderToolbarBinding) bindings[5]
        , (FrameLayout) bindings[11]
        , (PageIndicatorView) bindings[8]
        , (CardView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
    );
    this.bookButton.setTag(null);
    setContainedBinding(toolbar);
    setContainedBinding(pagerAdapter);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mFrameContainer = (FrameLayout) bindings[1];
    this.mFrameContainer.setTag(null);
    this.mTextView = (TextView) bindings[2];
    this.mTextView.setTag(null);
    setRootTag(root);
    // Wrapping this binding sends book button clicks to onItemClick.
    mCartClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (pagerAdapter.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 16L;
    }
    toolbar.invalidateAll();
    pagerAdapter.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    pagerAdapter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the content binding and 1 the toolbar. Each sets its own bit only when
    // fieldId is 0.
    switch (localFieldId) {
      case 0 :
        return onChangeContent((LoadingStateBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((HeaderToolbarBinding) object, fieldId);
    }
    return false ;
  }
  private boolean onChangeContent(LoadingStateBinding Content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(HeaderToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (15 == variableId) {
      setViewModel((ServiceDetailsViewModel) variable);
    }
    else if (14 == variableId) {
      setService((Service) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setService(@Nullable Service Service) {
    this.mService = Service;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ServiceDetailsViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
  }
  @Override
  public final void onItemClick(int position, View view) {
    ServiceDetailsViewModel serviceDetailsViewModel = mViewModel;
    boolean viewModelNotNull = (serviceDetailsViewModel) != (null);
    // The view model is read when the click happens; if it is null, the click does nothing.
    if (viewModelNotNull) {


      serviceDetailsViewModel.triggerBookClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Service service = mService;
    // read service != null ? service.getDescription() : null
    String serviceDecription = null;
    boolean ServiceContentNotNull = (service) != (null);
    // Mask 0x18 means the service or a full rebind. setViewModel alone gives 0x4 & 0x18 = 0, so
    // the description stays as it is.
    if ((dirtyFlags & 0x18L) != 0) {
      if(ServiceContentNotNull) {
        serviceDecription = service.getDescription();
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.bookButton.setOnClickListener(mCartClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.mTextView, (serviceDecription));
    }
    // The included bindings run after this binding's own views on every pass, whatever the flags.
    executeBindingsOn(toolbar);
    executeBindingsOn(pagerAdapter);
  }
  static {
    sIncludes = new IncludedLayouts(13);
    // content_general is included inside view 0 at slot 4, and toolbar_service_details inside view
    // 1 at slot 5.
    sIncludes.setIncludes(0, new String[] {"content_general"}, new int[] {4}, new int[] {R.layout.content_general});
    sIncludes.setIncludes(1, new String[] {"toolbar_service_details"}, new int[] {5}, new int[] {R.layout.toolbar_service_details});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slider_container, 6);
    sViewsWithIds.put(R.id.imagesSlider, 7);
    sViewsWithIds.put(R.id.page_indicator_view, 8);
    sViewsWithIds.put(R.id.cart, 9);
    sViewsWithIds.put(R.id.tv_price, 10);
    sViewsWithIds.put(R.id.old_price_container, 11);
    sViewsWithIds.put(R.id.tv_old_price, 12);
  }
}
