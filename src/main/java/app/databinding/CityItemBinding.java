/*
 * Declares the binding for one city row: its root layout, a selection radio button and three bound
 * values. The values are the row position, a CityAdapter selection listener and the City itself,
 * and each has an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.api.City;
import com.evrivo.glamera.ui.profile.change_city.CityAdapter;

public abstract class CityItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RadioButton selectRadio;
    /**
     * Boxed Integer, so the position can be null until it is set.
     */
    protected Integer mPosition;
    protected CityAdapter.CitySelectionListener mHandler;
    protected City mCity;

    protected CityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RadioButton selectRadio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.selectRadio = selectRadio;
    }
    public abstract void setPosition(@Nullable Integer Position);
    public abstract void setHandler(@Nullable CityAdapter.CitySelectionListener Handler);
    public abstract void setCity(@Nullable City City);
}
