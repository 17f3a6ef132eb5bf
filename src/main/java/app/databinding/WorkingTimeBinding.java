/*
 * Declares a binding with no view fields that holds a single WorkingTime value, whose abstract
 * setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.WorkingTime;

public abstract class WorkingTimeBinding extends ViewDataBinding {
    protected WorkingTime mWorkingTime;

    protected WorkingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setWorkingTime(@Nullable WorkingTime WorkingTime);
}
