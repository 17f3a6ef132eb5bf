/*
 * Base binding for a business-type item. It exposes the item's image and loading spinner, and
 * holds the business type and click listener variables whose setters are abstract.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrivo.glamera.data.model.api.BusinessType;

import app.home.HomeBusinessTypeAdapter;

public abstract class BusinessTypeItemBinding extends ViewDataBinding {

    public final RoundedImageView imageView;

    public final SpinKitView loadingView;
    // variables
    protected BusinessType mBusinessType;
    /**
     * Protected, so this field is written only by code in a subclass or in this package.
     */
    protected HomeBusinessTypeAdapter.OnBusinessTypeClickListener mListener;

    /**
     * localFieldCount is passed straight to ViewDataBinding for its table of observed fields.
     */
    protected BusinessTypeItemBinding(Object bindingComponent, View root, int localFieldCount
            , RoundedImageView imageView
            , SpinKitView loadingView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.loadingView = loadingView;
    }

    public abstract void setBusinessType(BusinessType type);

    public abstract void setListener(HomeBusinessTypeAdapter.OnBusinessTypeClickListener listener);

}
