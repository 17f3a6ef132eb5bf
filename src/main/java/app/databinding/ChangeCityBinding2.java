/*
 * Binds a screen that holds an included toolbar, an included list, a confirm button and a city
 * text view, and sends confirm-button clicks to the view model's retry. One long, dirtyFlags,
 * records pending work as bits. Setters and child-change callbacks set those bits under the
 * binding's lock and request a rebind, and executeBindings takes and clears the mask before acting
 * on it. The two included bindings are invalidated, checked for pending work, executed and given a
 * lifecycle owner together with this one. The view model is read only when a click happens, so
 * replacing it changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.evrivo.elixir.R;
import app.listener.PositionClickListener;

public class ChangeCityBinding2 extends ChangeCityBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root (layout slot 0) includes the toolbar, whose binding lands in
        // slot 3, and the view in slot 1 includes the list, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {3},
            new int[] {R.layout.toolbar_transparent});
        sIncludes.setIncludes(1, 
            new String[] {"list_general"},
            new int[] {4},
            new int[] {R.layout.list_general});
        sViewsWithIds = new SparseIntArray();
        // tv_city has no expression but is found by id and put in slot 5, which becomes the
        // TextView handed to the superclass.
        sViewsWithIds.put(R.id.tv_city, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener retryClickListener;
    // Treat the fields as bitmask.
    private long dirtyFlags = -1;

    public ChangeCityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a six-element array using the include and id tables
        // above, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChangeCityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches onFieldChange: local field 0 is the list include and
        // local field 1 is the toolbar include.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (LoadingListBinding) bindings[4]
            , (ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.confirmButton.setTag(null);
        // Registering the include as a child is what lets its changes reach onFieldChange and its
        // pending work show in hasPendingBindings.
        setContainedBinding(this.contentInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        retryClickListener = new PositionClickListener(this, 1);
        // The constructor ends with a full invalidation, so the first executeBindings pass
        // attaches the click listener to the confirm button.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so any pending 0x1, 0x2 or 0x4 bits are dropped.
                // Only 0x8 remains, and it is the one bit executeBindings acts on.
                dirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so a full rebind also refreshes the toolbar and
        // list includes.
        toolbar.invalidateAll();
        contentInclude.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's mask at 0, pending work in the toolbar or in the list include
        // still makes this return true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted. Any other id returns false and leaves the state untouched. A
        // non-null value of the wrong type makes the cast throw ClassCastException.
        if (15 == variableId) {
            setViewModel((com.evrivo.glamera.ui.profile.change_city.ChangeCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evrivo.glamera.ui.profile.change_city.ChangeCityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is recorded, but executeBindings tests only 0x8, so a new model updates no
            // view. It is used at the next click.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order fixed by the super call. An unknown id returns false,
        // which means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((LoadingListBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(LoadingListBinding Content, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any narrower property change returns
        // false and records nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observers follow this screen's lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // The model is copied into a local, so the null check and the retry call use the same
        // reference. With no model set, a click does nothing.
        com.evrivo.glamera.ui.profile.change_city.ChangeCityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared inside the lock. A setter that runs during binding
        // therefore sets bits for the next pass, and its work is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation. For example, a pass whose mask is
        // 0x4 after setViewModel skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(retryClickListener);
        }
        // The includes are executed after this binding on every pass, whichever bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(contentInclude);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
