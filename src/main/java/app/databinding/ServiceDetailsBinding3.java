/*
 * Concrete binding for the package details layout. It maps twelve view slots, nests the header
 * toolbar binding and fills five text views from a ProviderSubTag. Clicks on the action button go
 * through a PositionClickListener to onItemClick, which calls fireEvent on the current
 * PackageDetailsViewModel. mDirtyFlags uses 0x1 for toolbar changes, 0x2 for a new tag, 0x4 for a
 * new handler and 0x8 for full invalidation. The setters only mark bits and request a rebind.
 * executeBindings then reads a snapshot of the bits to decide which views to touch, and finally
 * runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.listener.PositionClickListener;

import com.rd.PageIndicatorView;
import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ProviderSubTag;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsViewModel;

public class ServiceDetailsBinding3 extends ProviderDetailsBinding implements PositionClickListener.ItemClickListener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots. The FrameLayout in slot 1 includes toolbar_service_details, and that
        // layout's binding is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_service_details"},
            new int[] {8},
            new int[] {R.layout.toolbar_service_details});
        // Slots 9 to 11 are found by view id: the image slider, its page indicator and the
        // services list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.images_slider, 9);
        sViewsWithIds.put(R.id.page_indicator_view, 10);
        sViewsWithIds.put(R.id.services_recycler_view, 11);
    }
    private final FrameLayout toolbarContainer;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView priceText;
    private final TextView newPriceText;
    private final TextView durationText;
    private final View.OnClickListener actionClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ServiceDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ServiceDetailsBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 7 is the action button and slot 6 the description. Slots 2 to 5 become the private
        // title, price, new price and duration views assigned below.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (ViewPager) bindings[9]
            , (HeaderToolbarBinding) bindings[8]
            , (PageIndicatorView) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[6]
            );
        this.actionButton.setTag(null);
        // Makes the toolbar local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (FrameLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.newPriceText = (TextView) bindings[4];
        this.newPriceText.setTag(null);
        this.durationText = (TextView) bindings[5];
        this.durationText.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any pending bits. 0x8 alone still refreshes every
                // text, because it is in mask 0xa, and it reattaches the click listener.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 10 sets the tag and id 15 sets the handler. Any other id returns false.
        if (10 == variableId) {
            setProviderSubTag((ProviderSubTag) variable);
        }
        else if (15 == variableId) {
            setHandler((PackageDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProviderSubTag(@Nullable ProviderSubTag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa, so the next pass rereads every text from the tag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable PackageDetailsViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in neither mask that executeBindings checks. The handler is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(HeaderToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for all properties of the binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the toolbar bit. executeBindings has no branch for 0x1 and simply runs
                    // the toolbar's pending bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock. A setter called during
            // the pass sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evrivo.glamera.data.model.other.ProviderSubTag tag = mTag;
        // These defaults remain when the tag is null: zero prices and null strings.
        double tagNewPriceAfterOffer = 0.0;
        java.lang.String tagDescription = null;
        double tagPrice = 0.0;
        java.lang.String tagTitle = null;
        java.lang.String tagDuration = null;
        java.lang.String tagCurrency = null;
        java.lang.String durationWithMinutes = null;
        java.lang.String newPriceWithCurrency = null;
        java.lang.String priceWithCurrency = null;

        // 0xa is 0x2 | 0x8, meaning a new tag or a full invalidation. Example: after
        // setProviderSubTag alone the flags are 0x2, and 0x2 & 0xa is 0x2, so every text is
        // recomputed.
        if ((dirtyFlags & 0xaL) != 0) {
            if(tag != null) {
                // read tag.description
                tagDescription = tag.getDescription();
                // read tag.title
                tagTitle = tag.getTitle();
                // read tag.duration
                tagDuration = tag.getDuration();
                // read tag.newPriceAfterOffer
                tagNewPriceAfterOffer = tag.getNewPriceAfterOffer();
                // read tag.currency
                tagCurrency = tag.getCurrency();
                // read tag.price
                tagPrice = tag.getPrice();
            }

            // read tag.duration + " " + @string/minute
            durationWithMinutes = tagDuration + " " + durationText.getResources().getString(R.string.minute);
            // read tag.newPriceAfterOffer + " " + tag.currency
            newPriceWithCurrency = String.valueOf(tagNewPriceAfterOffer) + " " + tagCurrency;
            // read tag.price + " " + tag.currency
            priceWithCurrency = String.valueOf(tagPrice) + " " + tagCurrency;
        }
        // Runs only on full invalidation. The listener is attached once and looks up the handler
        // itself on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
        // Writes the texts computed above. Example: price 150.0, newPriceAfterOffer 120.0 and
        // currency "USD" give "150.0 USD" and "120.0 USD", since String.valueOf prints the double
        // with its decimal part. With a null tag, the price views show "0.0 null" and the duration
        // shows "null" followed by a space and the minute string.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, tagDescription);
            TextViewBindingAdapter.setText(this.durationText, durationWithMinutes);
            TextViewBindingAdapter.setText(this.newPriceText, newPriceWithCurrency);
            TextViewBindingAdapter.setText(this.priceText, priceWithCurrency);
            TextViewBindingAdapter.setText(this.titleText, tagTitle);
        }
        // The toolbar's pending bindings run on every pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // handler != null
        boolean handlerNotNull = false;
        // handler
        PackageDetailsViewModel handler = mHandler;

        // Clicks are ignored while no handler is set.
        handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
            handler.fireEvent();
        }
    }
}
