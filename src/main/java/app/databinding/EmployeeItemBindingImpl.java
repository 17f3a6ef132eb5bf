/*
 * Binds one employee row. Each setter stores the employee, position or listener, marks a dirty bit
 * and requests a rebind; executeBindings later loads the employee's image and name into the row.
 * Only the employee bit 0x1 and the full-invalidation bit 0x8 cause view updates. Position and
 * listener are read straight from the fields when the row is clicked, and onItemClick then passes
 * them, with the employee, to the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.Employee;

import app.widget.EmployeeAdapter;

public class EmployeeItemBindingImpl extends EmployeeItemBinding implements app.listener.PositionClickListener.ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback;

    public EmployeeItemBindingImpl(
            @androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final View root) {
        // The 3-slot array holds the FrameLayout root at 0, the image at 1 and the name TextView
        // at 2; only the image goes to the superclass, and the other two are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmployeeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones initial value, so the first pass binds the
                // image, the name and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 11 and 8 select the employee, position and listener; any other id returns false,
        // and a value of the wrong type fails at the cast.
        if (7 == variableId) {
            setEmployee((Employee) variable);
        }
        else if (11 == variableId) {
            setPosition((Integer) variable);
        }
        else if (8 == variableId) {
            setListener((EmployeeAdapter.OnEmployeeClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmployee(@Nullable final Employee Employee) {
        this.employee = Employee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable final Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable final EmployeeAdapter.OnEmployeeClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.Employee employee = this.employee;
        java.lang.String employeeGetName = null;
        java.lang.String employeeGetImagePath = null;

        // 0x9 combines the employee bit 0x1 with the invalidateAll bit 0x8. Example: setListener
        // alone leaves dirtyFlags at 0x4, and 0x4 & 0x9 is 0, so the image and name are not
        // reloaded.
        if ((dirtyFlags & 0x9L) != 0) {





            if ((dirtyFlags & 0x9L) != 0) {

                        // A null employee leaves both the name and the image path null, and those
                        // nulls are still passed to the views below.
                        if (employee != null) {
                            // read Employee.getName()
                            employeeGetName = employee.getName();
                            // read Employee.getImagePath()
                            employeeGetImagePath = employee.getImagePath();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            com.evrivo.glamera.utils.ImageUtils.loadImage(this.image, employeeGetImagePath, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, employeeGetName);
        }
        // The click listener is set once per full invalidation, since mCallback never changes
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(final int callbackId, final View view) {
        // localize variables for thread safety
        // employee
        com.evrivo.glamera.data.model.api.Employee employee = this.employee;
        // position
        java.lang.Integer position = this.position;
        // listener
        EmployeeAdapter.OnEmployeeClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectnull = false;



        // With no listener the click is dropped; otherwise the employee and position passed on are
        // whatever was last set, or null if never set.
        listenerJavaLangObjectnull = (listener) != (null);
        if (listenerJavaLangObjectnull) {



            listener.onEmployeeClick(employee, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employee
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
