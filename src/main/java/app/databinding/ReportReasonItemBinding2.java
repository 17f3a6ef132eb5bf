/*
 * Binds one report-reason row: a linear layout whose text shows the reason's localized name, with
 * a check box found by id. Setters store the reason, its position and the selection listener; each
 * sets a dirty bit and requests a rebind. executeBindings applies only the text and, on a full
 * rebind, the root click listener. A click passes the stored reason and stored position to the
 * listener, so updates to the position or listener need no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.ReportBookingReasons;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingReasonsAdapter.OnReasonSelectedListener;
import com.evrivo.glamera.widget.SmoothCheckBox;
import app.listener.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReportReasonItemBinding2 extends ReportReasonItemBinding implements PositionClickListener.ItemClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;


  /**
   * Bit 0x1 is the reason, 0x2 the position, 0x4 the listener and 0x8 a full rebind.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mRoot;

  @Nullable
  private final View.OnClickListener mClickListener;

  @NonNull
  private final TextView mReasonText;

  public ReportReasonItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slots are: 0 the root, 1 the reason text, and 2 the check box from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ReportReasonItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
    super(bindingComponent, root, 0
        , (SmoothCheckBox) bindings[2]
    );
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mReasonText = (TextView) bindings[1];
    this.mReasonText.setTag(null);
    setRootTag(root);
    // Wrapping this binding sends clicks on the root to onItemClick.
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
    // A value of the wrong type for its id fails with a ClassCastException at the cast in the
    // matching branch.
    if (7 == variableId) {
      setReason((ReportBookingReasons) variable);
    }
    else if (11 == variableId) {
      setPosition((Integer) variable);
    }
    else if (8 == variableId) {
      setListener((OnReasonSelectedListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReason(@Nullable ReportBookingReasons Reason) {
    this.mReason = Reason;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnReasonSelectedListener Listener) {
      this.mListener = Listener;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
  }
  @Override
  public final void onItemClick(int position, View view) {
    ReportBookingReasons reason = mReason;
    // The stored position is passed, not the position argument. The listener therefore gets
    // whatever setPosition last received, which may be null.
    Integer pos = mPosition;
    OnReasonSelectedListener listener = mListener;
    boolean listenerNotNull = (listener) != (null);
    // With no listener set, the click is dropped.
    if (listenerNotNull) {


      listener.onReasonSelected(reason, pos);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportBookingReasons reason = mReason;
    // read Reason != null ? Reason.localizedName : null
    String reasonLocalizedName = null;
    // read Reason != null
    boolean reasonNotNull = (reason) != (null);
    // Mask 0x9 means the reason or a full rebind. For example, flags of 0x2 from setPosition alone
    // give 0x2 & 0x9 = 0, so the text is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      if(reasonNotNull) {
        reasonLocalizedName = reason.getLocalizedName();
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.mRoot.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // A null reason sets null text, which clears the row.
      TextViewBindingAdapter.setText(this.mReasonText, (reasonLocalizedName));
    }
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_box, 2);
  }
}
