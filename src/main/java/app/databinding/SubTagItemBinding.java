/*
 * Binds one service sub-tag row inside a swipe-reveal layout. It loads the sub-tag's single image
 * into a rounded image with a loading spinner, and fills two text views from the sub-tag's
 * duration and title. Setters store the sub-tag, a price and a selection listener, each setting a
 * dirty bit. Only the sub-tag affects views; the price and listener are read when the image view
 * is clicked and passed on together. executeBindings builds its values in steps, each guarded by
 * the same mask, and then writes them to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.ui.provider_details.booking_step_two.ServiceAdapter.OnServiceSelectedListener;
import com.evrivo.glamera.utils.ImageUtils;
import app.listener.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubTagItemBinding extends ProviderSubTagItemBinding implements PositionClickListener.ItemClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;


  /**
   * Bit 0x1 is the sub-tag, 0x2 the price, 0x4 the listener and 0x8 a full rebind.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RoundedImageView mImage;

  @Nullable
  private final View.OnClickListener mClickListener;

  public SubTagItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the swipe layout root, 1 the clickable image view, 2 the rounded image, 3
    // and 4 text views, and 5 to 8 the views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SubTagItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (SpinKitView) bindings[5]
        , (FrameLayout) bindings[7]
        , (SwipeRevealLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
    );
    this.imageView.setTag(null);
    this.mImage = (RoundedImageView) bindings[2];
    this.mImage.setTag(null);
    this.swipeLayout.setTag(null);
    this.titleView.setTag(null);
    this.oldPriceView.setTag(null);
    setRootTag(root);
    // Wrapping this binding sends clicks on imageView to onItemClick.
    mClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      setTag((ProviderSubTag) variable);
    }
    else if (11 == variableId) {
      setPrice((Integer) variable);
    }
    else if (8 == variableId) {
      setListener((OnServiceSelectedListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable ProviderSubTag Tag) {
    this.mTag = Tag;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setPrice(@Nullable Integer Price) {
    this.mPrice = Price;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnServiceSelectedListener Listener) {
      this.mListener = Listener;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
  }
  @Override
  public final void onItemClick(int position, View view) {
    ProviderSubTag subTag = mTag;
    Integer price = mPrice;
    OnServiceSelectedListener listener = mListener;
    boolean listenerNotNull = (listener) != (null);
    if (listenerNotNull) {


      // The stored price, which may be null, goes to the listener with the sub-tag. This binding
      // never shows the price.
      listener.onServiceSelected(subTag, price);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String durationConcatString = null;
    // read ServiceSubTag.single_image
    String imagePathsSingleImage = null;
    // read ServiceSubTag != null ? ServiceSubTag.title : null
    String serviceTitle = null;
    // read ServiceSubTag != null ? ServiceSubTag.duration : null
    String serviceSubTagDuration = null;
    // read valueOfDuration + " "
    String durationSpace = null;
    // read ServiceSubTag != null
    boolean serviceSubTagNotNull = false;
    // read ServiceSubTag
    ProviderSubTag providerSubTag = mTag;

    // Mask 0x9 means the sub-tag or a full rebind. setPrice alone gives 0x2 & 0x9 = 0, so no view
    // is touched.
    if((dirtyFlags & 0x9L) != 0) {
      serviceSubTagNotNull = (providerSubTag) != (null);
      if(serviceSubTagNotNull) {
        serviceTitle = providerSubTag.getTitle();
        imagePathsSingleImage = providerSubTag.getSingleImage();
        serviceSubTagDuration = providerSubTag.getDuration();
      }
    }
    if((dirtyFlags & 0x9L) != 0) {
      durationSpace = serviceSubTagDuration + " ";
    }
    if((dirtyFlags & 0x9L) != 0) {
        // For a duration of "30" this gives "30 " followed by the minute string from resources,
        // which is shown in titleView.
        durationConcatString = durationSpace + titleView.getResources().getString(R.string.minute);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The click target is imageView, not the row root.
      this.imageView.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The image path goes to ImageUtils together with the loading spinner, and the title is
      // shown in oldPriceView.
      ImageUtils.loadImage(this.mImage, (imagePathsSingleImage), this.loadingView);
      TextViewBindingAdapter.setText(this.titleView, (durationConcatString));
      TextViewBindingAdapter.setText(this.oldPriceView, (serviceTitle));
    }
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 5 to 8. Slot 5 is the spinner that executeBindings passes to
    // ImageUtils.
    sViewsWithIds.put(R.id.loading, 5);
    sViewsWithIds.put(R.id.tv_new_price, 6);
    sViewsWithIds.put(R.id.old_price_container, 7);
    sViewsWithIds.put(R.id.tv_old_price, 8);
  }
}
