/*
 * Drives a provider's page and the screens it opens under Robolectric, and checks each screen
 * against what the server's routes return. Most tests open the provider from Home and tap a view.
 * They check the Intent that the tap starts, then launch that Intent's activity to carry on.
 * waitUntil blocks cover data that loads asynchronously. The edit-flow test first creates a
 * booking through a route. It then walks booking details, step one, step two and the provider
 * page, and reads the booking back from the server to count its services.
 */
package com.evrivo.glamera.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsActivity;
import com.evrivo.glamera.ui.booking.booking_list.rate_booking.RateBookingActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_one.BookingStepOneActivity;
import com.evrivo.glamera.ui.provider_details.booking_step_two.BookingStepTwoActivity;
import com.evrivo.glamera.ui.provider_details.package_details.PackageDetailsActivity;
import com.evrivo.glamera.ui.provider_details.provider_reviews.ProviderReviewsActivity;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsActivity;
import com.evrivo.glamera.ui.provider_details.success_booking.SuccessBookingActivity;
import com.evrivo.glamera.ui.provider_details.working_times.ProviderWorkingTimesActivity;
import com.evrivo.glamera.ui.shared.gallery_slider.GallerySliderActivity;
import com.evrivo.glamera.utils.gallery_slider.ThumbnailsSliderAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import provider.subtags.ProviderSubTagAdapter;
import workingtimes.WorkingTimesAdapter;

/**
 * A provider's page and the screens it opens, as a signed-in user reaches them from Home:
 * services, packages, reviews, hours, the gallery, the page's own actions and its edit flow.
 */
public class ProviderScreensTest extends ProviderTestBase {

    @Test
    public void providerPageSharesMapsShowsHoursFeaturesAdsAndGallery() {
        ProviderDetailsActivity provider = openProviderFromHome();
        assertNotNull(withText(provider, "King Fahd Rd, Olaya, Riyadh"));
        // The chooser wraps the real send Intent in EXTRA_INTENT, so the shared text is read from
        // that inner Intent.
        Intent share = tap(provider, provider.getBinding().toolbarLayout.ivShare, Intent.ACTION_CHOOSER);
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Lotus Beauty Lounge"));
        // The address opens a geo URI that repeats the coordinates as the query, so map apps place
        // a pin there.
        assertEquals("geo:24.6911,46.6853?q=24.6911,46.6853",
                tap(provider, withText(provider, "King Fahd Rd, Olaya, Riyadh"), Intent.ACTION_VIEW).getDataString());

        // The stand-in tells open from closed by the clock, so either label opens the hours. On
        // the provider's day off (Friday) the page has no hours row to open them from.
        if (provider.getBinding().getProvider().getWorkingTime() == null) {
            // With no working time for today, the test checks only that no "Closed now" label
            // appears.
            assertNull(withText(provider, "Closed now"));
        } else {
            // The label is picked from isOpen() so that the tap hits whichever of the two texts
            // the page shows when the test runs.
            tap(withText(provider, provider.getBinding().getProvider().isOpen() ? "Open now" : "Closed now"));
            DialogFragment hours = (DialogFragment) provider.getSupportFragmentManager().findFragmentByTag("ShowProvidersHoursPopUp");
            RecyclerView week = list(hours.getDialog().getWindow().getDecorView(), WorkingTimesAdapter.class);
            // The week fills asynchronously, with one row per day. Row 5 being Friday fits a week
            // that starts on Sunday: Sunday is 0, Monday 1, and so on to Friday at 5.
            waitUntil(() -> week.getAdapter().getItemCount() == 7);
            assertNotNull(withText(row(week, 5), "Friday"));
            hours.dismiss();
        }

        tap(withText(provider, "Free Wi-Fi"));
        // The feature's info dialog is tagged with its class name.
        assertNotNull(provider.getSupportFragmentManager().findFragmentByTag(info.ProviderInfoDialog.class.getName()));

        // The ads pop-up is already showing when the page opens, with no tap, and is found by its
        // tag.
        DialogFragment ad = (DialogFragment) provider.getSupportFragmentManager().findFragmentByTag("adsPopUp");
        assertNotNull(withText(ad.getDialog().getWindow().getDecorView(), "Massage hour: 15% off"));
        // The ad's positive button opens another provider's page, whose id travels as
        // providerIdKey.
        Intent offer = tap(provider, ad.getDialog().findViewById(R.id.btn_positive), ProviderDetailsActivity.class);
        assertEquals(2, offer.getIntExtra("providerIdKey", 0));
        waitUntil(() -> route("Ads/get", "{\"AdZone\":1}").contains("Beauty tips"));

        Fragment subTags = provider.getSupportFragmentManager().findFragmentById(R.id.container);
        // The map fragment sits inside the sub-tags fragment, so it is reached through that
        // fragment's child manager and not through the activity's.
        ViewGroup map = (ViewGroup) subTags.getChildFragmentManager().findFragmentById(R.id.providerMapFragment).getView();
        // The map view adds its children asynchronously, so the test waits until there is
        // something to tap.
        waitUntil(() -> map.getChildCount() > 0);
        assertTrue(tap(provider, map.getChildAt(0), Intent.ACTION_VIEW).getDataString().startsWith("geo:24.6911,46.6853"));

        // The first clickable ImageView in the images pager stands for the page's photo.
        View image = find(provider.getBinding().vpImages, ImageView.class, View::hasOnClickListeners);
        GallerySliderActivity gallery = launch(GallerySliderActivity.class, tap(provider, image, GallerySliderActivity.class));
        RecyclerView thumbnails = list(gallery.getWindow().getDecorView(), ThumbnailsSliderAdapter.class);
        // The thumbnail count matching the pager count shows that the gallery received every
        // image.
        assertEquals(provider.getBinding().vpImages.getAdapter().getCount(), thumbnails.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, gallery.getBinding().sliderLayout.getVisibility());
    }

    @Test
    public void serviceDetailsFavouritesOnTheServerAndAsksGuestsToSignIn() {
        ProviderDetailsActivity provider = openProviderFromHome();
        // The Hair tag's list, expected to hold "Haircut & blow-dry".
        RecyclerView services = selectTag(provider, "Hair", "Haircut & blow-dry");
        ServiceDetailsActivity details = launch(ServiceDetailsActivity.class,
                tap(provider, find(row(services, 0), ImageView.class, View::hasOnClickListeners), ServiceDetailsActivity.class));
        // The price loads asynchronously and is formatted as a double followed by " SAR", as in
        // 250.0 becoming "250.0 SAR".
        waitUntil(() -> withText(details, "250.0 SAR") != null);
        assertNotNull(withText(details, "Wash, cut and blow-dry by a senior stylist."));
        assertEquals(1, details.getBinding().pager.getAdapter().getCount());

        tap(details.getBinding().toolbarLayout.favouriteButton);
        // The favourite is checked on the server by polling client 1's favourite services until
        // they include this one.
        waitUntil(() -> route("Service/GetBasicServices", "{\"ClientId\":1,\"IsFavorite\":true}").contains("Haircut & blow-dry"));
        Intent share = tap(details, details.getBinding().toolbarLayout.shareButton, Intent.ACTION_CHOOSER);
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Haircut & blow-dry"));

        // Clearing the preferences turns the user into a guest while the screen stays open. Book
        // now must then ask the user to sign in and not leave the screen.
        prefs().clearPreferences();
        tap(details.getBinding().bookButton);
        assertFalse(details.isFinishing());
        // The sign-in dialog is the activity's only fragment, hence index 0.
        DialogFragment signIn = (DialogFragment) details.getSupportFragmentManager().getFragments().get(0);
        assertEquals(details.getString(R.string.sign_in_to_book_now),
                ((android.widget.TextView) signIn.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void packageDetailsListsItsServicesAndSelectReturnsItsPosition() {
        ProviderDetailsActivity provider = openProviderFromHome();
        RecyclerView packages = selectTag(provider, "Packages", "Pamper day");
        Intent open = tap(provider, find(row(packages, 0), ImageView.class, View::hasOnClickListeners), PackageDetailsActivity.class);
        PackageDetailsActivity details = launch(PackageDetailsActivity.class, open);
        RecyclerView included = details.getBinding().servicesRecyclerView;
        // The package holds two services, and row 1 is Manicure.
        assertEquals(2, included.getAdapter().getItemCount());
        assertNotNull(withText(row(included, 1), "Manicure"));

        tap(details.getBinding().actionButton);
        assertTrue(details.isFinishing());
        // The result does not pass from details to provider between activities launched
        // separately, so the test hands the result code and Intent to the provider itself. idle()
        // then lets the provider apply them.
        shadowOf(provider).receiveResult(open, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        idle();
        // After the package is selected through that result, the page totals 340.0 SAR.
        assertEquals("340.0 SAR", provider.getBinding().tvTotalPrice.getText().toString());
    }

    @Test
    public void reviewsShowTheServersBreakdownAndRateOpensRating() {
        ProviderDetailsActivity provider = openProviderFromHome();
        // The "(2 reviews)" count label opens the reviews screen.
        ProviderReviewsActivity reviews = launch(ProviderReviewsActivity.class,
                tap(provider, withText(provider, "(2 reviews)"), ProviderReviewsActivity.class));
        RecyclerView list = reviews.getBinding().reviewsRecyclerView;
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Reads the same rank-detail route that the screen loads, so the expected numbers come
        // from the server's data rather than from constants.
        JsonObject summary = JsonParser.parseString(route("v2/Ranks/GetAccountRankDetail", "{\"AccountSetupId\":1,\"ClientId\":1}"))
                .getAsJsonObject().getAsJsonObject("RankingSummary");
        // Each star bar's progress equals its RankCount field exactly, with a delta of 0.
        assertEquals(summary.get("RankCount5").getAsFloat(), reviews.getBinding().rateReviewCard.rankBar5.getProgress(), 0);
        assertEquals(summary.get("RankCount4").getAsFloat(), reviews.getBinding().rateReviewCard.rankBar4.getProgress(), 0);
        // NoUsers is expected to equal the number of review rows shown.
        assertEquals(summary.get("NoUsers").getAsInt(), list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, reviews.getBinding().addReviewButton.getVisibility());
        tap(reviews, reviews.getBinding().addReviewButton, RateBookingActivity.class);
    }

    @Test
    public void workingTimesListBranchesAndWeekAndBackReturnsToTheProvider() {
        // Launched straight with provider 1, not from the provider page.
        Intent intent = new Intent(app(), ProviderWorkingTimesActivity.class).putExtra("providerIdKey", 1);
        ProviderWorkingTimesActivity times = launch(ProviderWorkingTimesActivity.class, intent);
        waitUntil(() -> times.getBinding().rvWorkingTimes.getAdapter().getItemCount() == 7);
        assertTrue(times.getBinding().rvBranches.getAdapter().getItemCount() > 0);
        assertNotNull(withText(row(times.getBinding().rvWorkingTimes, 0), "Sunday"));
        times.onBackPressed();
        // Back starts the provider page again with the same id, rather than only finishing.
        assertEquals(1, nextStarted(times).getIntExtra("providerIdKey", 0));
    }

    @Test
    public void inTheEditFlowBookNowGoesBackToStepTwoWhichUpdatesTheBooking() {
        // The date is the first Sunday at least seven days ahead. From a Wednesday, plus 7 lands
        // on a Wednesday, and nextOrSame moves 4 more days to Sunday, 11 days out.
        String created = route("v2/Booking/GlameraCreateWithPayment", "{\"ClientId\":1,\"AccountSetupId\":1,\"EmployeeId\":11,\"Date\":\""
                + LocalDate.now().plusDays(7).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
                + "\",\"Time\":\"16:00:00\",\"BookingServices\":[{\"ServiceId\":101}],"
                + "\"TransactionsPayments\":[{\"Amount\":0,\"PaymentMethod\":1}]}");
        // The new booking's id sits at Result.Id in the reply.
        int id = JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("Result").get("Id").getAsInt();
        BookingDetailsActivity details = launch(BookingDetailsActivity.class, BookingDetailsActivity.createIntent(app(), id, false));
        waitUntil(() -> details.getBinding().getBooking() != null);
        BookingStepOneActivity stepOne = launch(BookingStepOneActivity.class, tap(details, details.getBinding().timeLayout, BookingStepOneActivity.class));
        // The packages list must be both shown and filled before its first row can be tapped.
        waitUntil(() -> stepOne.getBinding().packagesList.isShown() && stepOne.getBinding().packagesList.getAdapter().getItemCount() > 0);
        tap(row(stepOne.getBinding().packagesList, 0));
        BookingStepTwoActivity stepTwo = launch(BookingStepTwoActivity.class, tap(stepOne, withText(stepOne, "Continue"), BookingStepTwoActivity.class));
        waitUntil(() -> stepTwo.getBinding().totalText.length() > 0);

        // Add service in step two opens the provider page for this booking. The wait below shows
        // it starting from the booking's existing 250.0 SAR.
        ProviderDetailsActivity provider = launch(ProviderDetailsActivity.class,
                tap(stepTwo, withText(stepTwo, stepTwo.getString(R.string.add_service)), ProviderDetailsActivity.class));
        waitUntil(() -> "250.0 SAR".equals(provider.getBinding().tvTotalPrice.getText().toString()));
        tap(row(selectTag(provider, "Nails", "Manicure"), 0));
        // Book now returns to a fresh step two and finishes this provider page.
        BookingStepTwoActivity again = launch(BookingStepTwoActivity.class, tap(provider, provider.getBinding().btnBook, BookingStepTwoActivity.class));
        assertTrue(provider.isFinishing());
        waitUntil(() -> again.getBinding().totalText.length() > 0);
        tap(again, again.getBinding().confirmButton, SuccessBookingActivity.class);
        // Confirming writes the edit to the server, so the booking now holds the original service
        // plus Manicure.
        assertEquals(2, onServer(id).getServices().size());
    }

    @Test
    public void bookNowShowsOnlyWithASelection() {
        ProviderDetailsActivity provider = openProviderFromHome();
        // Book now stays hidden until something is selected.
        assertFalse(provider.getBinding().btnBook.isShown());
        tap(row(selectTag(provider, "Nails", "Manicure"), 0));
        assertTrue(provider.getBinding().btnBook.isShown());
        // Tapping the first sub-tag row is expected to leave no selection, so Book now hides
        // again.
        tap(row(list(provider.getWindow().getDecorView(), ProviderSubTagAdapter.class), 0));
        assertFalse(provider.getBinding().btnBook.isShown());
    }

    @Test
    public void aDeepLinkToAServiceOpensItAndBackGoesHome() {
        // A deep-link intent for service 103. The page forwards on its own to that service, so the
        // test polls until something has started.
        ProviderDetailsActivity provider = launch(ProviderDetailsActivity.class, ProviderDetailsActivity.serviceIntent(app(), 1, 103, 0, true));
        waitUntil(() -> shadowOf(provider).peekNextStartedActivity() != null);
        assertEquals(103, nextStarted(provider).getIntExtra("serviceID", 0));
        provider.onBackPressed();
        // Back from a deep-linked page goes to Home and not to a previous screen.
        assertEquals(HomeActivity.class.getName(), nextStarted(provider).getComponent().getClassName());
    }
}
