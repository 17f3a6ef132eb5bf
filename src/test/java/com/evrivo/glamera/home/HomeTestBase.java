/*
 * Starts the app through its splash screen into Home and provides look-ups that the Home tests
 * share: the next started screen, fragments, pop-up dialogs, list rows, texts and raw server
 * calls. Most helpers idle the main looper after acting, so posted work runs before anything is
 * read. Methods that wait, such as list, use waitUntil until a condition holds, while row lays out
 * the list by hand when the test window gives it no size.
 */
package com.evrivo.glamera.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivo.elixir.R;
import com.evrivo.glamera.AppTestBase;
import com.evrivo.glamera.ui.home.HomeActivity;
import com.evrivo.glamera.ui.welcome.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Home as the app's start reaches it, and look-ups on its pages. */
public abstract class HomeTestBase extends AppTestBase {

    /** The launcher screen, its one-second delay, then the Home it routes to. */
    protected static HomeActivity startApp() {
        // Idling the main looper for one second lets the splash's delayed routing run. started
        // then checks that the splash routed to Home.
        SplashActivity splash = launch(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Home is launched with the exact intent the splash sent, so it receives the same extras
        // the app would pass.
        return launch(HomeActivity.class, started(splash, HomeActivity.class));
    }

    protected static void asGuest() {
        // inRiyadh runs before the guest flag is set, so a guest still has a location when Home
        // loads.
        inRiyadh();
        prefs().setGuest();
    }

    protected static Intent started(Activity from, Class<? extends Activity> next) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started", intent);
        // Only the target class name is compared, so extras and flags do not affect this check.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view and returns the screen it started. */
    protected static Intent click(Activity from, View view, Class<? extends Activity> next) {
        view.performClick();
        // Idling runs the click's posted work before the started screen is read.
        idle();
        return started(from, next);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched; fragments nested in child managers
        // are not found here.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static Dialog dialog(FragmentActivity activity, String tag) {
        DialogFragment popUp = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag, popUp);
        return popUp.getDialog();
    }

    /** The bound row at this position: scrolled to, or laid out by hand where the page has no size. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling and idling usually bind the row; the manual layout below is needed only when
        // the list has not laid out at that position.
        list.scrollToPosition(position);
        idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // The list is measured 1080 pixels wide and at most 4000 tall, then laid out at that
            // size so rows get bound even without a window size.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            idle();
        }
        // If the position is still not bound, for example because it lies beyond 4000 pixels of
        // rows, this throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first non-empty text of each row. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // get(0) throws if a row has no non-empty text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) titles.add(texts(row(list, i)).get(0));
        return titles;
    }

    /** The first list under root whose adapter is of this type, once it has rows. */
    protected static RecyclerView list(View root, Class<?> adapter) {
        // The wait requires both that the list exists and that it has rows; the second find below
        // returns the same list once that holds.
        waitUntil(() -> {
            RecyclerView list = find(root, RecyclerView.class, r -> adapter.isInstance(r.getAdapter()));
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        return find(root, RecyclerView.class, r -> adapter.isInstance(r.getAdapter()));
    }

    protected static View withDescription(Activity activity, int description) {
        String text = activity.getString(description);
        // String.valueOf turns a missing description into the text "null", so views without a
        // description never match a real label.
        return find(activity.getWindow().getDecorView(), View.class, v -> text.contentEquals(String.valueOf(v.getContentDescription())));
    }

    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The walk is depth-first with a parent's text before its children's, so index 0 is the
        // first text in layout order, and empty TextViews are skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The favourite heart of a most-selling service's row, and whether it shows filled. */
    protected static boolean heartFilled(RecyclerView services, int position) {
        // The heart is the row's fourth child. It counts as filled when its drawable shares a
        // constant state with ic_favourite_filled, meaning it came from that resource.
        ImageView heart = (ImageView) ((ViewGroup) row(services, position)).getChildAt(3);
        return heart.getDrawable().getConstantState()
                == AppCompatResources.getDrawable(heart.getContext(), R.drawable.ic_favourite_filled).getConstantState();
    }

    /** A route of the stand-in server, as the app's services call it. */
    protected static JsonObject route(String path, String json) {
        try {
            // This makes a blocking POST with a new client on every call and parses the reply as a
            // JSON object. A reply that is not an object throws, and an IOException becomes an
            // AssertionError so the test fails.
            return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build())
                    .execute().body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
