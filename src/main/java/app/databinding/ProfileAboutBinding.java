/*
 * Binds the profile about screen, a root layout holding five tappable rows and an included
 * toolbar, to an AboutViewModel. The constructor maps seven views, creates five click listeners
 * numbered 1 to 5 that call back into onItemClick, and calls invalidateAll. executeBindings
 * attaches the listeners to the rows once bit 4 is set and runs the toolbar's bindings on every
 * pass. onItemClick turns each number into one view-model call, reading the current model at the
 * time of the tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.profile.about.AboutViewModel;
import app.listener.PositionClickListener;

public class ProfileAboutBinding extends AboutBinding implements PositionClickListener.ItemClickListener {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Null, since no view is mapped by id alone.
     */
    private static final SparseIntArray viewsWithIds = null;

    static {
        // Seven slots; the root at index 0 includes toolbar_transparent into slot 6.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{6}, new int[]{R.layout.toolbar_transparent});
    }

    private final View.OnClickListener fifthClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener fourthClickListener;
    /**
     * Bit 1: toolbar change; bit 2: setViewModel; bit 4: invalidateAll.
     */
    private long dirtyFlags;
    private final View.OnClickListener secondClickListener;
    private final LinearLayout rowFifth;
    private final LinearLayout rowFirst;
    private final LinearLayout rowFourth;
    private final LinearLayout rowSecond;
    private final LinearLayout rowSixth;
    private final LinearLayout rowThird;
    private final View.OnClickListener thirdClickListener;

    public ProfileAboutBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewsWithIds));
    }

    private ProfileAboutBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot order: 0 root layout (rowFirst), 1 to 5 the rows rowSecond to rowSixth, 6 the
        // toolbar binding. this.toolbar is the base-class field filled from slot 6.
        super(component, view, 1, (ToolbarBinding) bindings[6]);
        this.dirtyFlags = -1;
        setContainedBinding(this.toolbar);
        LinearLayout rowFirst2 = (LinearLayout) bindings[0];
        this.rowFirst = rowFirst2;
        rowFirst2.setTag(null);
        LinearLayout rowSecond2 = (LinearLayout) bindings[1];
        this.rowSecond = rowSecond2;
        rowSecond2.setTag(null);
        LinearLayout rowThird2 = (LinearLayout) bindings[2];
        this.rowThird = rowThird2;
        rowThird2.setTag(null);
        LinearLayout rowFourth2 = (LinearLayout) bindings[3];
        this.rowFourth = rowFourth2;
        rowFourth2.setTag(null);
        LinearLayout rowFifth2 = (LinearLayout) bindings[4];
        this.rowFifth = rowFifth2;
        rowFifth2.setTag(null);
        LinearLayout rowSixth2 = (LinearLayout) bindings[5];
        this.rowSixth = rowSixth2;
        rowSixth2.setTag(null);
        setRootTag(view);
        // These numbers are the viewId values onItemClick switches on. executeBindings maps them
        // to rows: number 1 to rowSecond, and so on up to number 5 on rowSixth.
        this.fourthClickListener = new PositionClickListener(this, 4);
        this.fifthClickListener = new PositionClickListener(this, 5);
        this.secondClickListener = new PositionClickListener(this, 2);
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.firstClickListener = new PositionClickListener(this, 1);
        // Overwrites the -1 with bit 4 so the first pass attaches the row listeners.
        invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar binding is local field 0 and the only observed one, matching the count of 1
        // passed to the base constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is handled; other ids return false so the caller knows the variable
        // was not used.
        if (15 != variableId) {
            return false;
        }
        setViewModel((AboutViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(AboutViewModel about) {
        // Stored in the base field about, which onItemClick reads on each tap. Bit 2 alone does
        // not re-attach the listeners, and they need no re-attaching because they read the field.
        this.about = about;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Traced by row: rowSecond sends 1 and calls triggerAboutUs, rowThird sends 2 and calls
        // triggerContactUs, rowFourth sends 3 and calls triggerAppFeedback, rowFifth sends 4 and
        // calls triggerPrivacy, and rowSixth sends 5 and calls triggerTerms. With no model set the
        // tap is ignored, and an id outside 1 to 5 does nothing.
        boolean handlerPointer0 = false;
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId != 3) {
                    if (viewId != 4) {
                        if (viewId == 5) {
                            AboutViewModel triggerTermsHandlerPointer0 = this.about;
                            if (triggerTermsHandlerPointer0 != null) {
                                handlerPointer0 = true;
                            }
                            if (handlerPointer0) {
                                triggerTermsHandlerPointer0.triggerTerms();
                            }
                        }
                    } else {
                        AboutViewModel triggerPrivacyHandlerPointer0 = this.about;
                        if (triggerPrivacyHandlerPointer0 != null) {
                            handlerPointer0 = true;
                        }
                        if (handlerPointer0) {
                            triggerPrivacyHandlerPointer0.triggerPrivacy();
                        }
                    }
                } else {
                    AboutViewModel handlerPointer02 = this.about;
                    if (handlerPointer02 != null) {
                        handlerPointer0 = true;
                    }
                    if (handlerPointer0) {
                        handlerPointer02.triggerAppFeedback();
                    }
                }
            } else {
                AboutViewModel handlerPointer03 = this.about;
                if (handlerPointer03 != null) {
                    handlerPointer0 = true;
                }
                if (handlerPointer0) {
                    handlerPointer03.triggerContactUs();
                }
            }
        } else {
            AboutViewModel handlerPointer04 = this.about;
            if (handlerPointer04 != null) {
                handlerPointer0 = true;
            }
            if (handlerPointer0) {
                handlerPointer04.triggerAboutUs();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter running while bindings
            // execute sets a fresh bit and causes another pass.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // rowFirst is the root layout and gets no listener here; only the five inner rows are
        // wired to onItemClick.
        if ((dirtyFlagsLocal & 4) != 0) {
            this.rowSecond.setOnClickListener(this.firstClickListener);
            this.rowThird.setOnClickListener(this.secondClickListener);
            this.rowFourth.setOnClickListener(this.thirdClickListener);
            this.rowFifth.setOnClickListener(this.fourthClickListener);
            this.rowSixth.setOnClickListener(this.fifthClickListener);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included toolbar has work of its own.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses set, not OR, because bit 4 already makes executeBindings do everything.
            this.dirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
