/*
 * Connects the add-address form layout to an AddNewAddressViewModel held in the inherited handler
 * field. The constructor pulls six EditTexts, a submit Button and an included toolbar binding from
 * the mapped view array. Text changes and clicks go through TextChangeWatcher and
 * PositionClickListener objects, each carrying a numeric source id back into onItemTextChanged or
 * onItemClick, which switch on that id and call the view model. executeBindings attaches those
 * callbacks only after invalidateAll has set bit 0x4, and the callbacks read the view model when
 * each event fires, so replacing it needs no reattachment. Dirty bits are read and written under
 * synchronized(this), so a setter and executeBindings never interleave on the flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.shared.user_addresses.add_new_address.AddNewAddressViewModel;

import app.listener.PositionClickListener;
import app.listener.TextChangeWatcher;

public class AddNewAddressBinding extends AddNewAddressBaseBinding implements TextChangeWatcher.TextChangeListener, PositionClickListener.ItemClickListener {

    /**
     * Nine slots, one per bound view; slot 8 is filled by the inflated toolbar_transparent include
     * declared in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewsWithIds;

    static {
        // Registers the include under the root view at index 0, so mapBindings places its
        // ToolbarBinding into bindings[8].
        includes.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{8},
                new int[]{R.layout.toolbar_transparent});
        viewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final Button submitButton;
    private final TextViewBindingAdapter.OnTextChanged nameWatcher;
    private final TextViewBindingAdapter.OnTextChanged phoneWatcher;
    private final TextViewBindingAdapter.OnTextChanged streetWatcher;
    private final TextViewBindingAdapter.OnTextChanged landmarkWatcher;
    private final TextViewBindingAdapter.OnTextChanged buildingWatcher;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener submitClickListener;
    /**
     * Bit 0x1 marks a toolbar change, 0x2 a new view model and 0x4 a full invalidation; the
     * starting -1 is replaced by invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public AddNewAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of nine views, indexed the
        // way the private constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private AddNewAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, here the toolbar binding at local field
        // id 0; the casts fix which array index becomes which base-class field, so a change in
        // layout order means changing these indices.
        super(bindingComponent, root, 1
                , (EditText) bindings[5]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[1]
                , (EditText) bindings[6]
                , (EditText) bindings[2]
                , (ToolbarBinding) bindings[8]
        );
        this.nameField.setTag(null);
        this.phoneField.setTag(null);
        this.addressField.setTag(null);
        this.cityField.setTag(null);
        this.stateField.setTag(null);
        this.zipField.setTag(null);
        // Marks the toolbar as contained in this binding, so a rebind it requests is raised
        // through this binding instead of on its own.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        setRootTag(root);
        // The source ids route events in onItemTextChanged as follows: 2 street, 3 building, 4 floor,
        // 5 apartment, 6 mobile.
        this.nameWatcher = new TextChangeWatcher(this, 6);
        this.phoneWatcher = new TextChangeWatcher(this, 4);
        this.streetWatcher = new TextChangeWatcher(this, 5);
        this.landmarkWatcher = new TextChangeWatcher(this, 2);
        this.buildingWatcher = new TextChangeWatcher(this, 3);
        // Id 1 routes to onLocationClicked and id 7 to onSubmitClicked in onItemClick; this first
        // listener is later attached to cityField.
        this.backClickListener = new PositionClickListener(this, 1);
        this.submitClickListener = new PositionClickListener(this, 7);

        // Must come last: it sets bit 0x4 and schedules the first executeBindings, which is where
        // the watchers and listeners built above get attached.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is taken as a change of the whole toolbar binding; setting bit 0x1 and returning
     * true lets the framework schedule a rebind, in which executeBindings clears the bit and runs
     * the toolbar's own bindings.
     */
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so the included toolbar observes LiveData with the same lifecycle as this
     * form.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the only one this binding takes; any other id returns false so the
        // caller can tell it was not applied.
        if (15 == variableId) {
            setViewModel((AddNewAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddNewAddressViewModel viewModel) {
        // Sets bit 0x2 and requests a rebind, but no view depends on that bit; the new view model
        // takes effect because each callback reads this.handler when it fires.
        this.handler = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemTextChanged(int _sourceId, CharSequence text, int start, int before, int count) {
        // Every case does the same null check, so events arriving before a view model is set, or
        // after it is set to null, are dropped. Following executeBindings, nameField reaches case
        // 5, phoneField case 3, addressField case 4, stateField case 6 and zipField case 2.
        switch (_sourceId) {
            case 2: {
                final AddNewAddressViewModel viewModel = this.handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStreetChanged(text);
                }
                break;
            }
            case 3: {
                final AddNewAddressViewModel viewModel = this.handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBuildingChanged(text);
                }
                break;
            }
            case 4: {
                final AddNewAddressViewModel viewModel = this.handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFloorChanged(text);
                }
                break;
            }
            case 5: {
                final AddNewAddressViewModel viewModel = this.handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onApartmentChanged(text);
                }
                break;
            }
            case 6: {
                final AddNewAddressViewModel viewModel = this.handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMobileChanged(text);
                }
                break;
            }
        }
    }

    /**
     * Source 1 comes from cityField's click listener and source 7 from submitButton; with no view
     * model set both clicks do nothing, and any other id falls through.
     */
    @Override
    public final void onItemClick(int _sourceId, View view) {
        switch (_sourceId) {
            case 1: {
                final AddNewAddressViewModel viewModel = this.handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLocationClicked();
                }
                break;
            }
            case 7: {
                final AddNewAddressViewModel viewModel = this.handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSubmitClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a bit set by a setter running
        // meanwhile stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full invalidation attaches the listeners, so they are installed after
        // construction and after any later invalidateAll, never on a view model change alone.
        if ((dirtyFlags & 0x4L) != 0) {

            // set callbacks
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, this.streetWatcher, null, null);
            // Only the on-change slot is filled; the before, after and two-way listeners stay
            // null, so each edit reaches onItemTextChanged from onTextChanged with the new text.
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, this.buildingWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.addressField, null, this.phoneWatcher, null, null);
            // events
            this.cityField.setOnClickListener(this.backClickListener);
            // set callbacks
            TextViewBindingAdapter.setTextWatcher(this.stateField, null, this.nameWatcher, null, null);
            // zipField feeds source 2, which calls onStreetChanged.
            TextViewBindingAdapter.setTextWatcher(this.zipField, null, this.landmarkWatcher, null, null);
            // events
            this.submitButton.setOnClickListener(this.submitClickListener);
        }

        // Runs the included toolbar's pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the toolbar has unexecuted changes, so a caller
        // flushing bindings covers both.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bits 0x1 and 0x2; 0x4 alone suffices because it
            // drives everything executeBindings does here.
            this.dirtyFlags = 0x4L;
        }
        // Invalidates the toolbar too, so its views are rebound in the same pass through
        // executeBindingsOn.
        this.toolbarLayout.invalidateAll();

        requestRebind();
    }
}
