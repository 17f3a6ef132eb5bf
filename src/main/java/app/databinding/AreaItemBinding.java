/*
 * Abstract data binding for an area row. It keeps the check box that has an id and declares
 * setters for the area, the click listener and the position. A concrete subclass implements those
 * setters and stores the values in the protected fields.
 */
package app.databinding;

import android.view.View;

public abstract class AreaItemBinding extends androidx.databinding.ViewDataBinding {
    // fields to hold the View subtags which have ids
    public final com.evrivo.glamera.widget.SmoothCheckBox checkBox;
    // variable to hold the variables.
    protected com.evrivo.glamera.data.model.api.Area mArea;
    protected app.area.AreaAdapter.OnAreaClickListener mListener;
    /**
     * This is a boxed Integer, so the position stays null until setPosition stores one.
     */
    protected java.lang.Integer mPosition;

    protected AreaItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.evrivo.glamera.widget.SmoothCheckBox checkBox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setArea(com.evrivo.glamera.data.model.api.Area area);
    public abstract void setListener(app.area.AreaAdapter.OnAreaClickListener listener);
    public abstract void setPosition(java.lang.Integer position);
}
