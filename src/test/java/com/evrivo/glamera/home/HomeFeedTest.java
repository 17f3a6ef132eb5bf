/*
 * Drives the home screen from app start as the signed-in seed client. It checks that each feed
 * section shows what the server returns for the stored city. Tapping a business type, branch,
 * offer, service, heart, ad or rating prompt must start the expected screen with the expected
 * extras, or change the server's state. Each test signs in and starts the app afresh. Results are
 * read either from the views or by calling server routes directly, and lists are waited on until
 * their adapters hold items, because the feed fills in asynchronously.
 */
package com.evrivo.glamera.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrivo.elixir.R;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.main.branch.BranchActivity;
import com.evrivo.glamera.ui.main.branch.BranchAdapter;
import com.evrivo.glamera.ui.profile.offer.OfferActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.evrivo.glamera.ui.provider_details.service_details.ServiceDetailsActivity;
import com.evrivo.glamera.ui.shared.show_success_message.ShowSuccessMessageActivity;
import com.evrivo.glamera.utils.AppConstants;
import com.google.gson.JsonElement;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;

import app.offers.OfferAdapter;
import app.offers.OfferTagAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Home's feed as the signed-in seed client (Riyadh) sees it from the app's start: what the server
 * computes for business types, branches, offers, most-selling services, features and ads, and
 * where each of them leads.
 */
public class HomeFeedTest extends HomeTestBase {

    /**
     * Both branch addresses, in the order the feed and the unfiltered branch screen list them.
     * Filtered screens are compared against a sublist.
     */
    private static final List<String> RIYADH_BRANCHES = Arrays.asList("King Fahd Rd, Olaya, Riyadh", "Takhassusi St, Olaya, Riyadh");

    /**
     * The view must already be in the hierarchy; the wait only covers its adapter being set and
     * filled.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static HomeActivity signedInHome() {
        // Sign-in comes before startApp, so the first screen already loads as that client.
        signIn();
        return startApp();
    }

    @Test
    public void feedShowsWhatTheServerComputesForTheUsersCity() {
        HomeActivity home = signedInHome();
        View feed = home.getWindow().getDecorView();
        // Four business types, in the order the server sends them.
        assertEquals(Arrays.asList("Hair salon", "Spa", "Nails", "Make-up artist"), titles(list(feed, R.id.business_types_recycler_view)));
        assertEquals(RIYADH_BRANCHES, titles(list(feed, R.id.our_branches_recycler_view)));
        RecyclerView offers = list(feed, R.id.offers_recycler_view);
        // The first offer row's texts are its discount figure, its provider and its title, and
        // three offers are expected in all.
        assertEquals(Arrays.asList("20", "Lotus Beauty Lounge", "20% off manicure"), texts(row(offers, 0)));
        assertEquals(3, offers.getAdapter().getItemCount());
        // Most selling first: the seed's sales plus the seed booking's haircut.
        assertEquals(Arrays.asList("Manicure", "Haircut & blow-dry", "Swedish massage", "Hydrating facial", "Hair colouring"),
                titles(list(feed, R.id.most_selling_recycler_view)));
        assertEquals(Arrays.asList("Free Wi-Fi", "Parking", "Sterilised tools", "Home service"), titles(list(feed, R.id.rvFetures)));
    }

    @Test
    public void businessTypesAndAllBranchesOpenBranchesThatOpenTheirProvider() {
        HomeActivity home = signedInHome();
        // Row 1 is the second business type; it must open the branch screen with businessID 2.
        Intent spa = click(home, row(list(home.getWindow().getDecorView(), R.id.business_types_recycler_view), 1), BranchActivity.class);
        assertEquals(2, spa.getIntExtra("businessID", 0));
        BranchActivity branches = launch(BranchActivity.class, spa);
        RecyclerView spaBranches = list(branches.getWindow().getDecorView(), BranchAdapter.class);
        // Filtered by that type, only the second address remains: subList(1, 2) holds just index
        // 1.
        assertEquals(RIYADH_BRANCHES.subList(1, 2), titles(spaBranches));
        // The click goes to the row's first child, which opens provider 2 for this branch.
        Intent provider = click(branches, ((ViewGroup) row(spaBranches, 0)).getChildAt(0), ProviderDetailsActivity.class);
        assertEquals(2, provider.getIntExtra(AppConstants.providerIdKey, 0));

        // The all-branches button is found by its content description, the label_next string.
        View all = withDescription(home, R.string.label_next);
        BranchActivity allBranches = launch(BranchActivity.class, click(home, all, BranchActivity.class));
        assertEquals(RIYADH_BRANCHES, titles(list(allBranches.getWindow().getDecorView(), BranchAdapter.class)));
        // A branch on the feed opens its provider too.
        RecyclerView feedBranches = list(home.getWindow().getDecorView(), R.id.our_branches_recycler_view);
        // The first feed branch opens provider 1, while the type-filtered branch above opened
        // provider 2.
        assertEquals(1, click(home, ((ViewGroup) row(feedBranches, 0)).getChildAt(0), ProviderDetailsActivity.class)
                .getIntExtra(AppConstants.providerIdKey, 0));
    }

    @Test
    public void offersOpenTheirProviderAndAllOffersListsACategorysOffers() {
        HomeActivity home = signedInHome();
        View manicureWeek = ((ViewGroup) row(list(home.getWindow().getDecorView(), R.id.offers_recycler_view), 0)).getChildAt(0);
        // The first offer opens provider 1 and carries its category.
        Intent offer = click(home, manicureWeek, ProviderDetailsActivity.class);
        assertEquals(1, offer.getIntExtra(AppConstants.providerIdKey, 0));
        // The category travels as offerCategoryID 301 beside the provider id.
        assertEquals(301, offer.getIntExtra("offerCategoryID", 0));

        // The all-offers button is found by its label_previous description and launched from the
        // intent it starts.
        OfferActivity offers = launch(OfferActivity.class, click(home, withDescription(home, R.string.label_previous), OfferActivity.class));
        View screen = offers.getWindow().getDecorView();
        RecyclerView categories = list(screen, OfferTagAdapter.class);
        // Three categories, with the first one selected when the screen opens.
        assertEquals(Arrays.asList("Hair", "Body care", "Nails"), titles(categories));
        RecyclerView list = list(screen, OfferAdapter.class);
        // The first category opens selected: Riyadh's hair offers are the package only.
        assertEquals(Arrays.asList("15", "Lotus Beauty Lounge", "Package: 15% off"), texts(row(list, 0)));
        // Tapping category index 2 reloads the list. The wait checks the new first row instead of
        // a count, because the old list has items too.
        row(categories, 2).performClick();
        waitUntil(() -> texts(row(list(screen, OfferAdapter.class), 0)).contains("20% off manicure"));
        // Fetched again after the switch instead of reusing the earlier list.
        RecyclerView nails = list(screen, OfferAdapter.class);
        // Exactly one offer in that category for the city.
        assertEquals(1, nails.getAdapter().getItemCount());
        Intent open = click(offers, ((ViewGroup) row(nails, 0)).getChildAt(0), ProviderDetailsActivity.class);
        assertEquals(1, open.getIntExtra(AppConstants.providerIdKey, 0));
        assertEquals(301, open.getIntExtra("offerCategoryID", 0));
    }

    @Test
    public void aMostSellingSalonServiceOpensItsDetailsOnItsProviderPage() {
        HomeActivity home = signedInHome();
        Intent open = click(home, row(list(home.getWindow().getDecorView(), R.id.most_selling_recycler_view), 0), ProviderDetailsActivity.class);
        ProviderDetailsActivity provider = launch(ProviderDetailsActivity.class, open);
        // A one-element array lets the lambda keep the intent it saw, since captured locals must
        // be effectively final.
        Intent[] details = {null};
        // The provider page starts service details by itself, so its next started activity is
        // polled until one appears.
        waitUntil(() -> (details[0] = nextStarted(provider)) != null);
        assertEquals(ServiceDetailsActivity.class.getName(), details[0].getComponent().getClassName());
    }

    @Test
    public void favouriteOnAMostSellingServiceIsStoredOnTheServer() {
        HomeActivity home = signedInHome();
        RecyclerView services = list(home.getWindow().getDecorView(), R.id.most_selling_recycler_view);
        ((ViewGroup) row(services, 0)).getChildAt(3).performClick();
        // Child 3 of the first row is tapped. Both the server's favourites and the heart must
        // change before the test goes on, and the second tap must undo both.
        waitUntil(() -> favouriteServices().contains("Manicure") && heartFilled(services, 0));
        ((ViewGroup) row(services, 0)).getChildAt(3).performClick();
        waitUntil(() -> !favouriteServices().contains("Manicure") && !heartFilled(services, 0));
    }

    @Test
    public void adSliderAndPopUpOpenTheirProviderAndThePopUpClickIsCounted() {
        HomeActivity home = signedInHome();
        ViewPager slider = home.findViewById(R.id.pager);
        waitUntil(() -> slider.getAdapter() != null);
        // Two ads in the slider's zone.
        assertEquals(2, slider.getAdapter().getCount());
        // The image on the first page is the tap target; it opens provider 1.
        Intent slide = click(home, slider.getChildAt(0).findViewById(R.id.iv_image), ProviderDetailsActivity.class);
        assertEquals(1, slide.getIntExtra(AppConstants.providerIdKey, 0));
        // The pop-up appears later as a tagged dialog fragment, so its tag is awaited before the
        // dialog is read.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("adsPopUp") != null);
        Dialog ad = dialog(home, "adsPopUp");
        assertTrue(texts(ad.getWindow().getDecorView()).contains("Visit Lotus Beauty Lounge"));
        // The pop-up's positive button opens the same provider 1.
        Intent provider = click(home, ad.findViewById(R.id.btn_positive), ProviderDetailsActivity.class);
        assertEquals(1, provider.getIntExtra(AppConstants.providerIdKey, 0));
        // The pop-up route serves the least clicked ad of its zone: ad 1 now has a click.
        waitUntil(() -> route("Ads/get", "{\"AdZone\":2}").getAsJsonObject("Result").get("AdID").getAsInt() == 2);
    }

    @Test
    public void unratedBookingPromptRatesOnTheServerThenShowsSuccess() {
        HomeActivity home = signedInHome();
        // The rating prompt arrives as a tagged dialog fragment once home loads, so the test waits
        // for its tag.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("rateProviderPopUp") != null);
        Dialog prompt = dialog(home, "rateProviderPopUp");
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("Lotus Beauty Lounge"));
        ((ScaleRatingBar) prompt.findViewById(R.id.rate)).setRating(4);
        ((EditText) prompt.findViewById(R.id.et_comment)).setText("Lovely haircut");
        // Submitting sends rating 4 with the comment. The outcome is judged by the next screen and
        // by the server's data.
        prompt.findViewById(R.id.btn_submit_review).performClick();
        // Waits until some activity has been started before checking which one it is.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        started(home, ShowSuccessMessageActivity.class);
        // The comment must appear in the provider's rank details, which shows the review was
        // stored.
        assertTrue(route("v2/Ranks/GetAccountRankDetail", "{\"AccountSetupId\":1}").toString().contains("Lovely haircut"));
        // The client's pop-up data must no longer carry an unrated booking; an absent field and
        // JSON null both pass.
        JsonElement unrated = route("GlameraHome/PopUpData", "{\"ClientId\":1}").getAsJsonObject("Result").get("NotRatedBooking");
        assertTrue(unrated == null || unrated.isJsonNull());
    }

    /**
     * Reads client 1's favourite services straight from the server as one JSON string, so callers
     * check names with contains.
     */
    private static String favouriteServices() {
        return route("Service/GetBasicServices", "{\"IsFavorite\":true,\"ClientId\":1}").get("Services").toString();
    }
}
