/*
 * Robolectric tests that drive the home screen's profile tab and the screens it opens by tapping
 * visible labels, then check the results through HTTP calls to the server's routes or the app's
 * preferences. The helpers at the bottom form one path. profile() and startHome() bring the app
 * from the splash screen to Home with the profile tab selected, and store that activity in the
 * shared home field. open, nextOf and follow turn a tap into a launched activity by resolving the
 * class of the next started intent. tap, find, field and first search the view tree depth-first,
 * and post sends JSON with a bearer token.
 */
package com.evrivo.glamera.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrivo.elixir.R;
import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.ui.auth.sign_in.SignInActivity;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;
import com.evrivo.glamera.utils.AnimatedDialogHelper;
import com.evrivo.glamera.utils.action_chooser_pop_up.ActionChooserPopUp;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The profile tab and the screens it opens, signed in as the seed client against the stand-in
 * server: each screen is reached by tapping what a user taps, and what it changed is read back
 * through the server's routes or the app's preferences.
 */
public class ProfileScreensTest extends AppTestBase {

    /**
     * Assigned only by startHome() and by the restore test; it stays null until then, so any test
     * that reads it must first call profile() or startHome().
     */
    private HomeActivity home;

    /**
     * Edits the name and picks a gallery photo, saves, then checks both the profile tab and the
     * stored profile returned by the server.
     */
    @Test
    public void editedNameAndPhotoShowOnProfileAndAreStoredOnServer() throws IOException {
        Activity edit = open(profile(), "Edit profile");
        EditText name = field(edit, R.string.hint_name);
        // The name field is filled from the server after the screen starts, so the test waits for
        // text; without the wait, newName would hold only the appended suffix.
        waitUntil(() -> name.getText().length() > 0);
        String newName = name.getText() + " Mostafa";
        name.setText(newName);
        // The photo: tap it, pick the gallery, and the gallery hands back a picture.
        first(edit.getWindow().getDecorView(), v -> v instanceof ImageView && v.isShown() && v.isClickable() && v.getId() == View.NO_ID).performClick();
        idle();
        // The photo chooser is the latest shown dialog, and its gallery row is matched by the
        // localized string, not by a hard-coded label.
        clickableWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.from_gallery)).performClick();
        idle();
        // A real 64x64 JPEG is written to the cache before the result is delivered, so the
        // returned file Uri points to readable image data.
        File picture = new File(edit.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery intent is taken from the started-for-result queue, so receiveResult answers
        // the same request the screen made.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        tap(edit, "Save");
        waitUntil(edit::isFinishing);
        // The profile tab's name changes only after the edit screen has finished, so the test
        // waits for it instead of reading it at once.
        waitUntil(() -> newName.equals(text(home, R.id.tv_name)));
        assertTrue(home.findViewById(R.id.iv_profile_image).isShown());
        JsonObject stored = post("v2/client/GlameraClientProfile", "{}").getAsJsonObject("Result");
        assertEquals(newName, stored.get("Name").getAsString());
        // The stored image path is the one the server gives client 1 after the upload.
        assertEquals("uploads/client-1.jpg", stored.get("ImagePath").getAsString());
    }

    @Test
    public void changedPasswordSignsInAndLeadsHomeWithTheTaskCleared() {
        // Change password is reached from the edit-profile screen, not from the profile tab
        // itself.
        Activity password = open(open(profile(), "Edit profile"), "Change password");
        field(password, R.string.hint_current_password).setText("secret1");
        field(password, R.string.hint_new_password).setText("newpass1");
        tap(password, "Change password");
        waitUntil(password::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted(password).getComponent().getClassName());
        // Signing in again through the auth route with the new password must return State 100.
        assertEquals(100, post("Account/Auth", "{\"Username\":\"" + PHONE + "\",\"Password\":\"newpass1\"}").get("State").getAsInt());
    }

    @Test
    @Config(shadows = TahrirGeocoder.class)
    public void addressWithAMapLocationIsListedAndStored() {
        // The address list is built with a controller rather than launched, so it can be paused
        // and resumed later to make it reload.
        Intent intent = nextOf(profile(), "My addresses");
        ActivityController<Activity> list = Robolectric.buildActivity(classOf(intent), intent).setup();
        // The seed client's existing address must show before a new one is added.
        waitUntil(() -> find(list.get(), "12 Tahlia St, Olaya, Riyadh") != null);
        Activity add = open(list.get(), "Add address");
        // The location permission is granted before the location field is tapped, so the tap goes
        // straight to starting the map picker.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        field(add, R.string.hint_location).performClick();
        idle();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity map = launch(classOf(pick), pick);
        // The user drags the map until the pin sits on the place.
        ((SupportMapFragment) ((FragmentActivity) map).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.0444, 31.2357), 16)));
        // The expected text comes from TahrirGeocoder, registered through @Config, which gives the
        // same address for any point the map reports.
        waitUntil(() -> find(map, "Tahrir Square\nCairo, Egypt") != null);
        // The map's confirm control has no text label, so it is found by its content description.
        first(map.getWindow().getDecorView(), v -> "Confirm".contentEquals(String.valueOf(v.getContentDescription()))).performClick();
        // The map's result intent is handed back to the add screen as the answer to its pick
        // request.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        field(add, R.string.hint_street).setText("Tahrir St");
        field(add, R.string.building).setText("5");
        field(add, R.string.floor).setText("2");
        field(add, R.string.apartment).setText("9");
        field(add, R.string.hint_phone_number).setText(PHONE);
        tap(add, "Add address");
        waitUntil(add::isFinishing);
        // Pausing and resuming the list screen makes it show the address just added.
        list.pause().resume();
        waitUntil(() -> find(list.get(), "Tahrir Square\nCairo, Egypt") != null);
        JsonObject stored = null;
        // If no stored Location starts with that street name, stored stays null and the next
        // assertion throws.
        for (JsonElement a : post("ClientAddress/Get", "{}").getAsJsonArray("ClientAddresses"))
            if (a.getAsJsonObject().get("Location").getAsString().startsWith("Tahrir")) stored = a.getAsJsonObject();
        // The five fields are joined with bars, so a single comparison checks all of them and a
        // failure shows every value at once.
        assertEquals("Tahrir St|5|2|9|" + PHONE, stored.get("Street").getAsString() + "|" + stored.get("BuildingNo").getAsString() + "|"
                + stored.get("FloorNo").getAsString() + "|" + stored.get("ApartmentNo").getAsString() + "|" + stored.get("Mobile").getAsString());
        // The coordinates must match the camera target set above, within 1e-6 degrees.
        assertEquals(30.0444, stored.get("Latitude").getAsDouble(), 1e-6);
        assertEquals(31.2357, stored.get("Longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void removingAFavouriteTakesItOffTheServer() {
        // Sign-in comes first because post sends the signed-in token; service 102 is marked as a
        // favourite on the server before the screen opens.
        signIn();
        post("Service/AddToFavorite", "{\"ServiceId\":102}");
        Activity favourites = open(profile(), "My favourites");
        waitUntil(() -> find(favourites, "Hair colouring") != null);
        // The row opens the provider, which opens the service, whose heart removes it.
        Activity service = follow(open(favourites, "Hair colouring"));
        waitUntil(() -> find(service, "Hair colouring") != null);
        service.findViewById(R.id.iv_favourite).performClick();
        // The favourites screen is still alive under the service screen and must drop the row once
        // the heart is tapped.
        waitUntil(() -> find(favourites, "Hair colouring") == null);
        // An empty favourites list on the server confirms the removal went past the screen.
        assertEquals(0, post("Service/GetBasicServices", "{\"Favorite\":true}").getAsJsonArray("Services").size());
    }

    @Test
    public void walletShowsTheServersBalanceAndMonths() {
        Activity wallet = open(profile(), "Wallet");
        // The balance, month and entry texts are all values from the server's seed wallet.
        waitUntil(() -> find(wallet, "100.0 SAR") != null);
        assertNotNull(find(wallet, "January"));
        assertNotNull(find(wallet, "Welcome credit"));
    }

    @Test
    public void pickedCityIsKeptWithAnAreaOfItAndHomeShowsItsProviders() {
        // The country row on the profile tab is labelled with the current country name and opens
        // the city picker.
        Activity city = open(profile(), "Saudi Arabia");
        waitUntil(() -> find(city, "Jeddah") != null);
        tap(city, "Jeddah");
        tap(city, "Confirm");
        waitUntil(city::isFinishing);
        // The city and area ids must match the server's data for the chosen city; the area is one
        // belonging to it.
        assertEquals(4, prefs().getCountryInfo().getCityID());
        assertEquals(41, prefs().getCountryInfo().getAreaID());
        // Home's tab, tapped again, reloads the feed: its branches are the new city's.
        home.findViewById(R.id.nav_main).performClick();
        home.findViewById(R.id.nav_main).performClick();
        waitUntil(() -> find(home, "Corniche Rd, Al Hamra, Jeddah") != null);
        // A branch of the previous city must no longer appear in the reloaded feed.
        assertNull(find(home, "King Fahd Rd, Olaya, Riyadh"));
    }

    @Test
    public void aboutPagesComeFromTheServerByKey() {
        Activity about = open(profile(), "About us");
        String[][] pages = {{"About us", "Book beauty and wellness appointments near you."},
                {"Privacy policy", "We keep your phone number and bookings private."},
                {"Terms and conditions", "Bookings can be cancelled free of charge before they start."}};
        // Each page opens from the same About screen, and the lambda captures that loop pass's
        // viewer and page.
        for (String[] page : pages) {
            Activity viewer = open(about, page[0]);
            waitUntil(() -> text(viewer, R.id.html_text).trim().equals(page[1]));
        }
    }

    @Test
    public void contactFormChecksItsFieldsThenSendsToTheServer() {
        Activity contact = open(open(profile(), "About us"), "Contact us");
        // Sending while empty must stop at the name field with its error, before any request is
        // made.
        tap(contact, "Send");
        assertEquals(contact.getString(R.string.empty_name), String.valueOf(field(contact, R.string.hint_name).getError()));
        field(contact, R.string.hint_name).setText("Laila");
        field(contact, R.string.hint_email).setText("laila@example.org");
        field(contact, R.string.hint_phone_number).setText(PHONE);
        field(contact, R.string.hint_message).setText("Hello");
        tap(contact, "Send");
        waitUntil(contact::isFinishing);
        // The toast text includes the name that was sent.
        assertEquals("Thank you Laila, we received your message", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languagePickedFromTheChooserIsKeptAndHomeReopens() {
        // profile() is called only to set home; its return value is not needed.
        profile();
        // Home greets with an ad and a rate-your-visit pop-up; a user closes both first.
        for (int close : new int[]{R.id.btn_negative, R.id.btn_skip}) {
            // Each pop-up is waited for and closed in order; inPopUp is called again because the
            // wait only checks that the view exists.
            waitUntil(() -> inPopUp(close) != null);
            inPopUp(close).performClick();
            idle();
        }
        // The language row is labelled with the current language.
        tap(home, "English");
        clickableWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.arabic)).performClick();
        // The main looper's clock moves on by 500 ms, so delayed tasks posted by the chooser run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The choice is kept under "language" in the "localization" preferences file.
        assertEquals("ar", app().getSharedPreferences("localization", 0).getString("language", null));
        assertEquals(HomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /**
     * Android restores Home after it killed the app's process: the language chooser and the log-out
     * confirmation that were open come back without their actions and listeners, and close.
     */
    @Test
    public void popUpsOpenWhenTheAppIsRestoredClose() {
        signIn();
        // The controller is kept so the state can be saved while both pop-ups are open.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        home.findViewById(R.id.nav_profile).performClick();
        waitUntil(() -> text(home, R.id.tv_name).length() > 0);
        tap(home, "English");
        tap(home, "Log out");
        Bundle state = new Bundle();
        // Saving here captures the fragment state of the chooser and of the log-out confirmation.
        controller.saveInstanceState(state);

        HomeActivity restored = Robolectric.buildActivity(HomeActivity.class).setup(state).get();
        idle();
        // popUp looks through nested fragment managers; null means neither pop-up is left after
        // the restore.
        assertNull(popUp(restored.getSupportFragmentManager()));
    }

    @Test
    public void logOutReturnsToTheGuestState() {
        tap(profile(), "Log out");
        // The token is read before the log-out is confirmed, while the signed-in user is still in
        // the preferences.
        String token = prefs().getLoggedInUser().getToken();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !prefs().isLoggedIn());
        assertEquals(SignInActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The old token must no longer get State 100 from the profile route.
        assertNotEquals(100, post("v2/client/GlameraClientProfile", "{}", token).get("State").getAsInt());
    }

    @Test
    public void aGuestIsAskedToSignInForInvoices() {
        // Both flags are set before the launch, so the splash screen leads to Home as a guest.
        prefs().setFirstTime(false);
        prefs().setGuest();
        startHome();
        waitUntil(() -> find(home, "Log in") != null);
        // A guest tapping Invoices gets a dialog whose positive button leads to sign-in.
        tap(home, "Invoices");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SignInActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** The device's geocoder: every point lies on Tahrir Square. */
    @Implements(Geocoder.class)
    public static class TahrirGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setThoroughfare("Tahrir Square");
            address.setLocality("Cairo");
            address.setCountryName("Egypt");
            return Collections.singletonList(address);
        }
    }

    /** Starts the app from its launcher signed in, follows it to home and opens the profile tab. */
    private Activity profile() {
        signIn();
        startHome();
        // The name on the profile tab shows that the profile has loaded.
        waitUntil(() -> text(home, R.id.tv_name).length() > 0);
        return home;
    }

    private void startHome() {
        Activity splash = launch(SplashActivity.class);
        // One second of main-looper time lets the splash screen's delayed work run before its next
        // activity is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home = (HomeActivity) follow(splash);
        // Selecting the profile tab is the last step, so every test starts on that tab.
        home.findViewById(R.id.nav_profile).performClick();
    }

    /** Taps what is labelled so and starts the screen it opened. */
    private static Activity open(Activity from, String label) {
        // The tap must start an activity, which is then launched from its intent's component
        // class.
        Intent next = nextOf(from, label);
        return launch(classOf(next), next);
    }

    private static Intent nextOf(Activity from, String label) {
        tap(from, label);
        return nextStarted(from);
    }

    /**
     * Used where an activity starts another on its own, after loading, so it waits for the intent
     * before launching.
     */
    private static Activity follow(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = nextStarted(from);
        return launch(classOf(next), next);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the innermost clickable view (a row, a button) that shows the label. */
    static void tap(Activity activity, String label) {
        View target = clickableWith(activity.getWindow().getDecorView(), label);
        assertNotNull(label, target);
        target.performClick();
        idle();
    }

    /**
     * Children are searched before their parent, so the innermost clickable view wins. For
     * example, a clickable row holding a plain TextView "Wallet" returns the row: the TextView is
     * not clickable, and the row's subtree contains the label. Hidden subtrees are skipped at
     * once.
     */
    private static View clickableWith(View root, String label) {
        if (!root.isShown()) return null;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickableWith(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        return root.isClickable() && first(root, v -> isLabel(v, label)) != null ? root : null;
    }

    private static View find(Activity activity, String label) {
        return first(activity.getWindow().getDecorView(), v -> isLabel(v, label));
    }

    /**
     * Matches exact text only, and only on shown TextViews, which includes buttons and edit
     * fields.
     */
    private static boolean isLabel(View view, String label) {
        return view.isShown() && view instanceof TextView && label.contentEquals(((TextView) view).getText());
    }

    /**
     * Matches the edit field whose hint equals the resource string; with no match the cast returns
     * null and the caller fails on its first use.
     */
    private static EditText field(Activity activity, int hint) {
        String text = activity.getString(hint);
        return (EditText) first(activity.getWindow().getDecorView(),
                v -> v instanceof EditText && text.contentEquals(String.valueOf(((EditText) v).getHint())));
    }

    /**
     * Pre-order depth-first search: the root itself is tested first, then each child subtree in
     * order.
     */
    private static View first(View root, Predicate<View> wanted) {
        if (wanted.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) return found;
            }
        return null;
    }

    /** The view with this id in a pop-up on screen. */
    /** The first language chooser or confirmation held by this manager or its fragments' own. */
    private static Fragment popUp(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof ActionChooserPopUp || f instanceof AnimatedDialogHelper.DialogFragment) return f;
            Fragment inner = popUp(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Only dialogs that are still showing count, so a closed pop-up's buttons are never returned.
     */
    private static View inPopUp(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        return null;
    }

    /**
     * Assumes the id names a TextView on the activity; otherwise the cast or the lookup fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Calls a server route as the signed-in client. */
    private static JsonObject post(String route, String json) {
        return post(route, json, prefs().getLoggedInUser().getToken());
    }

    /**
     * Sends the JSON body with a bearer token and parses the reply as an object.
     * try-with-resources closes the response, and an IOException fails the test as an
     * AssertionError.
     */
    static JsonObject post(String route, String json, String token) {
        Request request = new Request.Builder().url(server.url() + route)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
