/*
 * Binds a provider's opening status and working hours, and embeds a separately bound toolbar
 * layout. setProvider marks a dirty bit. executeBindings then picks green or dark gray and an open
 * or closed label from isOpen. It shows the hours row only when a working time exists, fills it as
 * "start - end", and finally runs the toolbar's pending bindings. The toolbar binding is watched
 * as a field, so its changes arrive through onFieldChange. Invalidation, pending-binding checks
 * and lifecycle ownership are all passed down to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;

public class ProviderInfoBinding extends ProviderImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The included list_general layout fills slot 5, and the base class receives it as a
        // LoadingListBinding. The 7 passed to IncludedLayouts matches the bindings array size.
        sIncludes.setIncludes(0, new String[] {"list_general"}, new int[] {5}, new int[] {com.evrivo.elixir.R.layout.list_general});
        sViewsWithIds = new SparseIntArray();
        // The close view has no binding expression and is found by id into slot 6.
        sViewsWithIds.put(com.evrivo.elixir.R.id.close, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ProviderInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are bound views, 5 is the included layout and 6 is the close view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProviderInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one watched-field slot, which the toolbar binding occupies as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (LoadingListBinding) bindings[5]
            );
        // Registers the included binding as contained in this one, so the toolbar's changes are
        // reported here through onFieldChange.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding. Any other id has no observer and returns
                // false.
                return onChangeGeneralInfo((LoadingListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGeneralInfo(LoadingListBinding GeneralInfo, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0x1 and returning true leads to a rebind. executeBindings always
                    // ends with executeBindingsOn(toolbar), whatever the bits.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        // Any fieldId other than 0 marks nothing and returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner down so the toolbar observes lifecycle-aware data with it.
        toolbar.setLifecycleOwner(owner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding runs it from
        // executeBindings.
        if (toolbar.hasPendingBindings()) {
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in the 0xa mask, so a full invalidation rebinds every provider view. The
            // toolbar is invalidated on its own.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 13 and 15 are provider and handler. Other ids return false.
        if (13 == variableId) {
            setProvider((com.evrivo.glamera.data.model.api.Provider) variable);
        }
        else if (15 == variableId) {
            setHandler((workingtimes.ProviderInfoListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable com.evrivo.glamera.data.model.api.Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Bit 0x2, together with 0x8, forms the 0xa mask that gates every provider view
            // update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable workingtimes.ProviderInfoListener Handler) {
        // the handler is not bound in this layout
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.api.Provider Provider = mProvider;
        // variables for provider
        com.evrivo.glamera.data.model.api.WorkingTime providerGetWorkingTime = null;
        java.lang.String providerGetWorkingTimeGetStartTimeFormatted = null;
        java.lang.String providerGetWorkingTimeGetEndTimeFormatted = null;
        java.lang.String MyGlamApplicationInstanceGetString2131886308JavaLangStringProviderGetWorkingTimeGetStartTimeFormattedMyGlamApplicationInstanceGetString2131886097JavaLangStringProviderGetWorkingTimeGetEndTimeFormatted = null;
        boolean ProviderIsOpen = false;
        int ProviderIsOpenJavaLangObjectNullPROVIDERHOURSCONTAINERANDROIDVISIBILITYVISIBLEPROVIDERHOURSCONTAINERANDROIDVISIBILITYGONE = 0;
        int m0ProviderIsOpenMTintUtilsGetTintListMyGlamApplicationInstanceGetColorCOLORGREENMTintUtilsGetTintListMyGlamApplicationInstanceGetColorCOLORDARKGRAY = 0;
        java.lang.String ProviderIsOpen1MMyGlamApplicationInstanceGetString2131886467MMyGlamApplicationInstanceGetString2131886303 = null;
        int m0ProviderIsOpenMyGlamApplicationInstanceGetColorCOLORGREENMyGlamApplicationInstanceGetColorCOLORDARKGRAY = 0;

        // Mask 0xa means the provider changed (0x2) or a full invalidation happened (0x8). A
        // toolbar-only change (0x1) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null provider, working time stays null and isOpen stays false. The views then
            // show the closed label, dark gray and a hidden hours row.
            if (Provider != null) {
                // read provider.workingTime
                providerGetWorkingTime = Provider.getWorkingTime();
                // read provider.open
                ProviderIsOpen = Provider.isOpen();
            }

                            // read provider.open ? @color/green : @color/darkGray
                            m0ProviderIsOpenMyGlamApplicationInstanceGetColorCOLORGREENMyGlamApplicationInstanceGetColorCOLORDARKGRAY = (ProviderIsOpen) ? (getColorFromResource(this.mboundView3, R.color.green)) : (getColorFromResource(this.mboundView3, R.color.darkGray));
                            // read provider.open ? @color/green : @color/darkGray
                            m0ProviderIsOpenMTintUtilsGetTintListMyGlamApplicationInstanceGetColorCOLORGREENMTintUtilsGetTintListMyGlamApplicationInstanceGetColorCOLORDARKGRAY = (ProviderIsOpen) ? (getColorFromResource(this.mboundView2, R.color.green)) : (getColorFromResource(this.mboundView2, R.color.darkGray));
                            // read provider.open ? @string/open_now : @string/close_now
                            ProviderIsOpen1MMyGlamApplicationInstanceGetString2131886467MMyGlamApplicationInstanceGetString2131886303 = (ProviderIsOpen) ? (this.mboundView3.getResources().getString(R.string.open_now)) : (this.mboundView3.getResources().getString(R.string.close_now));

                            if((dirtyFlags & 0xaL) != 0) {
                                if(providerGetWorkingTime == null) {
                                        dirtyFlags |= 0x800L;
                                } else {
                                        dirtyFlags |= 0x400L;
                                }
                            }
                            // Start and end stay null when no working time exists. The text built
                            // from them is still set, but its row is hidden.
                            if (providerGetWorkingTime != null) {
                                // read provider.workingTime.startTimeFormatted
                                providerGetWorkingTimeGetStartTimeFormatted = providerGetWorkingTime.getStartTimeFormatted();
                                // read provider.workingTime.endTimeFormatted
                                providerGetWorkingTimeGetEndTimeFormatted = providerGetWorkingTime.getEndTimeFormatted();
                            }
                            // read provider.workingTime == null ? View.GONE : View.VISIBLE
                            ProviderIsOpenJavaLangObjectNullPROVIDERHOURSCONTAINERANDROIDVISIBILITYVISIBLEPROVIDERHOURSCONTAINERANDROIDVISIBILITYGONE = (providerGetWorkingTime == null) ? android.view.View.GONE : android.view.View.VISIBLE;

                            // A start of 09:00 and an end of 17:00 give "09:00 - 17:00".
                            MyGlamApplicationInstanceGetString2131886308JavaLangStringProviderGetWorkingTimeGetStartTimeFormattedMyGlamApplicationInstanceGetString2131886097JavaLangStringProviderGetWorkingTimeGetEndTimeFormatted = providerGetWorkingTimeGetStartTimeFormatted + " - " + providerGetWorkingTimeGetEndTimeFormatted;
                }

        if ((dirtyFlags & 0xaL) != 0) {
                // api bindVisibility
                this.mboundView1.setVisibility(ProviderIsOpenJavaLangObjectNullPROVIDERHOURSCONTAINERANDROIDVISIBILITYVISIBLEPROVIDERHOURSCONTAINERANDROIDVISIBILITYGONE);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ProviderIsOpen1MMyGlamApplicationInstanceGetString2131886467MMyGlamApplicationInstanceGetString2131886303);
                // api bindTextColor
                this.mboundView3.setTextColor(m0ProviderIsOpenMyGlamApplicationInstanceGetColorCOLORGREENMyGlamApplicationInstanceGetColorCOLORDARKGRAY);
                // api bindText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, MyGlamApplicationInstanceGetString2131886308JavaLangStringProviderGetWorkingTimeGetStartTimeFormattedMyGlamApplicationInstanceGetString2131886097JavaLangStringProviderGetWorkingTimeGetEndTimeFormatted);
                // ImageView.setImageTintList exists only from API 21, so on older devices the icon
                // keeps its default tint.
                if (getBuildSdkInt() >= 21) {
                    // api setImageTint
                    this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(m0ProviderIsOpenMTintUtilsGetTintListMyGlamApplicationInstanceGetColorCOLORGREENMTintUtilsGetTintListMyGlamApplicationInstanceGetColorCOLORDARKGRAY));
                }
        }
        // The toolbar is bound on every pass, regardless of the dirty bits checked above.
        executeBindingsOn(toolbar);
    }
    // no callbacks
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): provider
        flag 3 (0x8L): null
    flag mapping end*/
}
