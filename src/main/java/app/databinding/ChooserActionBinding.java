/*
 * Abstract binding for one action-chooser row. It exposes the row's root view and declares setters
 * for the ChooserAction shown and for the adapter's ItemClickListener, with a protected field for
 * each.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evrivo.glamera.data.model.other.ChooserAction;
import com.evrivo.glamera.utils.action_chooser_pop_up.ActionChooserAdapter;

public abstract class ChooserActionBinding extends ViewDataBinding {

    public final View rootView;

    protected ChooserAction selectedAction;

    protected ActionChooserAdapter.ItemClickListener chooserHandler;

    protected ChooserActionBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public abstract void setChooserAction(ChooserAction selectedAction);

    public abstract void setChooserHandler(ActionChooserAdapter.ItemClickListener chooserHandler);

}
