package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evrivo.glamera.data.model.other.PaymentMethod;
import com.evrivo.glamera.ui.provider_details.booking_step_two.PaymentMethodAdapter;
import com.evrivo.glamera.utils.ImageUtils;
import app.listener.PositionClickListener;

public class PaymentMethodItemBinding2 extends PaymentMethodItemBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. All three slots hold views the layout binds: the root
     * container in 0, the image in 1 and the name in 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener callback18;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public PaymentMethodItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentMethodItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );

        // The root layout is passed to the superclass and reached here as container, and its
        // binding tag is cleared like those of the two child views.
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // listeners
        this.callback18 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        if (7 == variableId) {
            setPaymentMethod((PaymentMethod) variable);
        } else if (11 == variableId) {
            setPosition((Integer) variable);
        } else if (8 == variableId) {
            setListener((PaymentMethodAdapter.OnPaymentMethodSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setListener(PaymentMethodAdapter.OnPaymentMethodSelectedListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Drawable paymentMethodImage = null;
        java.lang.String paymentMethodName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits in one locked step means a setter called during the
            // pass marks its bit again for the next pass.
            mDirtyFlags = 0;
        }
        PaymentMethod paymentMethod = mPaymentMethod;
        // Mask 0x9 is the method bit 0x1 plus the refresh bit 0x8. Setting a new method (flags
        // 0x1) refreshes the image and name but not the click listener, which needs 0x8. A null
        // method sends a null image and a null name to the views.
        if ((dirtyFlags & 0x9L) != 0) {
            if (paymentMethod != null) {
                // read paymentMethod.image
                paymentMethodImage = paymentMethod.getImage();
                // read paymentMethod.name
                paymentMethodName = paymentMethod.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(callback18);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageUtils.setImage(this.mboundView1, paymentMethodImage);
            TextViewBindingAdapter.setText(this.mboundView2, paymentMethodName);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // paymentMethod
        PaymentMethod paymentMethod = mPaymentMethod;
        // position
        java.lang.Integer position1 = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        PaymentMethodAdapter.OnPaymentMethodSelectedListener listener = mListener;


        // The fields are read at click time, so a later setPaymentMethod or setPosition affects
        // the next click even before a rebind. With no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onPaymentMethodSelected(paymentMethod, position1);
        }
    }
}
