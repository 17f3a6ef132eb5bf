/*
 * Turns an inflated layout's root view into its generated ViewDataBinding object. A static table
 * maps each R.layout id to a consecutive index from 1 to 95. The single-view getDataBinder looks
 * up that index and insists that the root view carries a tag. It then hands the index to one of
 * two factory methods chosen by (index - 1) / 50: indices 1 to 50 go to createFirstGroupBinding
 * and 51 to 95 to createSecondGroupBinding. Each factory compares the tag with the exact string
 * "layout/<name>_0" for its index, constructs the matching binding class on a match and throws
 * IllegalArgumentException otherwise, while unregistered layout ids yield null.
 */
package com.evrivo.glamera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ProfileAboutBinding;
import app.databinding.AddNewAddressBinding;
import app.databinding.AppFeedbackBinding2;
import app.databinding.BookingDetailsBindingImpl;
import app.databinding.BookingStepOneBinding2;
import app.databinding.BookingSummaryBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.CancelBookingBinding2;
import app.databinding.ChangeCityBinding2;
import app.databinding.WelcomeLanguageBinding;
import app.databinding.ChangePasswordBinding2;
import app.databinding.ContactUsBindingImpl;
import app.databinding.ActivityEditProfileBinding;
import app.databinding.TabbedBindingImpl;
import app.databinding.ForgotPasswordBinding;
import app.databinding.SliderGalleryBindingImpl;
import app.databinding.MainNavBinding;
import app.databinding.HtmlViewerBindingImpl;
import app.databinding.ToolbarRefreshListBinding;
import app.databinding.InvoiceDetailBindingImpl;
import app.databinding.ToolbarFrameBindingImpl;
import app.databinding.ServiceDetailsBinding3;
import app.databinding.ProviderDetailsBinding3;
import app.databinding.ProviderReviewsBinding3;
import app.databinding.BranchTimesBindingImpl;
import app.databinding.RateBookingBindingImpl;
import app.databinding.ReportBookingBindingImpl;
import app.databinding.ResetPasswordBinding;
import app.databinding.AddressLocationBindingImpl;
import app.databinding.ServiceDetailsBinding2;
import app.databinding.SuccessBindingImpl;
import app.databinding.SignInFormBinding;
import app.databinding.SignUpBindingImpl;
import app.databinding.BranchFrameBindingImpl;
import app.databinding.GifHintBinding;
import app.databinding.UserAddressesBinding2;
import app.databinding.VerifyPhoneNumberBinding2;
import app.databinding.WalletBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.ToolbarTitleBindingImpl;
import app.databinding.ProviderReviewsBinding;
import app.databinding.LoadingStateBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.TabsBindingImpl;
import app.databinding.RefreshListBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.RefreshTagsListBindingImpl;
import app.databinding.ProfileBinding2;
import app.databinding.ProviderReviewsBinding2;
import app.databinding.AreaItemBinding2;
import app.databinding.BlogTagItemBindingImpl;
import app.databinding.BookingItemBinding2;
import app.databinding.BookingDayBindingImpl;
import app.databinding.ProviderPackageItemBinding;
import app.databinding.ServiceItemBindingImpl2;
import app.databinding.SubTagItemBinding;
import app.databinding.BookingTimeSlotBinding;
import app.databinding.BranchItemBinding;
import app.databinding.BranchItemBindingImpl;
import app.databinding.CancellationReasonItemBindingImpl;
import app.databinding.CityItemBinding2;
import app.databinding.ChooserActionItemBinding;
import app.databinding.ImageItemBinding2;
import app.databinding.EmployeeItemBindingImpl;
import app.databinding.ProviderCardBinding;
import app.databinding.ServiceItemBindingImpl;
import app.databinding.ProviderFeatureItemBinding;
import app.databinding.BlogItemBinding2;
import app.databinding.BusinessTypeItemBinding2;
import app.databinding.OfferItemBinding;
import app.databinding.ServiceItemBinding4;
import app.databinding.TransactionItemBindingImpl;
import app.databinding.OfferItemBindingImpl;
import app.databinding.OfferCategoryItemBinding;
import app.databinding.PackageServiceItemBinding;
import app.databinding.PaymentMethodItemBinding2;
import app.databinding.ProviderFeatureItemBindingImpl;
import app.databinding.ProviderTagBinding2;
import app.databinding.ReviewItemBinding;
import app.databinding.ProviderTagItemBinding;
import app.databinding.ProviderSubTagBinding2;
import app.databinding.ReportReasonItemBinding2;
import app.databinding.InvoiceServiceBinding2;
import app.databinding.UserAddressItemBindingImpl;
import app.databinding.WalletTransactionBinding;
import app.databinding.TransactionItemBinding3;
import app.databinding.WorkingTimeItemBinding;
import app.databinding.EmptyStateListBinding;
import app.databinding.ReviewCardBinding;
import app.databinding.ActionItemBindingImpl;
import app.databinding.ProviderInfoBinding;
import app.databinding.ProvidersListBinding;
import app.databinding.ShareFavouriteToolbarBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarBinding2;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings. It
 * keeps no instance fields; all lookup data sits in the static layoutIds table, so every instance
 * answers the same way and the factories depend only on their arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the dense indices 1 to 95 that the factory
     * methods switch on. The capacity of 95 equals the number of puts in the static block, so the
     * array does not need to grow during class initialisation. SparseIntArray.get returns 0 for a
     * key it does not hold, which is why no layout is given 0 and why getDataBinder treats any
     * value not above 0 as unknown.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(95);

    static {
        // Numbering starts at 1 so that a lookup miss, reported as 0, can never be confused with
        // this layout. The indices run consecutively in the order listed, which is alphabetical by
        // layout name. The factories below hard-code the same numbers, so changing an index here
        // means changing the matching branch or case there as well.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_add_new_address, 2);
        layoutIds.put(R.layout.activity_app_feedback, 3);
        layoutIds.put(R.layout.activity_booking_details, 4);
        layoutIds.put(R.layout.activity_booking_step_one, 5);
        layoutIds.put(R.layout.activity_booking_step_two, 6);
        layoutIds.put(R.layout.activity_branch, 7);
        layoutIds.put(R.layout.activity_cancel_booking, 8);
        layoutIds.put(R.layout.activity_change_city, 9);
        layoutIds.put(R.layout.activity_change_language, 10);
        layoutIds.put(R.layout.activity_change_password, 11);
        layoutIds.put(R.layout.activity_contact_us, 12);
        layoutIds.put(R.layout.activity_edit_profile, 13);
        layoutIds.put(R.layout.activity_favourites_tabs, 14);
        layoutIds.put(R.layout.activity_forgot_password, 15);
        layoutIds.put(R.layout.activity_gallery_slider, 16);
        layoutIds.put(R.layout.activity_home, 17);
        layoutIds.put(R.layout.activity_html_viewer, 18);
        // activity_invoices and activity_invoices_detail get neighbouring indices 19 and 20;
        // because the factories compare whole tag strings, the shorter name's tag never matches
        // the longer one's branch or the reverse.
        layoutIds.put(R.layout.activity_invoices, 19);
        layoutIds.put(R.layout.activity_invoices_detail, 20);
        layoutIds.put(R.layout.activity_offer, 21);
        layoutIds.put(R.layout.activity_package_details, 22);
        layoutIds.put(R.layout.activity_provider_details, 23);
        layoutIds.put(R.layout.activity_provider_reviews, 24);
        layoutIds.put(R.layout.activity_provider_working_times, 25);
        layoutIds.put(R.layout.activity_rate_booking, 26);
        layoutIds.put(R.layout.activity_report_booking, 27);
        layoutIds.put(R.layout.activity_reset_password, 28);
        layoutIds.put(R.layout.activity_select_address_location, 29);
        layoutIds.put(R.layout.activity_service_details, 30);
        layoutIds.put(R.layout.activity_show_success_message, 31);
        layoutIds.put(R.layout.activity_sign_in, 32);
        layoutIds.put(R.layout.activity_sign_up, 33);
        layoutIds.put(R.layout.activity_splash, 34);
        layoutIds.put(R.layout.activity_success_booking, 35);
        layoutIds.put(R.layout.activity_user_address, 36);
        layoutIds.put(R.layout.activity_verify_phone_number, 37);
        layoutIds.put(R.layout.activity_wallet, 38);
        layoutIds.put(R.layout.activity_web_view, 39);
        layoutIds.put(R.layout.app_bar_layout, 40);
        layoutIds.put(R.layout.card_rate_review_layout, 41);
        layoutIds.put(R.layout.content_general, 42);
        layoutIds.put(R.layout.fragment_booking_list, 43);
        layoutIds.put(R.layout.fragment_booking_tabs, 44);
        layoutIds.put(R.layout.fragment_favourites_list, 45);
        layoutIds.put(R.layout.fragment_main, 46);
        layoutIds.put(R.layout.fragment_offers, 47);
        layoutIds.put(R.layout.fragment_profile, 48);
        layoutIds.put(R.layout.fragment_provider_sub_tags, 49);
        // item_area takes 50, the last index of the first block: (50 - 1) / 50 = 0, so it is
        // handled by the innermost branch of createFirstGroupBinding.
        layoutIds.put(R.layout.item_area, 50);
        // item_blog_tag at 51 opens the second block: (51 - 1) / 50 = 1 routes it to case 51 of
        // createSecondGroupBinding.
        layoutIds.put(R.layout.item_blog_tag, 51);
        layoutIds.put(R.layout.item_booking, 52);
        layoutIds.put(R.layout.item_booking_day, 53);
        layoutIds.put(R.layout.item_booking_details_package, 54);
        layoutIds.put(R.layout.item_booking_details_service, 55);
        layoutIds.put(R.layout.item_booking_service, 56);
        layoutIds.put(R.layout.item_booking_time, 57);
        layoutIds.put(R.layout.item_branch, 58);
        layoutIds.put(R.layout.item_branch_layout, 59);
        layoutIds.put(R.layout.item_cancellation_reason, 60);
        layoutIds.put(R.layout.item_choose_city, 61);
        layoutIds.put(R.layout.item_chooser_action, 62);
        layoutIds.put(R.layout.item_dot_indicator_layout, 63);
        layoutIds.put(R.layout.item_employee, 64);
        layoutIds.put(R.layout.item_favourite_provider, 65);
        layoutIds.put(R.layout.item_favourite_service, 66);
        layoutIds.put(R.layout.item_feature_provider_main, 67);
        layoutIds.put(R.layout.item_home_blog, 68);
        layoutIds.put(R.layout.item_home_business_type, 69);
        layoutIds.put(R.layout.item_home_offer, 70);
        layoutIds.put(R.layout.item_home_top_rated, 71);
        layoutIds.put(R.layout.item_invoices_layout, 72);
        layoutIds.put(R.layout.item_offer, 73);
        layoutIds.put(R.layout.item_offer_tag, 74);
        layoutIds.put(R.layout.item_package_service, 75);
        layoutIds.put(R.layout.item_payment_method, 76);
        layoutIds.put(R.layout.item_provider_feature, 77);
        layoutIds.put(R.layout.item_provider_home_tag, 78);
        layoutIds.put(R.layout.item_provider_review, 79);
        layoutIds.put(R.layout.item_provider_salon_tag, 80);
        layoutIds.put(R.layout.item_provider_sub_tag, 81);
        layoutIds.put(R.layout.item_reporting_reason, 82);
        layoutIds.put(R.layout.item_service_layout, 83);
        layoutIds.put(R.layout.item_user_address, 84);
        layoutIds.put(R.layout.item_wallet_months, 85);
        layoutIds.put(R.layout.item_wallet_transaction, 86);
        layoutIds.put(R.layout.item_working_time, 87);
        layoutIds.put(R.layout.list_general, 88);
        layoutIds.put(R.layout.pop_up_change_area, 89);
        layoutIds.put(R.layout.pop_up_health_rules, 90);
        layoutIds.put(R.layout.poup_show_working_hour_layout, 91);
        layoutIds.put(R.layout.refresh_list_general, 92);
        layoutIds.put(R.layout.toolbar_provider_details, 93);
        layoutIds.put(R.layout.toolbar_service_details, 94);
        // 95 is the highest index; (95 - 1) / 50 = 1, so no index reaches a third block, and the
        // 95 entries fill the capacity given to the SparseIntArray exactly.
        layoutIds.put(R.layout.toolbar_transparent, 95);
    }

    /**
     * Returns the further mappers the data binding runtime consults besides this one: here a
     * single fresh instance of the androidx base-adapters mapper, newly created on every call
     * rather than cached.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the one mapper added on the next line.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // Written fully qualified because that class has the same simple name,
        // DataBinderMapperImpl, as this one; importing it would clash with the declaring class.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Single-root lookup, where i is the R.layout id of the inflated layout and view is its root.
     * It returns null for a layout not in layoutIds and throws RuntimeException if a registered
     * layout's root has no tag. Otherwise it returns whatever the group factory builds, and the
     * factory in turn throws IllegalArgumentException when the tag does not match the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // An id absent from the table comes back as 0, so a layout from another module or one
        // without data binding skips every check and ends at the null return below.
        int layoutIndex = layoutIds.get(i);
        // The tag is only read for registered layouts; for an unknown id the view is not inspected
        // at all, and even a view with no tag gets null rather than an exception.
        if (layoutIndex > 0) {
            // The tag is read once and the same object is passed on, so the factory compares
            // exactly the value that passed the null check here.
            Object tag = view.getTag();
            if (tag == null) {
                // Because this check runs before either factory is called and both factories are
                // private, neither factory ever receives a null tag. Their messages therefore
                // always print a real object, and their equals calls always have a non-null
                // argument.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in blocks of 50 per factory method
            int group = (layoutIndex - 1) / 50;
            // Group 0 covers indices 1 to 50, exactly the range the nested tests in
            // createFirstGroupBinding recognise.
            if (group == 0) {
                return createFirstGroupBinding(component, view, layoutIndex, tag);
            }
            // Group 1 covers 51 to 95; createSecondGroupBinding has one case for each of these 45
            // indices.
            if (group == 1) {
                return createSecondGroupBinding(component, view, layoutIndex, tag);
            }
        }
        // Reached when the layout id is unregistered, or when the group is neither 0 nor 1, which
        // no current index produces because the largest, 95, yields group 1.
        return null;
    }

    /**
     * Multi-root overload for layouts inflated into several sibling views. It constructs no
     * binding in any path. It returns null when the array is null or empty, when the layout id is
     * not in layoutIds, or when the first view has a tag, and it throws only when a registered
     * layout arrives with an untagged first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // The four conditions are evaluated left to right with short-circuit ||, so views.length
        // is read only after views is known to be non-null. views[0] is likewise touched only once
        // the array is known to hold at least one element. Only the first view's tag is examined;
        // any further views are not looked at.
        if (views == null || views.length == 0 || layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Example: a registered layout id with views = {v}, where v.getTag() is null, makes all
        // four conditions false and lands here with the same message as the single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Builds the binding for indices 1 to 50 through a chain of nested "if (i != k)" tests.
     * Control descends while i differs from each k in turn, and the first k equal to i selects the
     * else branch paired with that test, which checks the tag and constructs the binding. Because
     * each else belongs to the test at its own depth, the branches appear in reverse order below,
     * index 50 first and index 1 last. An index outside 1 to 50 passes all fifty tests and gets
     * null.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int i, Object tag) {
        // Trace for i = 3: 3 != 1 and 3 != 2 are true, 3 != 3 is false, so control leaves the
        // chain at the third level. It takes the else branch that checks for the
        // activity_app_feedback tag and builds an AppFeedbackBinding2.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            if (i != 10) {
                                                if (i != 11) {
                                                    if (i != 12) {
                                                        if (i != 13) {
                                                            if (i != 14) {
                                                                if (i != 15) {
                                                                    if (i != 16) {
                                                                        if (i != 17) {
                                                                            if (i != 18) {
                                                                                if (i != 19) {
                                                                                    if (i != 20) {
                                                                                        if (i != 21) {
                                                                                            if (i != 22) {
                                                                                                if (i != 23) {
                                                                                                    if (i != 24) {
                                                                                                        if (i != 25) {
                                                                                                            // Trace for i = 26: twenty-five tests succeed, 26 !=
                                                                                                            // 26 fails, and the else branch for
                                                                                                            // activity_rate_booking is taken as the chain
                                                                                                            // unwinds.
                                                                                                            if (i != 26) {
                                                                                                                if (i != 27) {
                                                                                                                    if (i != 28) {
                                                                                                                        if (i != 29) {
                                                                                                                            if (i != 30) {
                                                                                                                                if (i != 31) {
                                                                                                                                    if (i != 32) {
                                                                                                                                        if (i != 33) {
                                                                                                                                            if (i != 34) {
                                                                                                                                                if (i != 35) {
                                                                                                                                                    if (i != 36) {
                                                                                                                                                        if (i != 37) {
                                                                                                                                                            if (i != 38) {
                                                                                                                                                                if (i != 39) {
                                                                                                                                                                    if (i != 40) {
                                                                                                                                                                        if (i != 41) {
                                                                                                                                                                            if (i != 42) {
                                                                                                                                                                                if (i != 43) {
                                                                                                                                                                                    if (i != 44) {
                                                                                                                                                                                        if (i != 45) {
                                                                                                                                                                                            if (i != 46) {
                                                                                                                                                                                                if (i != 47) {
                                                                                                                                                                                                    if (i != 48) {
                                                                                                                                                                                                        if (i != 49) {
                                                                                                                                                                                                            if (i != 50) {
                                                                                                                                                                                                                // Only an index above 50 or below 1 gets here after
                                                                                                                                                                                                                // all fifty inequality tests succeed. getDataBinder
                                                                                                                                                                                                                // sends only indices whose group is 0, that is 1 to
                                                                                                                                                                                                                // 50, so it never triggers this return.
                                                                                                                                                                                                                return null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // The literal is the receiver of equals, so a tag
                                                                                                                                                                                                            // that is not a String simply compares unequal and
                                                                                                                                                                                                            // falls to the throw; no cast is needed.
                                                                                                                                                                                                            if ("layout/item_area_0".equals(tag)) {
                                                                                                                                                                                                                // Index 50, item_area, is the only layout whose
                                                                                                                                                                                                                // branch sits inside the innermost test rather than
                                                                                                                                                                                                                // in an else clause; component and view are passed
                                                                                                                                                                                                                // straight to the constructor.
                                                                                                                                                                                                                return new AreaItemBinding2(component, view);
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // String concatenation calls the tag's toString, so
                                                                                                                                                                                                            // the message shows whatever object was set on the
                                                                                                                                                                                                            // view, not only strings.
                                                                                                                                                                                                            throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
                                                                                                                                                                                                        } else if ("layout/fragment_provider_sub_tags_0".equals(tag)) {
                                                                                                                                                                                                            // Index 49, fragment_provider_sub_tags: the
                                                                                                                                                                                                            // forty-ninth test fails, and its else branch
                                                                                                                                                                                                            // requires the tag
                                                                                                                                                                                                            // "layout/fragment_provider_sub_tags_0" before
                                                                                                                                                                                                            // building a ProviderReviewsBinding2.
                                                                                                                                                                                                            return new ProviderReviewsBinding2(component, view);
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // A tag for another layout, or a variant ending in
                                                                                                                                                                                                            // anything other than "_0", ends here; the
                                                                                                                                                                                                            // comparison is exact, not by prefix.
                                                                                                                                                                                                            throw new IllegalArgumentException("The tag for fragment_provider_sub_tags is invalid. Received: " + tag);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else if ("layout/fragment_profile_0".equals(tag)) {
                                                                                                                                                                                                        // Index 48, fragment_profile: reached once 48 != 48
                                                                                                                                                                                                        // fails after forty-seven successful tests; builds a
                                                                                                                                                                                                        // ProfileBinding2.
                                                                                                                                                                                                        return new ProfileBinding2(component, view);
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else if ("layout/fragment_offers_0".equals(tag)) {
                                                                                                                                                                                                    // Index 47, fragment_offers, requires its exact tag
                                                                                                                                                                                                    // and builds a RefreshTagsListBindingImpl.
                                                                                                                                                                                                    return new RefreshTagsListBindingImpl(component, view);
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
                                                                                                                                                                                                }
                                                                                                                                                                                            } else if ("layout/fragment_main_0".equals(tag)) {
                                                                                                                                                                                                // Index 46, fragment_main, builds a HomeBindingImpl;
                                                                                                                                                                                                // (46 - 1) / 50 = 0 is what routed it to this
                                                                                                                                                                                                // method.
                                                                                                                                                                                                return new HomeBindingImpl(component, view);
                                                                                                                                                                                            } else {
                                                                                                                                                                                                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                                                                                                                                                                                            }
                                                                                                                                                                                        } else if ("layout/fragment_favourites_list_0".equals(tag)) {
                                                                                                                                                                                            // Index 45, fragment_favourites_list, builds a
                                                                                                                                                                                            // RefreshListBinding.
                                                                                                                                                                                            return new RefreshListBinding(component, view);
                                                                                                                                                                                        } else {
                                                                                                                                                                                            throw new IllegalArgumentException("The tag for fragment_favourites_list is invalid. Received: " + tag);
                                                                                                                                                                                        }
                                                                                                                                                                                    } else if ("layout/fragment_booking_tabs_0".equals(tag)) {
                                                                                                                                                                                        // Index 44, fragment_booking_tabs, builds a
                                                                                                                                                                                        // TabsBindingImpl; the tag must name
                                                                                                                                                                                        // fragment_booking_tabs, so a root tagged for
                                                                                                                                                                                        // fragment_booking_list throws even though both
                                                                                                                                                                                        // share the fragment_booking prefix.
                                                                                                                                                                                        return new TabsBindingImpl(component, view);
                                                                                                                                                                                    } else {
                                                                                                                                                                                        throw new IllegalArgumentException("The tag for fragment_booking_tabs is invalid. Received: " + tag);
                                                                                                                                                                                    }
                                                                                                                                                                                } else if ("layout/fragment_booking_list_0".equals(tag)) {
                                                                                                                                                                                    // Index 43, fragment_booking_list, builds a
                                                                                                                                                                                    // LoginBinding from the given component and root
                                                                                                                                                                                    // view.
                                                                                                                                                                                    return new LoginBinding(component, view);
                                                                                                                                                                                } else {
                                                                                                                                                                                    throw new IllegalArgumentException("The tag for fragment_booking_list is invalid. Received: " + tag);
                                                                                                                                                                                }
                                                                                                                                                                            } else if ("layout/content_general_0".equals(tag)) {
                                                                                                                                                                                // Index 42, content_general, builds a
                                                                                                                                                                                // LoadingStateBindingImpl.
                                                                                                                                                                                return new LoadingStateBindingImpl(component, view);
                                                                                                                                                                            } else {
                                                                                                                                                                                throw new IllegalArgumentException("The tag for content_general is invalid. Received: " + tag);
                                                                                                                                                                            }
                                                                                                                                                                        } else if ("layout/card_rate_review_layout_0".equals(tag)) {
                                                                                                                                                                            // Index 41, card_rate_review_layout, builds a
                                                                                                                                                                            // ProviderReviewsBinding, a class separate from the
                                                                                                                                                                            // ProviderReviewsBinding2 built for index 49 and the
                                                                                                                                                                            // ProviderReviewsBinding3 built for index 24.
                                                                                                                                                                            return new ProviderReviewsBinding(component, view);
                                                                                                                                                                        } else {
                                                                                                                                                                            throw new IllegalArgumentException("The tag for card_rate_review_layout is invalid. Received: " + tag);
                                                                                                                                                                        }
                                                                                                                                                                    } else if ("layout/app_bar_layout_0".equals(tag)) {
                                                                                                                                                                        // Index 40, app_bar_layout, the first non-activity
                                                                                                                                                                        // layout in the table, builds a
                                                                                                                                                                        // ToolbarTitleBindingImpl.
                                                                                                                                                                        return new ToolbarTitleBindingImpl(component, view);
                                                                                                                                                                    } else {
                                                                                                                                                                        throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
                                                                                                                                                                    }
                                                                                                                                                                } else if ("layout/activity_web_view_0".equals(tag)) {
                                                                                                                                                                    // Index 39, activity_web_view, builds a
                                                                                                                                                                    // WebViewBindingImpl.
                                                                                                                                                                    return new WebViewBindingImpl(component, view);
                                                                                                                                                                } else {
                                                                                                                                                                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                                                                                                                                                                }
                                                                                                                                                            } else if ("layout/activity_wallet_0".equals(tag)) {
                                                                                                                                                                // Index 38, activity_wallet, builds a
                                                                                                                                                                // WalletBindingImpl.
                                                                                                                                                                return new WalletBindingImpl(component, view);
                                                                                                                                                            } else {
                                                                                                                                                                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                                                                                                                                                            }
                                                                                                                                                        } else if ("layout/activity_verify_phone_number_0".equals(tag)) {
                                                                                                                                                            // Index 37, activity_verify_phone_number, builds a
                                                                                                                                                            // VerifyPhoneNumberBinding2.
                                                                                                                                                            return new VerifyPhoneNumberBinding2(component, view);
                                                                                                                                                        } else {
                                                                                                                                                            throw new IllegalArgumentException("The tag for activity_verify_phone_number is invalid. Received: " + tag);
                                                                                                                                                        }
                                                                                                                                                    } else if ("layout/activity_user_address_0".equals(tag)) {
                                                                                                                                                        // Index 36, activity_user_address, builds a
                                                                                                                                                        // UserAddressesBinding2.
                                                                                                                                                        return new UserAddressesBinding2(component, view);
                                                                                                                                                    } else {
                                                                                                                                                        throw new IllegalArgumentException("The tag for activity_user_address is invalid. Received: " + tag);
                                                                                                                                                    }
                                                                                                                                                } else if ("layout/activity_success_booking_0".equals(tag)) {
                                                                                                                                                    // Index 35, activity_success_booking, builds a
                                                                                                                                                    // GifHintBinding.
                                                                                                                                                    return new GifHintBinding(component, view);
                                                                                                                                                } else {
                                                                                                                                                    throw new IllegalArgumentException("The tag for activity_success_booking is invalid. Received: " + tag);
                                                                                                                                                }
                                                                                                                                            } else if ("layout/activity_splash_0".equals(tag)) {
                                                                                                                                                // Index 34, activity_splash, builds a
                                                                                                                                                // BranchFrameBindingImpl.
                                                                                                                                                return new BranchFrameBindingImpl(component, view);
                                                                                                                                            } else {
                                                                                                                                                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                                                                                                                                            }
                                                                                                                                        } else if ("layout/activity_sign_up_0".equals(tag)) {
                                                                                                                                            // Index 33, activity_sign_up, builds a
                                                                                                                                            // SignUpBindingImpl; the exact comparison keeps the
                                                                                                                                            // activity_sign_in tag from matching here.
                                                                                                                                            return new SignUpBindingImpl(component, view);
                                                                                                                                        } else {
                                                                                                                                            throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                                                                                                                                        }
                                                                                                                                    } else if ("layout/activity_sign_in_0".equals(tag)) {
                                                                                                                                        // Index 32, activity_sign_in, builds a
                                                                                                                                        // SignInFormBinding.
                                                                                                                                        return new SignInFormBinding(component, view);
                                                                                                                                    } else {
                                                                                                                                        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
                                                                                                                                    }
                                                                                                                                } else if ("layout/activity_show_success_message_0".equals(tag)) {
                                                                                                                                    // Index 31, activity_show_success_message, builds a
                                                                                                                                    // SuccessBindingImpl.
                                                                                                                                    return new SuccessBindingImpl(component, view);
                                                                                                                                } else {
                                                                                                                                    throw new IllegalArgumentException("The tag for activity_show_success_message is invalid. Received: " + tag);
                                                                                                                                }
                                                                                                                            } else if ("layout/activity_service_details_0".equals(tag)) {
                                                                                                                                // Index 30, activity_service_details, builds a
                                                                                                                                // ServiceDetailsBinding2, distinct from the
                                                                                                                                // ServiceDetailsBinding3 built for index 22.
                                                                                                                                return new ServiceDetailsBinding2(component, view);
                                                                                                                            } else {
                                                                                                                                throw new IllegalArgumentException("The tag for activity_service_details is invalid. Received: " + tag);
                                                                                                                            }
                                                                                                                        } else if ("layout/activity_select_address_location_0".equals(tag)) {
                                                                                                                            // Index 29, activity_select_address_location, builds
                                                                                                                            // an AddressLocationBindingImpl.
                                                                                                                            return new AddressLocationBindingImpl(component, view);
                                                                                                                        } else {
                                                                                                                            throw new IllegalArgumentException("The tag for activity_select_address_location is invalid. Received: " + tag);
                                                                                                                        }
                                                                                                                    } else if ("layout/activity_reset_password_0".equals(tag)) {
                                                                                                                        // Index 28, activity_reset_password, builds a
                                                                                                                        // ResetPasswordBinding.
                                                                                                                        return new ResetPasswordBinding(component, view);
                                                                                                                    } else {
                                                                                                                        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                                                                                                                    }
                                                                                                                } else if ("layout/activity_report_booking_0".equals(tag)) {
                                                                                                                    // Index 27, activity_report_booking, builds a
                                                                                                                    // ReportBookingBindingImpl.
                                                                                                                    return new ReportBookingBindingImpl(component, view);
                                                                                                                } else {
                                                                                                                    throw new IllegalArgumentException("The tag for activity_report_booking is invalid. Received: " + tag);
                                                                                                                }
                                                                                                            } else if ("layout/activity_rate_booking_0".equals(tag)) {
                                                                                                                // Index 26, activity_rate_booking, builds a
                                                                                                                // RateBookingBindingImpl.
                                                                                                                return new RateBookingBindingImpl(component, view);
                                                                                                            } else {
                                                                                                                throw new IllegalArgumentException("The tag for activity_rate_booking is invalid. Received: " + tag);
                                                                                                            }
                                                                                                        } else if ("layout/activity_provider_working_times_0".equals(tag)) {
                                                                                                            // Index 25, activity_provider_working_times, builds
                                                                                                            // a BranchTimesBindingImpl.
                                                                                                            return new BranchTimesBindingImpl(component, view);
                                                                                                        } else {
                                                                                                            throw new IllegalArgumentException("The tag for activity_provider_working_times is invalid. Received: " + tag);
                                                                                                        }
                                                                                                    } else if ("layout/activity_provider_reviews_0".equals(tag)) {
                                                                                                        // Index 24, activity_provider_reviews, builds a
                                                                                                        // ProviderReviewsBinding3.
                                                                                                        return new ProviderReviewsBinding3(component, view);
                                                                                                    } else {
                                                                                                        throw new IllegalArgumentException("The tag for activity_provider_reviews is invalid. Received: " + tag);
                                                                                                    }
                                                                                                } else if ("layout/activity_provider_details_0".equals(tag)) {
                                                                                                    // Index 23, activity_provider_details, builds a
                                                                                                    // ProviderDetailsBinding3.
                                                                                                    return new ProviderDetailsBinding3(component, view);
                                                                                                } else {
                                                                                                    throw new IllegalArgumentException("The tag for activity_provider_details is invalid. Received: " + tag);
                                                                                                }
                                                                                            } else if ("layout/activity_package_details_0".equals(tag)) {
                                                                                                // Index 22, activity_package_details, builds a
                                                                                                // ServiceDetailsBinding3.
                                                                                                return new ServiceDetailsBinding3(component, view);
                                                                                            } else {
                                                                                                throw new IllegalArgumentException("The tag for activity_package_details is invalid. Received: " + tag);
                                                                                            }
                                                                                        } else if ("layout/activity_offer_0".equals(tag)) {
                                                                                            // Index 21, activity_offer, builds a
                                                                                            // ToolbarFrameBindingImpl.
                                                                                            return new ToolbarFrameBindingImpl(component, view);
                                                                                        } else {
                                                                                            throw new IllegalArgumentException("The tag for activity_offer is invalid. Received: " + tag);
                                                                                        }
                                                                                    } else if ("layout/activity_invoices_detail_0".equals(tag)) {
                                                                                        // Index 20, activity_invoices_detail, builds an
                                                                                        // InvoiceDetailBindingImpl; its tag must carry the
                                                                                        // full "_detail" name.
                                                                                        return new InvoiceDetailBindingImpl(component, view);
                                                                                    } else {
                                                                                        throw new IllegalArgumentException("The tag for activity_invoices_detail is invalid. Received: " + tag);
                                                                                    }
                                                                                } else if ("layout/activity_invoices_0".equals(tag)) {
                                                                                    // Index 19, activity_invoices, builds a
                                                                                    // ToolbarRefreshListBinding; a root tagged
                                                                                    // "layout/activity_invoices_detail_0" does not
                                                                                    // satisfy this exact comparison and throws.
                                                                                    return new ToolbarRefreshListBinding(component, view);
                                                                                } else {
                                                                                    throw new IllegalArgumentException("The tag for activity_invoices is invalid. Received: " + tag);
                                                                                }
                                                                            } else if ("layout/activity_html_viewer_0".equals(tag)) {
                                                                                // Index 18, activity_html_viewer, builds an
                                                                                // HtmlViewerBindingImpl.
                                                                                return new HtmlViewerBindingImpl(component, view);
                                                                            } else {
                                                                                throw new IllegalArgumentException("The tag for activity_html_viewer is invalid. Received: " + tag);
                                                                            }
                                                                        } else if ("layout/activity_home_0".equals(tag)) {
                                                                            // Index 17, activity_home, builds a MainNavBinding.
                                                                            return new MainNavBinding(component, view);
                                                                        } else {
                                                                            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                                                                        }
                                                                    } else if ("layout/activity_gallery_slider_0".equals(tag)) {
                                                                        // Index 16, activity_gallery_slider, builds a
                                                                        // SliderGalleryBindingImpl.
                                                                        return new SliderGalleryBindingImpl(component, view);
                                                                    } else {
                                                                        throw new IllegalArgumentException("The tag for activity_gallery_slider is invalid. Received: " + tag);
                                                                    }
                                                                } else if ("layout/activity_forgot_password_0".equals(tag)) {
                                                                    // Index 15, activity_forgot_password, builds a
                                                                    // ForgotPasswordBinding.
                                                                    return new ForgotPasswordBinding(component, view);
                                                                } else {
                                                                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                                                                }
                                                            } else if ("layout/activity_favourites_tabs_0".equals(tag)) {
                                                                // Index 14, activity_favourites_tabs, builds a
                                                                // TabbedBindingImpl.
                                                                return new TabbedBindingImpl(component, view);
                                                            } else {
                                                                throw new IllegalArgumentException("The tag for activity_favourites_tabs is invalid. Received: " + tag);
                                                            }
                                                        } else if ("layout/activity_edit_profile_0".equals(tag)) {
                                                            // Index 13, activity_edit_profile, builds an
                                                            // ActivityEditProfileBinding.
                                                            return new ActivityEditProfileBinding(component, view);
                                                        } else {
                                                            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                                                        }
                                                    } else if ("layout/activity_contact_us_0".equals(tag)) {
                                                        // Index 12, activity_contact_us, builds a
                                                        // ContactUsBindingImpl.
                                                        return new ContactUsBindingImpl(component, view);
                                                    } else {
                                                        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                                                    }
                                                } else if ("layout/activity_change_password_0".equals(tag)) {
                                                    // Index 11, activity_change_password, builds a
                                                    // ChangePasswordBinding2.
                                                    return new ChangePasswordBinding2(component, view);
                                                } else {
                                                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                                                }
                                            } else if ("layout/activity_change_language_0".equals(tag)) {
                                                // Index 10, activity_change_language, builds a
                                                // WelcomeLanguageBinding.
                                                return new WelcomeLanguageBinding(component, view);
                                            } else {
                                                throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
                                            }
                                        } else if ("layout/activity_change_city_0".equals(tag)) {
                                            // Index 9, activity_change_city, builds a
                                            // ChangeCityBinding2.
                                            return new ChangeCityBinding2(component, view);
                                        } else {
                                            throw new IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
                                        }
                                    } else if ("layout/activity_cancel_booking_0".equals(tag)) {
                                        // Index 8, activity_cancel_booking, builds a
                                        // CancelBookingBinding2.
                                        return new CancelBookingBinding2(component, view);
                                    } else {
                                        throw new IllegalArgumentException("The tag for activity_cancel_booking is invalid. Received: " + tag);
                                    }
                                } else if ("layout/activity_branch_0".equals(tag)) {
                                    // Index 7, activity_branch, builds a ToolbarListBinding.
                                    return new ToolbarListBinding(component, view);
                                } else {
                                    throw new IllegalArgumentException("The tag for activity_branch is invalid. Received: " + tag);
                                }
                            } else if ("layout/activity_booking_step_two_0".equals(tag)) {
                                // Index 6, activity_booking_step_two, builds a
                                // BookingSummaryBinding.
                                return new BookingSummaryBinding(component, view);
                            } else {
                                throw new IllegalArgumentException("The tag for activity_booking_step_two is invalid. Received: " + tag);
                            }
                        } else if ("layout/activity_booking_step_one_0".equals(tag)) {
                            // Index 5, activity_booking_step_one, builds a BookingStepOneBinding2.
                            return new BookingStepOneBinding2(component, view);
                        } else {
                            throw new IllegalArgumentException("The tag for activity_booking_step_one is invalid. Received: " + tag);
                        }
                    } else if ("layout/activity_booking_details_0".equals(tag)) {
                        // Index 4, activity_booking_details, builds a BookingDetailsBindingImpl.
                        return new BookingDetailsBindingImpl(component, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_booking_details is invalid. Received: " + tag);
                    }
                } else if ("layout/activity_app_feedback_0".equals(tag)) {
                    // Index 3, activity_app_feedback, builds an AppFeedbackBinding2.
                    return new AppFeedbackBinding2(component, view);
                } else {
                    throw new IllegalArgumentException("The tag for activity_app_feedback is invalid. Received: " + tag);
                }
            } else if ("layout/activity_add_new_address_0".equals(tag)) {
                // Index 2, activity_add_new_address: the very first test succeeds and the second
                // fails, so this branch is reached with one comparison's depth of nesting; it
                // builds an AddNewAddressBinding.
                return new AddNewAddressBinding(component, view);
            } else {
                throw new IllegalArgumentException("The tag for activity_add_new_address is invalid. Received: " + tag);
            }
        } else if ("layout/activity_about_0".equals(tag)) {
            // Index 1, activity_about: the outermost test fails at once, so this is the shallowest
            // branch; it builds a ProfileAboutBinding.
            return new ProfileAboutBinding(component, view);
        } else {
            // Example: getDataBinder called with R.layout.activity_about and a root tagged
            // "layout/activity_add_new_address_0" reaches index 1, fails the tag check and throws
            // here naming activity_about; each branch checks only its own layout's tag.
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
    }

    /**
     * Builds the binding for indices 51 to 95 with a switch. Each case checks the tag against its
     * own "layout/<name>_0" string, returns a new binding on a match and throws
     * IllegalArgumentException on a mismatch.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int i, Object tag) {
        // No case has a break: every case ends in a return or a throw, so control never falls
        // through into the next label. Any added case must keep ending the same way, or it would
        // run into the following layout's check.
        switch (i) {
            // Index 51 comes from R.layout.item_blog_tag, the first layout whose (index - 1) / 50
            // equals 1.
            case 51:
                if ("layout/item_blog_tag_0".equals(tag)) {
                    // Component and view go straight into the constructor, as in every case of
                    // this switch.
                    return new BlogTagItemBindingImpl(component, view);
                }
                // The throw needs no else: a matching tag has already returned, so only a mismatch
                // reaches this line.
                throw new IllegalArgumentException("The tag for item_blog_tag is invalid. Received: " + tag);
            // Index 52, item_booking; the exact comparison means tags of the longer item_booking_*
            // names below never match this case.
            case 52:
                if ("layout/item_booking_0".equals(tag)) {
                    // Builds a BookingItemBinding2 for the item_booking root.
                    return new BookingItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
            // Index 53, item_booking_day, builds a BookingDayBindingImpl.
            case 53:
                if ("layout/item_booking_day_0".equals(tag)) {
                    return new BookingDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_day is invalid. Received: " + tag);
            // Index 54, item_booking_details_package, builds a ProviderPackageItemBinding.
            case 54:
                if ("layout/item_booking_details_package_0".equals(tag)) {
                    return new ProviderPackageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_details_package is invalid. Received: " + tag);
            // Index 55, item_booking_details_service, builds a ServiceItemBindingImpl2, a class
            // separate from the ServiceItemBindingImpl of case 66.
            case 55:
                if ("layout/item_booking_details_service_0".equals(tag)) {
                    return new ServiceItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_details_service is invalid. Received: " + tag);
            // Index 56, item_booking_service, builds a SubTagItemBinding.
            case 56:
                if ("layout/item_booking_service_0".equals(tag)) {
                    return new SubTagItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_service is invalid. Received: " + tag);
            // Index 57, item_booking_time, builds a BookingTimeSlotBinding.
            case 57:
                if ("layout/item_booking_time_0".equals(tag)) {
                    return new BookingTimeSlotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_booking_time is invalid. Received: " + tag);
            // Index 58, item_branch, builds a BranchItemBinding; a root tagged for
            // item_branch_layout fails here because equals compares the whole string.
            case 58:
                if ("layout/item_branch_0".equals(tag)) {
                    return new BranchItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_branch is invalid. Received: " + tag);
            // Index 59, item_branch_layout, builds a BranchItemBindingImpl.
            case 59:
                if ("layout/item_branch_layout_0".equals(tag)) {
                    return new BranchItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_branch_layout is invalid. Received: " + tag);
            // Index 60, item_cancellation_reason, builds a CancellationReasonItemBindingImpl.
            case 60:
                if ("layout/item_cancellation_reason_0".equals(tag)) {
                    return new CancellationReasonItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cancellation_reason is invalid. Received: " + tag);
            // Index 61, item_choose_city, builds a CityItemBinding2; it sorts before
            // item_chooser_action because '_' precedes 'r'.
            case 61:
                if ("layout/item_choose_city_0".equals(tag)) {
                    return new CityItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choose_city is invalid. Received: " + tag);
            // Index 62, item_chooser_action, builds a ChooserActionItemBinding.
            case 62:
                if ("layout/item_chooser_action_0".equals(tag)) {
                    return new ChooserActionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chooser_action is invalid. Received: " + tag);
            // Index 63, item_dot_indicator_layout, builds an ImageItemBinding2.
            case 63:
                if ("layout/item_dot_indicator_layout_0".equals(tag)) {
                    return new ImageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dot_indicator_layout is invalid. Received: " + tag);
            // Index 64, item_employee, builds an EmployeeItemBindingImpl.
            case 64:
                if ("layout/item_employee_0".equals(tag)) {
                    return new EmployeeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_employee is invalid. Received: " + tag);
            // Index 65, item_favourite_provider, builds a ProviderCardBinding.
            case 65:
                if ("layout/item_favourite_provider_0".equals(tag)) {
                    return new ProviderCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_favourite_provider is invalid. Received: " + tag);
            // Index 66, item_favourite_service, builds a ServiceItemBindingImpl.
            case 66:
                if ("layout/item_favourite_service_0".equals(tag)) {
                    return new ServiceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_favourite_service is invalid. Received: " + tag);
            // Index 67, item_feature_provider_main, builds a ProviderFeatureItemBinding, separate
            // from the ProviderFeatureItemBindingImpl of case 77.
            case 67:
                if ("layout/item_feature_provider_main_0".equals(tag)) {
                    return new ProviderFeatureItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feature_provider_main is invalid. Received: " + tag);
            // Index 68, item_home_blog, builds a BlogItemBinding2.
            case 68:
                if ("layout/item_home_blog_0".equals(tag)) {
                    return new BlogItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_blog is invalid. Received: " + tag);
            // Index 69, item_home_business_type, builds a BusinessTypeItemBinding2.
            case 69:
                if ("layout/item_home_business_type_0".equals(tag)) {
                    return new BusinessTypeItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_business_type is invalid. Received: " + tag);
            // Index 70, item_home_offer, builds an OfferItemBinding, while case 73 for item_offer
            // builds the separate OfferItemBindingImpl.
            case 70:
                if ("layout/item_home_offer_0".equals(tag)) {
                    return new OfferItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_offer is invalid. Received: " + tag);
            // Index 71, item_home_top_rated, builds a ServiceItemBinding4.
            case 71:
                if ("layout/item_home_top_rated_0".equals(tag)) {
                    return new ServiceItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_top_rated is invalid. Received: " + tag);
            // Index 72, item_invoices_layout, builds a TransactionItemBindingImpl.
            case 72:
                if ("layout/item_invoices_layout_0".equals(tag)) {
                    return new TransactionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invoices_layout is invalid. Received: " + tag);
            // Index 73, item_offer; the tag "layout/item_offer_tag_0" belongs to case 74 and fails
            // this comparison.
            case 73:
                if ("layout/item_offer_0".equals(tag)) {
                    return new OfferItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
            // Index 74, item_offer_tag, builds an OfferCategoryItemBinding.
            case 74:
                if ("layout/item_offer_tag_0".equals(tag)) {
                    return new OfferCategoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_offer_tag is invalid. Received: " + tag);
            // Index 75, item_package_service, builds a PackageServiceItemBinding.
            case 75:
                if ("layout/item_package_service_0".equals(tag)) {
                    return new PackageServiceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_package_service is invalid. Received: " + tag);
            // Index 76, item_payment_method, builds a PaymentMethodItemBinding2.
            case 76:
                if ("layout/item_payment_method_0".equals(tag)) {
                    return new PaymentMethodItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
            // Index 77, item_provider_feature, builds a ProviderFeatureItemBindingImpl.
            case 77:
                if ("layout/item_provider_feature_0".equals(tag)) {
                    return new ProviderFeatureItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_provider_feature is invalid. Received: " + tag);
            // Index 78, item_provider_home_tag, builds a ProviderTagBinding2.
            case 78:
                if ("layout/item_provider_home_tag_0".equals(tag)) {
                    return new ProviderTagBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_provider_home_tag is invalid. Received: " + tag);
            // Index 79, item_provider_review, builds a ReviewItemBinding.
            case 79:
                if ("layout/item_provider_review_0".equals(tag)) {
                    return new ReviewItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_provider_review is invalid. Received: " + tag);
            // Index 80, item_provider_salon_tag, builds a ProviderTagItemBinding.
            case 80:
                if ("layout/item_provider_salon_tag_0".equals(tag)) {
                    return new ProviderTagItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_provider_salon_tag is invalid. Received: " + tag);
            // Index 81, item_provider_sub_tag, builds a ProviderSubTagBinding2.
            case 81:
                if ("layout/item_provider_sub_tag_0".equals(tag)) {
                    return new ProviderSubTagBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_provider_sub_tag is invalid. Received: " + tag);
            // Index 82, item_reporting_reason, builds a ReportReasonItemBinding2.
            case 82:
                if ("layout/item_reporting_reason_0".equals(tag)) {
                    return new ReportReasonItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reporting_reason is invalid. Received: " + tag);
            // Index 83, item_service_layout, builds an InvoiceServiceBinding2.
            case 83:
                if ("layout/item_service_layout_0".equals(tag)) {
                    return new InvoiceServiceBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_service_layout is invalid. Received: " + tag);
            // Index 84, item_user_address, builds a UserAddressItemBindingImpl.
            case 84:
                if ("layout/item_user_address_0".equals(tag)) {
                    return new UserAddressItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_address is invalid. Received: " + tag);
            // Index 85, item_wallet_months, builds a WalletTransactionBinding.
            case 85:
                if ("layout/item_wallet_months_0".equals(tag)) {
                    return new WalletTransactionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wallet_months is invalid. Received: " + tag);
            // Index 86, item_wallet_transaction, builds a TransactionItemBinding3.
            case 86:
                if ("layout/item_wallet_transaction_0".equals(tag)) {
                    return new TransactionItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wallet_transaction is invalid. Received: " + tag);
            // Index 87, item_working_time, builds a WorkingTimeItemBinding, the last of the item_
            // layouts.
            case 87:
                if ("layout/item_working_time_0".equals(tag)) {
                    return new WorkingTimeItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_working_time is invalid. Received: " + tag);
            // Index 88, list_general, builds an EmptyStateListBinding.
            case 88:
                if ("layout/list_general_0".equals(tag)) {
                    return new EmptyStateListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_general is invalid. Received: " + tag);
            // Index 89, pop_up_change_area, builds a ReviewCardBinding.
            case 89:
                if ("layout/pop_up_change_area_0".equals(tag)) {
                    return new ReviewCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pop_up_change_area is invalid. Received: " + tag);
            // Index 90, pop_up_health_rules, builds an ActionItemBindingImpl.
            case 90:
                if ("layout/pop_up_health_rules_0".equals(tag)) {
                    return new ActionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pop_up_health_rules is invalid. Received: " + tag);
            // Index 91, poup_show_working_hour_layout; its tag string and message use that
            // spelling, so the tag set on the view must match it character for character.
            case 91:
                if ("layout/poup_show_working_hour_layout_0".equals(tag)) {
                    return new ProviderInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for poup_show_working_hour_layout is invalid. Received: " + tag);
            // Index 92, refresh_list_general, builds a ProvidersListBinding.
            case 92:
                if ("layout/refresh_list_general_0".equals(tag)) {
                    return new ProvidersListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for refresh_list_general is invalid. Received: " + tag);
            // Index 93, toolbar_provider_details, builds a ShareFavouriteToolbarBinding.
            case 93:
                if ("layout/toolbar_provider_details_0".equals(tag)) {
                    return new ShareFavouriteToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_provider_details is invalid. Received: " + tag);
            // Index 94, toolbar_service_details, builds a ToolbarBindingImpl.
            case 94:
                if ("layout/toolbar_service_details_0".equals(tag)) {
                    return new ToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_service_details is invalid. Received: " + tag);
            // Index 95, toolbar_transparent, the highest index in the table, builds a
            // ToolbarBinding2.
            case 95:
                if ("layout/toolbar_transparent_0".equals(tag)) {
                    return new ToolbarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_transparent is invalid. Received: " + tag);
            // Any index outside 51 to 95, including the first group's 1 to 50, returns null here.
            // getDataBinder calls this method only for group 1, whose indices all have cases, so
            // that path never reaches the default.
            default:
                return null;
        }
    }
}
