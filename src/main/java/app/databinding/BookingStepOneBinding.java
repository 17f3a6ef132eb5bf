/*
 * Abstract base for the booking step-one binding, holding the view model variable and final
 * references to the included loading and toolbar bindings, three recycler views, two containers
 * and the total text. All of these are set once by a subclass constructor, and subclasses supply
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneViewModel;

public abstract class BookingStepOneBinding extends ViewDataBinding {
    /**
     * Only held for subclasses; nothing in this class reads it.
     */
    protected BookingStepOneViewModel viewModel;
    public final LoadingStateBinding contentGeneral;
    public final RecyclerView packagesRecycler;
    public final RecyclerView servicesRecycler;
    public final LinearLayout detailsFrame;
    public final ToolbarBinding toolbarTransparent;
    public final LinearLayout servicesContainer;
    public final RecyclerView packagesList;
    public final TextView totalText;

    /**
     * Fields are assigned from parameters by name, so a subclass must pass the views in this
     * order; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected BookingStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingStateBinding contentGeneral
        , RecyclerView packagesRecycler
        , RecyclerView servicesRecycler
        , LinearLayout detailsFrame
        , ToolbarBinding toolbarTransparent
        , LinearLayout servicesContainer
        , RecyclerView packagesList
        , TextView totalText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGeneral = contentGeneral;
        this.packagesRecycler = packagesRecycler;
        this.servicesRecycler = servicesRecycler;
        this.detailsFrame = detailsFrame;
        this.toolbarTransparent = toolbarTransparent;
        this.servicesContainer = servicesContainer;
        this.packagesList = packagesList;
        this.totalText = totalText;
    }
    public abstract void setViewModel(BookingStepOneViewModel viewModel);
}
