/*
 * Binds one provider sub-tag row. The sub-tag's texts go into three text views, and three click
 * targets share onItemClick through source ids. That method reports a toggle or a details request,
 * with the current selected position, to an OnSubTagClickListener. The three setters each set a
 * bit, notify their property id and request a rebind. executeBindings clears the mask under the
 * lock, recomputes the texts when the sub-tag bit or the full-invalidation bit is set, and
 * attaches listeners only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.ProviderSubTag;

import androidx.databinding.adapters.TextViewBindingAdapter;
import provider.subtags.ProviderSubTagAdapter.OnSubTagClickListener;

public class ProviderSubTagBinding2 extends ProviderSubTagBinding implements app.listener.PositionClickListener.ItemClickListener {

    // Includes (null)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four views found by id take slots 6–9 after the six tagged views (0–5), which is why
        // mapBindings uses 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_container, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.old_price_container, 8);
        sViewsWithIds.put(R.id.tv_old_price, 9);
    }

    private final LinearLayout contentLayout;
    private final View.OnClickListener offerClickListener;
    private final View.OnClickListener containerClickListener;
    private final View.OnClickListener oldPriceClickListener;
    private final TextView titleView;
    private final TextView durationView;
    private final TextView minuteView;
    /**
     * Bit 1 marks the sub-tag, 2 the selected position, 4 the listener and 8 a full invalidation.
     * The initial -1 keeps hasPendingBindings true until invalidateAll sets the mask to 8.
     */
    private long mDirtyFlags = -1L;

    public ProviderSubTagBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ProviderSubTagBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The base constructor receives slots 5 and 2 and the id-mapped slots 6–9. Of these, only
        // iconImage and selectedIcon have their tags cleared below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
        );
        this.iconImage.setTag(null);
        this.selectedIcon.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.durationView = (TextView) bindings[3];
        this.durationView.setTag(null);
        this.minuteView = (TextView) bindings[4];
        this.minuteView.setTag(null);
        setRootTag(root);
        // listeners
        this.offerClickListener = new app.listener.PositionClickListener(this, 2);
        this.containerClickListener = new app.listener.PositionClickListener(this, 1);

        this.oldPriceClickListener = new app.listener.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7, 11 and 8 select the sub-tag, the selected position and the listener. Any other id
        // returns false.
        if (7 == variableId) {
            setProviderSubTag((ProviderSubTag) variable);
        } else if (11 == variableId) {
            // The cast to Integer lets a null position through, and onItemClick passes it on
            // unchanged.
            setSelectedPosition((Integer) variable);
        } else if (8 == variableId) {

            setListener((OnSubTagClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProviderSubTag(ProviderSubTag tag) {
        this.providerSubTag = tag;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(OnSubTagClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        ProviderSubTag viewModelTag;
        Integer viewModelSelectedPosition;
        OnSubTagClickListener viewModelListener;

        // Ids 1 and 2 both report a toggle for the selected position, and only id 3 also passes
        // the sub-tag for details. Fields are read at click time, so a later setter takes effect
        // without rebinding. With no listener, the click is dropped.
        switch (sourceId) {
            case 1: {
                viewModelSelectedPosition = selectedPosition;
                viewModelListener = listener;


                boolean study = viewModelListener != null;
                if (study) {



                    viewModelListener.onToggleSelected(viewModelSelectedPosition);
                }
                break;
            }
            case 2: {
                viewModelSelectedPosition = selectedPosition;
                viewModelListener = listener;


                boolean study = viewModelListener != null;
                if (study) {



                    viewModelListener.onToggleSelected(viewModelSelectedPosition);
                }
                break;
            }
            case 3: {
                viewModelTag = providerSubTag;
                viewModelSelectedPosition = selectedPosition;
                viewModelListener = listener;


                boolean study = viewModelListener != null;
                if (study) {



                    viewModelListener.onDetailsClicked(viewModelTag, viewModelSelectedPosition);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String providerSubTagTitle = null;
        java.lang.String providerSubTagDurationJavaLangStringMinuteViewAndroidStringMinute = null;
        java.lang.String providerSubTagDuration = null;
        ProviderSubTag providerSubTag = this.providerSubTag;
        java.lang.String providerSubTagOfferTitle = null;

        // Mask 9 is 1|8, so texts are recomputed for a new sub-tag or on a full invalidation. A
        // new position or listener alone (bits 2 and 4) changes no view.
        if ((dirtyFlags & 9L) != 0) {


            if (providerSubTag != null) {
                // read providerSubTag.offerTitle
                providerSubTagOfferTitle = providerSubTag.getOfferTitle();
                // read providerSubTag.title
                providerSubTagTitle = providerSubTag.getTitle();
                // read providerSubTag.duration
                providerSubTagDuration = providerSubTag.getDuration();
            }

            // With a duration of "30", the text becomes "30", a space and the minute string. This
            // line runs outside the null check, so a missing sub-tag or duration produces the word
            // null before the space.
            providerSubTagDurationJavaLangStringMinuteViewAndroidStringMinute = providerSubTagDuration + " " + minuteView.getResources().getString(
                    R.string.minute);
        }
        if ((dirtyFlags & 8L) != 0) {


            // Attached only on a full invalidation. The listeners read the fields at click time,
            // so they never need re-attaching.
            this.iconImage.setOnClickListener(oldPriceClickListener);
            this.selectedIcon.setOnClickListener(offerClickListener);
            this.contentLayout.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 9L) != 0) {

            // As wired, titleView shows the offer title, durationView the title and minuteView the
            // duration with the minute suffix.
            TextViewBindingAdapter.setText(this.titleView, providerSubTagOfferTitle);
            TextViewBindingAdapter.setText(this.durationView, providerSubTagTitle);
            TextViewBindingAdapter.setText(this.minuteView, providerSubTagDurationJavaLangStringMinuteViewAndroidStringMinute);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8. Because mask 9 includes 8, the next pass also
            // refreshes the texts.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
