/*
 * Binds one package-service row. The name text shows the service name, and the duration text shows
 * its booking minutes followed by a localized minute word. Setting the service sets bit 0x1 and a
 * full invalidation sets 0x4. executeBindings takes and clears the bits under the lock and
 * rewrites both texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.api.PackageService;

public class PackageServiceItemBinding extends PackageServiceBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * With no id-only views, mapBindings fills all 3 slots from tags: the container at 0 and the
     * two texts at 1 and 2.
     */
    private static final SparseIntArray viewIds = null;

    // views
    private final android.widget.FrameLayout container;

    private long dirtyFlags = -1L;

    public PackageServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private PackageServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any unlisted id, telling the caller this layout does not use that
        // variable.
        boolean variableSet = true;
        if (7 == variableId) {
            setPackageService((PackageService) variable);
        }
        else if (4 == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrency(String value) {}

    @Override
    public void setPackageService(PackageService packageService) {
        this.packageService = packageService;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageService packageService = this.packageService;
        int bookingMinutes = 0;
        String minutesText = null;
        String serviceName = null;
        // The mask 0x5 matches a service change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (packageService != null) {
                serviceName = packageService.getName();
                bookingMinutes = packageService.getBookingMinutes();
            }
            // This string is built even when the service is null; the name is then null and the
            // duration reads 0, a space, then the minute string. For 45 booking minutes it reads
            // 45, a space, then the minute string. nameText serves only as the source of Resources
            // for the lookup.
            minutesText = bookingMinutes + " " + nameText.getResources().getString(R.string.minute);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, serviceName);
            TextViewBindingAdapter.setText(this.durationText, minutesText);
        }
    }
}
