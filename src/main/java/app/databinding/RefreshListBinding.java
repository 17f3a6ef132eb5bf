package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.favourites.FavouritesViewModel;
import com.evrivo.elixir.R;

/**
 * Wraps an included refresh list layout under a plain LinearLayout root; the binding holds no data
 * of its own.
 */
public class RefreshListBinding extends ContentBaseBinding {

    private static final ViewDataBinding.i_2 sIncludes = new ViewDataBinding.i_2(2);
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    /**
     * Only field id 0 from the included list sets bit 0x1; other ids return false.
     */
    private boolean onChangeRefreshState(ProviderListBinding listBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshState((ProviderListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void K(androidx.lifecycle.o_2 owner) {
        super.K(owner);
        toolbar.K(owner);
    }

    @Override
    public boolean M(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((FavouritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FavouritesViewModel favouritesViewModel) {}

    @Override
    protected void m() {
        // No expressions depend on the flags, so the pass only clears them and hands off to the
        // include.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.o(toolbar);
    }

    @Override
    public boolean y() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.y()) {
            return true;
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            // Bit 0x4 only makes y() report pending work until the next pass clears it.
            mDirtyFlags = 0x4L;
        }
        toolbar.z();
        H();
    }

    public RefreshListBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ProviderListBinding) bindings[1]);
        J(toolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        L(root);
        z();
    }

    static {
        // Slot 0 is the root; the include sits in slot 1, matching the bindings[1] cast in the
        // constructor.
        sIncludes.a(0, new String[]{"refresh_list_general"}, new int[]{1}, new int[]{R.layout.refresh_list_general});
        sViewsWithIds = null;
    }

}
