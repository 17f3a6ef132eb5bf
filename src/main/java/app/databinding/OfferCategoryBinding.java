/*
 * Declares the binding for one offer category item: a title text view plus three bound values. The
 * values are the category from the offer response, a tag selection listener from OfferTagAdapter
 * and the item's position, each with an abstract setter left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.offers.OfferTagAdapter;

import com.evrivo.glamera.data.remote.response.OfferCategoryResponse;

public abstract class OfferCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    protected OfferCategoryResponse.Category mCategory;
    protected OfferTagAdapter.OnTagSelectListener mHandler;
    /**
     * Boxed, so the position can be null before it is set.
     */
    protected Integer mPosition;

    protected OfferCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setCategory(@Nullable OfferCategoryResponse.Category Category);
    public abstract void setHandler(@Nullable OfferTagAdapter.OnTagSelectListener Handler);
    public abstract void setPosition(@Nullable Integer Position);
}
