/*
 * Binds the profile screen. A caption text and a set of rows each get their own click listener,
 * and every click is routed by number through onItemClick to one ProfileViewModel action. The
 * listeners are attached once, on a full rebind (bit 0x4). Setting the view model only records bit
 * 0x2, since the model is read at click time. One included loading-state layout is observed as
 * local field 0, and it is invalidated, executed and given the lifecycle owner along with this
 * binding. All dirty bits live in one mask, guarded by the binding's lock and cleared at the start
 * of each executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import app.listener.PositionClickListener;
import app.profile.ProfileViewModel;

public class ProfileBinding2 extends ProfileBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 binding slots. The root (slot 0) includes content_general, and that include's binding
        // lands in slot 14, which the superclass receives as the loading-state include.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"content_general"},
            new int[] {14},
            new int[] {com.evrivo.elixir.R.layout.content_general});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id fill slots 15 to 27. Slots 1 to 13 hold the tagged views that
        // receive click listeners.
        sViewsWithIds.put(com.evrivo.elixir.R.id.iv_profile_image_placeholder, 15);
        sViewsWithIds.put(com.evrivo.elixir.R.id.iv_profile_image, 16);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tv_name, 17);
        sViewsWithIds.put(com.evrivo.elixir.R.id.btn_ksa, 18);
        sViewsWithIds.put(com.evrivo.elixir.R.id.btn_egp, 19);
        sViewsWithIds.put(com.evrivo.elixir.R.id.my_addresses_divider, 20);
        sViewsWithIds.put(com.evrivo.elixir.R.id.my_wallet_divider, 21);
        sViewsWithIds.put(com.evrivo.elixir.R.id.invoicesDivider, 22);
        sViewsWithIds.put(com.evrivo.elixir.R.id.iv_country_flag, 23);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tv_country, 24);
        sViewsWithIds.put(com.evrivo.elixir.R.id.tv_language, 25);
        sViewsWithIds.put(com.evrivo.elixir.R.id.log_out_container, 26);
        sViewsWithIds.put(com.evrivo.elixir.R.id.sign_in_container, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout myAddresses;
    @NonNull
    private final android.widget.LinearLayout myWallet;
    @NonNull
    private final android.widget.LinearLayout myInvoices;
    @NonNull
    private final android.widget.LinearLayout termsAndConditions;
    @NonNull
    private final android.widget.LinearLayout signInRow;
    @NonNull
    private final android.widget.LinearLayout helpRow;
    @NonNull
    private final android.widget.LinearLayout contactRow;
    @NonNull
    private final android.widget.LinearLayout languageRow;
    @NonNull
    private final android.widget.LinearLayout currencyRow;
    @NonNull
    private final android.widget.LinearLayout notificationsRow;
    // listeners
    private final android.view.View.OnClickListener invoicesClickListener;
    /**
     * Thirteen listeners, one for each clickable view. Each one is built with a distinct number
     * from 1 to 13, and that number selects its case in onItemClick.
     */
    private final android.view.View.OnClickListener notificationsClickListener;
    private final android.view.View.OnClickListener contactClickListener;
    private final android.view.View.OnClickListener onProfileClick;
    private final android.view.View.OnClickListener helpClickListener;
    private final android.view.View.OnClickListener secondRowClickListener;
    private final android.view.View.OnClickListener languageClickListener;
    private final android.view.View.OnClickListener termsClickListener;
    private final android.view.View.OnClickListener walletClickListener;
    private final android.view.View.OnClickListener titleClickListener;
    private final android.view.View.OnClickListener thirdRowClickListener;
    private final android.view.View.OnClickListener fourthRowClickListener;
    private final android.view.View.OnClickListener currencyClickListener;
    // Treat the fields as bitmask.
    private long dirtyFlags = -1;

    public ProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 28-element array from the root using the include and id tables, and
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the loading-state include in slot 14 is the only observed
        // child, registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (LoadingStateBinding) bindings[14]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            );
        this.captionText.setTag(null);
        // The include becomes a child binding, so its whole-object changes reach onChangeLoading
        // and its pending work counts in hasPendingBindings.
        setContainedBinding(this.contentInclude);
        // Slot 0 is the root LinearLayout itself, held here as myAddresses.
        this.myAddresses = (android.widget.LinearLayout) bindings[0];
        this.myAddresses.setTag(null);
        this.myWallet = (android.widget.LinearLayout) bindings[10];
        this.myWallet.setTag(null);
        this.myInvoices = (android.widget.LinearLayout) bindings[11];
        this.myInvoices.setTag(null);
        this.termsAndConditions = (android.widget.LinearLayout) bindings[12];
        this.termsAndConditions.setTag(null);
        this.signInRow = (android.widget.LinearLayout) bindings[13];
        this.signInRow.setTag(null);
        this.helpRow = (android.widget.LinearLayout) bindings[2];
        this.helpRow.setTag(null);
        this.contactRow = (android.widget.LinearLayout) bindings[3];
        this.contactRow.setTag(null);
        this.languageRow = (android.widget.LinearLayout) bindings[7];
        this.languageRow.setTag(null);
        this.currencyRow = (android.widget.LinearLayout) bindings[8];
        this.currencyRow.setTag(null);
        this.notificationsRow = (android.widget.LinearLayout) bindings[9];
        this.notificationsRow.setTag(null);
        // These three rows are fields of the superclass, taken from the array by the super call,
        // so only their tags are cleared here.
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        setRootTag(root);
        // listeners
        onProfileClick = new PositionClickListener(this, 13);
        // Each number matches one case in onItemClick. For example, 11 is the listener that
        // executeBindings puts on myInvoices, and case 11 calls onInvoicesClick.
        invoicesClickListener = new PositionClickListener(this, 11);
        notificationsClickListener = new PositionClickListener(this, 9);
        languageClickListener = new PositionClickListener(this, 7);
        thirdRowClickListener = new PositionClickListener(this, 6);
        contactClickListener = new PositionClickListener(this, 3);
        titleClickListener = new PositionClickListener(this, 1);
        termsClickListener = new PositionClickListener(this, 12);
        walletClickListener = new PositionClickListener(this, 10);
        fourthRowClickListener = new PositionClickListener(this, 5);
        currencyClickListener = new PositionClickListener(this, 8);
        secondRowClickListener = new PositionClickListener(this, 4);
        helpClickListener = new PositionClickListener(this, 2);
        // The first full invalidation is what makes the first executeBindings pass attach all
        // thirteen listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so pending 0x1 or 0x2 bits are dropped. 0x4 is
                // the only bit that executeBindings tests.
                dirtyFlags = 0x4L;
        }
        // The included loading-state binding is fully invalidated along with this one.
        contentInclude.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true if this mask has any bit set or if the include still has work. For
            // example, mask 0 with a pending include still counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 sets the model. Other ids return false, and a non-null value that is not a
        // ProfileViewModel makes the cast throw.
        if (15 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ProfileModel) {
        this.mProfileModel = ProfileModel;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The new model takes effect at the next
            // click, because each case reads mProfileModel then.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include passed to the superclass. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LoadingStateBinding Loading, int fieldId) {
        // Only a whole-object change of the include marks bit 0x1. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include receives the same lifecycle owner, so its observers start and stop with this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        contentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // Dispatch on the listener's number. A number with no case does nothing, and every case
        // skips its call when no model is set.
        switch(viewId) {
            // The listener on signInRow carries 13, so a click on that row ends in onSignInClick.
            case 13: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onSignInClick();
                }
                break;
            }
            // The listener on myInvoices carries 11.
            case 11: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onInvoicesClick();
                }
                break;
            }
            // The listener on notificationsRow carries 9, and that row calls onOfferClick.
            case 9: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onOfferClick();
                }
                break;
            }
            // The listener on languageRow carries 7.
            case 7: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onLanguageClick();
                }
                break;
            }
            // The listener on thirdRow carries 6, and that row calls onFavouritesClick.
            case 6: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onFavouritesClick();
                }
                break;
            }
            // The listener on contactRow carries 3, and that row calls onShareClick.
            case 3: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onShareClick();
                }
                break;
            }
            // The listener on captionText carries 1, so tapping the caption calls
            // onEditProfileClick.
            case 1: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onEditProfileClick();
                }
                break;
            }
            // The listener on termsAndConditions carries 12, and that row calls onLogOutClick.
            case 12: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onLogOutClick();
                }
                break;
            }
            // The listener on myWallet carries 10.
            case 10: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onWalletClick();
                }
                break;
            }
            // The listener on fourthRow carries 5, and that row calls onDeleteAccountClick.
            case 5: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onDeleteAccountClick();
                }
                break;
            }
            // The listener on currencyRow carries 8, and that row calls onChangeCityClick.
            case 8: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onChangeCityClick();
                }
                break;
            }
            // The listener on secondRow carries 4, and that row calls onAddressesClick.
            case 4: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onAddressesClick();
                }
                break;
            }
            // The listener on helpRow carries 2, and that row calls onAboutClick.
            case 2: {
                // localize variables for thread safety
                // profileModel != null
                boolean profileModelJavaLangObjectNull = false;
                // profileModel
                ProfileViewModel profileModel = mProfileModel;


                profileModelJavaLangObjectNull = (profileModel) != (null);
                if (profileModelJavaLangObjectNull) {




                    profileModel.onAboutClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the mask under the lock, so bits set by setters during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. For example, a pass with mask 0x2 after
        // setViewModel, or 0x1 after an include change, skips this whole block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.captionText.setOnClickListener(titleClickListener);
            this.myWallet.setOnClickListener(walletClickListener);
            this.myInvoices.setOnClickListener(invoicesClickListener);
            this.termsAndConditions.setOnClickListener(termsClickListener);
            this.signInRow.setOnClickListener(onProfileClick);
            this.helpRow.setOnClickListener(helpClickListener);
            this.contactRow.setOnClickListener(contactClickListener);
            this.languageRow.setOnClickListener(languageClickListener);
            this.currencyRow.setOnClickListener(currencyClickListener);
            this.notificationsRow.setOnClickListener(notificationsClickListener);
            this.secondRow.setOnClickListener(secondRowClickListener);
            this.thirdRow.setOnClickListener(thirdRowClickListener);
            this.fourthRow.setOnClickListener(fourthRowClickListener);
        }
        // The include runs its own pending bindings on every pass, whatever this mask held.
        executeBindingsOn(contentInclude);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Loading
        flag 1 (0x2L): profileModel
        flag 2 (0x4L): null
    flag mapping end*/
}
