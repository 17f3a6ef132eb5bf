/*
 * Binds the slider-gallery layout, whose only bound content is an included toolbar layout, and
 * keeps that nested ToolbarBinding in step with this one. Invalidation, pending checks, lifecycle
 * owner and binding execution are each passed on to the toolbar. A full change of the toolbar,
 * seen as local field 0, sets flag 0x1 here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.utils.gallery_slider.widgets.SliderPager;

import slider.SliderViewModel;

public class SliderGalleryBindingImpl extends SliderGalleryBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots. The root at slot 0 includes toolbar_transparent, whose binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(
        0
        , new String[] {"toolbar_transparent"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_transparent});
    sViewsWithIds = new SparseIntArray();
    // Slots 2–5 are located by id.
    sViewsWithIds.put(R.id.ll_slider, 2);
    sViewsWithIds.put(R.id.sp_slider, 3);
    sViewsWithIds.put(R.id.rv_thumbnails, 4);
    sViewsWithIds.put(R.id.tv_no_images, 5);
  }
  private long mDirtyFlags = -1L;
  // views
  private final FrameLayout rootFrame;

  public SliderGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SliderGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (SliderPager) bindings[3]
        , (TextView) bindings[5]
        );
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
    // through this binding.
    this.setContainedBinding(this.toolbar);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated too, so a full refresh reaches the included layout.
    this.toolbar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here.
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          // A full change of the toolbar binding sets 0x1 and returns true, asking for a rebind;
          // other field ids are ignored.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData in the toolbar's bindings is observed with the same owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable_) {
    boolean variable_set = true;
    // Id 15 is the view-model variable and returns true; any other id returns false.
    if (15 == variableId) {
      setViewModel((SliderViewModel) variable_);
    }
    else {
      variable_set = false;
    }
    return variable_set;
  }

    @Override
    public void setViewModel(SliderViewModel ViewModel) {
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared without being read, since this layout sets no views of its own.
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings now, within this pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
