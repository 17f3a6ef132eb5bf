/*
 * Connects the clickable views of the welcome language screen to the bound
 * ChangeLanguageViewModel. Each of the five PositionClickListener callbacks carries a source id,
 * and onItemClick maps that id to one view-model call. executeBindings pairs each view with its
 * callback on a full invalidation. No view shows bound data, so only the invalidation bit 0x2
 * leads to view work; bit 0x1 from setViewModel only records the change, and the view model is
 * read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageViewModel;

public class WelcomeLanguageBinding extends LanguageChooserBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The id-only views fill slots 6 to 8 of the 9-slot array. Slots 0 to 5 hold the tagged
        // root, the two texts, the flag image and the two buttons.
        viewIds.put(R.id.pager, 6);

        viewIds.put(R.id.pageIndicatorView, 7);

        viewIds.put(R.id.spinner_cities, 8);

    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.ImageView flagImage;

    private final android.widget.Button firstButton;

    private final android.widget.Button secondButton;

    // listeners
    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback4;

    private long dirtyFlags = -1L;

    public WelcomeLanguageBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private WelcomeLanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flagImage = (android.widget.ImageView) bindings[3];
        this.flagImage.setTag(null);
        this.firstButton = (android.widget.Button) bindings[4];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[5];
        this.secondButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.listener.PositionClickListener(this, 2);
        mCallback3 = new app.listener.PositionClickListener(this, 3);
        mCallback1 = new app.listener.PositionClickListener(this, 1);
        mCallback5 = new app.listener.PositionClickListener(this, 5);
        mCallback4 = new app.listener.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the invalidation bit, because the only variable bit, 0x1, sits below
                // it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted. Any other id returns false, so the caller knows this layout does
        // not use it.
        if (15 == variableId) {
            setViewModel((ChangeLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChangeLanguageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets 0x1 and requests a rebind, but executeBindings checks only 0x2, so a new view
            // model changes no view. Clicks read it from the field instead.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads viewModel once into a local and skips the call when it is null. An
        // unknown source id does nothing.
        switch (sourceId) {
            case 1: {
                ChangeLanguageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectEnglish();
                }
                break;
            }
            case 2: {
                ChangeLanguageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectArabic();
                }
                break;
            }
            case 3: {
                ChangeLanguageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.retry();
                }
                break;
            }
            case 4: {
                ChangeLanguageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEgyptClicked();
                }
                break;
            }
            case 5: {
                ChangeLanguageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSaudiClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Pairs each view with a callback: subtitleText with 1 (selectEnglish), titleText with 2
        // (selectArabic), flagImage with 3 (retry), firstButton with 4 (onEgyptClicked) and
        // secondButton with 5 (onSaudiClicked).
        if ((dirtyFlags & 0x2L) != 0) {
            this.flagImage.setOnClickListener(mCallback3);
            this.firstButton.setOnClickListener(mCallback4);
            this.secondButton.setOnClickListener(mCallback5);
            this.titleText.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback1);
        }
    }
}
