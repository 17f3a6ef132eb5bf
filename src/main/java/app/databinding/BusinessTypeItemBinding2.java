/*
 * Binds one business type list item: a card whose text shows the business type's name, and whose
 * root card reports clicks. Setters store the item and the listener, set a bit in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and touches only the views whose inputs changed. The click path reads the stored item and
 * listener when the click happens, so changing the listener needs no view update. The views in
 * slots 2 and 3 are found by id through sViewsWithIds and passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.BusinessType;
import app.home.HomeBusinessTypeAdapter.OnBusinessTypeClickListener;
import app.listener.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BusinessTypeItemBinding2 extends BusinessTypeItemBinding implements PositionClickListener.ItemClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;


  /**
   * Bit 0x1 marks the business type, 0x2 the listener and 0x4 a full rebind. invalidateAll in the
   * constructor replaces the all-ones start value with 0x4.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final CardView mRoot;

  @Nullable
  private final View.OnClickListener mClickListener;

  @NonNull
  private final TextView mNameText;

  public BusinessTypeItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array: slot 0 is the root card, slot 1 the name text, and
    // slots 2 and 3 the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BusinessTypeItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (SpinKitView) bindings[3]
    );
    this.mRoot = (CardView) bindings[0];
    this.mRoot.setTag(null);
    this.mNameText = (TextView) bindings[1];
    this.mNameText.setTag(null);
    setRootTag(root);
    // The listener wraps this binding, so a click on the card is handled by onItemClick.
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
      mDirtyFlags = 4L;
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
      setBusinessType((BusinessType) variable);
    }
    else if (8 == variableId) {
      setListener((OnBusinessTypeClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBusinessType(@Nullable BusinessType BusinessType) {
    this.mBusinessType = BusinessType;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnBusinessTypeClickListener Listener) {
      this.mListener = Listener;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
  }
  @Override
  public final void onItemClick(int position, View view) {
    BusinessType businessType = mBusinessType;
    OnBusinessTypeClickListener listener = mListener;
    boolean listenerNotNull = (listener) != (null);
    if (listenerNotNull) {


      listener.onBusinessTypeClick(businessType);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BusinessType businessType = mBusinessType;
    // read BusinessType != null ? BusinessType.na : null
    String businessTypeName = null;
    // read BusinessType != null
    boolean businessTypeNotNull = (businessType) != (null);
    // Example: after only setBusinessType the flags are 0x1, and 0x1 & 0x5 is nonzero, so the name
    // is read. After only setListener the flags are 0x2, which matches neither mask, so no view
    // changes.
    if ((dirtyFlags & 0x5L) != 0) {
      if(businessTypeNotNull) {
        businessTypeName = businessType.getNa();
      }
    }
    // The click listener is attached only on a full rebind, because mClickListener never changes
    // after construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mRoot.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null business type leaves businessTypeName null, which clears the text.
      TextViewBindingAdapter.setText(this.mNameText, (businessTypeName));
    }
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_type, 2);
    sViewsWithIds.put(R.id.loading, 3);
  }
}
