/*
 * Binds the home screen layout: a root linear layout that holds a view pager and a bottom
 * navigation view, both found by id and passed to the superclass. No variable reaches any view.
 * The dirty flags only track whether a pass is pending, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.home.HomeViewModel;
import com.evrivo.glamera.widget.NoSwipeViewPager;

public class MainNavBinding extends HomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Static initialisers run in source order, so the map created by its field initialiser exists
    // before these entries are added.
    sViewsWithIds.put(R.id.viewpager, 1);
    sViewsWithIds.put(R.id.bottom_navigation_view, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mRoot;

  public MainNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 the pager and 2 the bottom navigation.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavigationViewEx) bindings[2]
        , (NoSwipeViewPager) bindings[1]
    );
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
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
      // Bit 0x2 is the only flag ever set. Any nonzero value keeps hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 2L;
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
    // Id 15 is reported as set, but setViewModel stores nothing.
    if (15 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
