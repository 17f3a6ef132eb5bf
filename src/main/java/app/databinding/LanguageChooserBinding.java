/*
 * Abstract binding for a language-selection screen. It gives typed references to a ViewPager2 with
 * its DotsIndicator, a language Spinner and two text views, and declares setViewModel for a
 * concrete subclass to attach a ChangeLanguageViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evrivo.glamera.ui.welcome.change_language.ChangeLanguageViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class LanguageChooserBinding extends ViewDataBinding {

    public final DotsIndicator pageIndicator;

    protected ChangeLanguageViewModel viewModel;

    public final Spinner languageSpinner;

    public final TextView titleText;

    public final ViewPager2 pager;

    public final TextView subtitleText;

    /**
     * Argument order (indicator, pager, spinner, title, subtitle) differs from the field order.
     * The two TextViews sit side by side, so a swapped pair would still compile.
     */
    protected LanguageChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DotsIndicator pageIndicator, ViewPager2 pager, Spinner languageSpinner, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.languageSpinner = languageSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(ChangeLanguageViewModel viewModel);

}
