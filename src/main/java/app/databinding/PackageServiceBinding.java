/*
 * Abstract binding for a package-service row with name and duration text views. A concrete
 * subclass implements setPackageService for the model and setCurrency, whose parameter is named
 * price, for a separate string.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.PackageService;

public abstract class PackageServiceBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView durationText;

    protected PackageService packageService;

    protected PackageServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText,
            TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.durationText = durationText;
    }

    public abstract void setCurrency(String price);

    public abstract void setPackageService(PackageService packageService);

}
