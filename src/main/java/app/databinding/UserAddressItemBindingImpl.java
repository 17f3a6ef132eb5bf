/*
 * Binds one saved-address card. Three text views show a composed building, floor and apartment
 * line, the location and the mobile number, and a fourth takes taps that call the listener's
 * onDeleteRequested. Setters store the address, position or listener, mark a bit and request a
 * rebind. executeBindings takes and clears the bits under the lock and rewrites the texts only
 * when the address changed or everything was invalidated. The click handler reads the current
 * address, position and listener at tap time, so changing the position or listener needs no view
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.UserAddress;
import com.evrivo.glamera.ui.shared.user_addresses.UserAddressesAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserAddressItemBindingImpl extends UserAddressItemBinding implements PositionClickListener.ItemClickListener {

    // region Init
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // user_address is found by id rather than by binding tag, so mapBindings puts it in slot
        // 5. It is the one view whose tag is left untouched.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_address, 5);
    }

    private final CardView mRoot;
    private final View.OnClickListener mCallbackDetails;
    /**
     * Bits: 0x1 address, 0x2 position, 0x4 listener, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    // endregion

    // region Lifecycle
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7, 11 and 8 are the variable ids for address, position and listener. Unknown ids return
        // false, and a value of the wrong type fails on its cast.
        if (7 == variableId) {
            setAddress((UserAddress) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setListener((UserAddressesAdapter.OnAddressActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(UserAddress address) {
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(UserAddressesAdapter.OnAddressActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Address and position may both be null here; they are passed on as they are.
        UserAddress address = this.address;
        Integer position = this.position;
        UserAddressesAdapter.OnAddressActionListener listener = this.listener;
        if (listener != null) {
            listener.onDeleteRequested(address, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        UserAddress address = this.address;
        String floorNo = null;
        String apartmentNo = null;
        String location = null;
        String buildingNo = null;
        String mobile = null;
        // 0x9 covers an address change (0x1) or a full invalidation (0x8). A position or listener
        // change alone leaves the texts as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null address every part stays null, and string concatenation writes each one
            // as the text null.
            if (address != null) {
                floorNo = address.getFloorNo();
                buildingNo = address.getBuildingNo();
                location = address.getLocation();
                apartmentNo = address.getApartmentNo();
                mobile = address.getMobile();
            }
            // The pieces join as building label, space, number, separator, space, floor label,
            // space, number, separator, space, apartment label, space, number. floorNo and
            // apartmentNo are reused to hold the growing string, so only the final apartmentNo
            // holds the whole line. For example, building 4, floor 2 and apartment 7 end as the
            // building label then " 4", separator, the floor label then " 2", separator, the
            // apartment label then " 7".
            String s1 = this.phoneText.getResources().getString(R.string.building) + " " + buildingNo;
            String s2 = s1 + this.phoneText.getResources().getString(R.string.separator) + " ";
            floorNo = s2 + this.phoneText.getResources().getString(R.string.floor) + " " + floorNo;
            s2 = floorNo + this.phoneText.getResources().getString(R.string.separator) + " ";
            apartmentNo = s2 + this.phoneText.getResources().getString(R.string.apartment) + " " + apartmentNo;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation, because the callback object never changes.
            this.titleText.setOnClickListener(mCallbackDetails);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, apartmentNo);
            TextViewBindingAdapter.setText(this.cityText, location);
            TextViewBindingAdapter.setText(this.streetText, mobile);
        }
    }
    // endregion

    // region Constructor
    public UserAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the CardView root, 1 to 4 are the tagged text views and 5 is the
        // container found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (LinearLayout) bindings[5]);
        this.titleText.setTag(null);
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        this.phoneText.setTag(null);
        this.cityText.setTag(null);
        this.streetText.setTag(null);
        setRootTag(root);
        // onItemClick ignores this id and always reports a delete request.
        mCallbackDetails = new PositionClickListener(this, 1);
        invalidateAll();
    }
    // endregion
}
