/*
 * Supplies the shared steps of the provider tests: a signed-in setup before each test, the path
 * from Home to a provider's page, and view look-ups. Each tap helper returns the Intent its click
 * started, and the caller launches that Intent to move on. Row and text look-ups lay lists out by
 * hand so that their rows exist as views. route posts JSON to the test server so tests can seed
 * data or read the server's own answers.
 */
package com.evrivo.glamera.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.data.model.api.Booking;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.provider_details.ProviderDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;

import provider.subtags.ProviderSubTagAdapter;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The way a signed-in user reaches a provider's page from Home, and view look-ups for these screens. */
public abstract class ProviderTestBase extends AppTestBase {

    /**
     * Runs before every test, so each one starts signed in.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    /** Home, then the first branch of the feed (the seed's Lotus Beauty Lounge, provider 1). */
    protected static ProviderDetailsActivity openProviderFromHome() {
        HomeActivity home = launch(HomeActivity.class);
        // Finds the feed by its adapter type and waits for rows. The first row's first child is
        // tapped, and tap climbs to a clicking ancestor if needed.
        RecyclerView branches = list(home.getWindow().getDecorView(), com.evrivo.glamera.ui.main.branch.BranchAdapter.class);
        waitUntil(() -> branches.getAdapter().getItemCount() > 0);
        Intent open = tap(home, ((ViewGroup) row(branches, 0)).getChildAt(0), ProviderDetailsActivity.class);
        assertEquals(1, open.getIntExtra("providerIdKey", 0));
        ProviderDetailsActivity provider = launch(ProviderDetailsActivity.class, open);
        // Returns only once the tag strip has rows, so callers can pick a tag straight away.
        waitUntil(() -> provider.getBinding().rvTags.getAdapter().getItemCount() > 0);
        return provider;
    }

    /** Selects the tag with this title on the provider's tag strip; returns the sub-tag list once it shows the row. */
    protected static RecyclerView selectTag(ProviderDetailsActivity provider, String tag, String firstRow) {
        // Lays out the tag strip first, so its rows exist as views before withText looks for the
        // tag's label.
        row(provider.getBinding().rvTags, 0);
        tap(withText(provider.getBinding().rvTags, tag));
        // Searches the whole window by adapter type, so the first matching list is the one
        // returned.
        RecyclerView subTags = list(provider.getWindow().getDecorView(), ProviderSubTagAdapter.class);
        waitUntil(() -> withText(subTags, firstRow) != null);
        return subTags;
    }

    /** Clicks the view (or the nearest ancestor that handles clicks) and returns what it started. */
    protected static Intent tap(Activity from, View view, Class<? extends Activity> next) {
        Intent intent = tap(from, view);
        // Fails unless the started Intent targets exactly this activity class.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The same, for what is started by its action (a chooser, a map or the browser). */
    protected static Intent tap(Activity from, View view, String action) {
        Intent intent = tap(from, view);
        assertEquals(action, intent.getAction());
        return intent;
    }

    private static Intent tap(Activity from, View view) {
        tap(view);
        // A click may start its activity only after data loads, so this polls until an Intent is
        // queued and then takes it with nextStarted.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return nextStarted(from);
    }

    protected static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The row at this position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        // Measures the list at exactly 1080 wide and at most 4000 tall, then lays it out. Without
        // a layout pass there is no view holder at the position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static RecyclerView list(View root, Class<?> adapter) {
        // Matches by adapter class with isInstance, so subclasses of that adapter also match.
        return find(root, RecyclerView.class, r -> adapter.isInstance(r.getAdapter()));
    }

    /** The shown TextView with this text (any text when null). */
    protected static TextView withText(View root, String text) {
        // Only shown views count. With null text any shown TextView that has text matches, and
        // contentEquals compares the characters of whatever CharSequence the view holds.
        return find(root, TextView.class, v -> v.isShown() && (text == null ? v.length() > 0 : text.contentEquals(v.getText())));
    }

    protected static TextView withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    // The server, through its routes.

    protected static Booking onServer(int bookingId) {
        // Fetches the booking's detail for client 1 and maps its BookingDetails object onto
        // Booking with Gson.
        String details = route("v2/Booking/GlameraBookingDetail", "{\"ClientId\":1,\"Id\":" + bookingId + "}");
        return new Gson().fromJson(JsonParser.parseString(details).getAsJsonObject().get("BookingDetails"), Booking.class);
    }

    protected static String route(String path, String json) {
        try {
            // Every route is a POST of JSON to the server's base URL plus the path, and the body
            // comes back as a string whatever the HTTP status.
            return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // Turns an I/O failure into an AssertionError, so tests need no throws clause.
            throw new AssertionError(e);
        }
    }
}
