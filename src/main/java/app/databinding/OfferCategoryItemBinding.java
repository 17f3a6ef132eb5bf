/*
 * Binds one category chip. A single text view shows the category name, and its background and text
 * colour switch between a selected look and an unselected look according to the category's
 * isSelect. A click on the chip hands the category and its position to a tag-select handler.
 * Setters store a value, set a bit under the lock and request a rebind. executeBindings takes and
 * clears the mask and changes the view only for the category bit or the initial bit (mask 0x9).
 * The position and the handler are read only at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listener.PositionClickListener;
import app.offers.OfferTagAdapter;
import com.evrivo.elixir.R;

public class OfferCategoryItemBinding extends OfferCategoryBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id alone. The one tagged view is the root
        // TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.TextView mboundView0;
    // listeners
    private final android.view.View.OnClickListener itemClickListener;
    // Treat the fields as bitmask.
    private long dirtyFlags = -1;

    public OfferCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root text view, which the superclass also receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OfferCategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: the category is not observed, so a change to its selection
        // shows only after setCategory or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind resets the mask to 0x8, and that bit alone both restyles the chip
                // and attaches the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 11 and 8 set category, position and handler, and any other id returns false. A
        // wrong non-null type makes the cast throw ClassCastException.
        if (7 == variableId) {
            setCategory((com.evrivo.glamera.data.remote.response.OfferCategoryResponse.Category) variable);
        }
        else if (11 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setHandler((OfferTagAdapter.OnTagSelectListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.evrivo.glamera.data.remote.response.OfferCategoryResponse.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x9, so the next pass re-reads the name and the selection
            // state and restyles the chip.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bits 0x2 and 0x4 are tested by no mask in executeBindings. They only mark that a
            // value changed, and the value is read at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable OfferTagAdapter.OnTagSelectListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // The category, position and handler are copied into locals before the null check. Without
        // a handler, a click does nothing. With a handler, null values are passed on as they are.
        com.evrivo.glamera.data.remote.response.OfferCategoryResponse.Category category = mCategory;
        java.lang.Integer position = mPosition;
        OfferTagAdapter.OnTagSelectListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onTagSelected(category, position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter called during binding
        // schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evrivo.glamera.data.remote.response.OfferCategoryResponse.Category category = mCategory;
        java.lang.String categoryName = null;
        int mboundView0AndroidColorWhiteMboundView0AndroidColorLightBlack = 0;
        boolean categoryIsSelect = false;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableBackgroundIsSeletedInt0 = null;

        // This block runs for a category change or a full rebind. A null category keeps isSelect
        // false and the name null, so the chip shows the unselected style with null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (category != null) {
                    // read category.isSelect()
                    categoryIsSelect = category.isSelect();
                    // read category.getName()
                    categoryName = category.getName();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(categoryIsSelect) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read categoryIsSelect == true ? @android:color/white : @android:color/lightBlack
                mboundView0AndroidColorWhiteMboundView0AndroidColorLightBlack = ((categoryIsSelect) == (true)) ? getColorFromResource(mboundView0, R.color.white) : getColorFromResource(mboundView0, R.color.lightBlack);
                // read categoryIsSelect == true ? @drawable/bg_accent_extra_round : @drawable/bg_white_round_with_stroke
                mboundView0AndroidDrawableBackgroundIsSeletedInt0 = ((categoryIsSelect) == (true)) ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_accent_extra_round) : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_white_round_with_stroke);
        }
        // For example, isSelect true gives white text on the bg_accent_extra_round background, and
        // false gives lightBlack text on bg_white_round_with_stroke. Both are resolved against the
        // text view's own context.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableBackgroundIsSeletedInt0);
            TextViewBindingAdapter.setText(this.mboundView0, categoryName);
            this.mboundView0.setTextColor(mboundView0AndroidColorWhiteMboundView0AndroidColorLightBlack);
        }
        // The click listener is attached only on a full rebind, because the click path reads its
        // values fresh each time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(itemClickListener);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): position
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
