/*
 * Declares a working-times row binding with bindable fields for a ProviderBranch, a BranchAdapter
 * click listener and an Integer dayIndex, and no typed view references. The three setters,
 * including setProviderId, whose parameter is named dayIndex, are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.ProviderBranch;
import com.evrivo.glamera.ui.provider_details.working_times.BranchAdapter;

public abstract class WorkingTimesItemBinding extends ViewDataBinding {


    @Bindable
    protected ProviderBranch branch;
    @Bindable
    protected BranchAdapter.BranchClickListener listener;
    @Bindable
    protected Integer dayIndex;

    protected WorkingTimesItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProviderId(@Nullable Integer dayIndex);

    public abstract void setBranch(@Nullable ProviderBranch branch);

    public abstract void setListener(@Nullable BranchAdapter.BranchClickListener listener);

}
