/*
 * Tests the two analytics event loggers under Robolectric. BreadcrumbLogger turns an event name
 * and its Bundle into a prefixed JSON string for whatever receiver has been set.
 * FirebaseEventLogger hands each event on to an AnalyticsConnector.
 */
package crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import crashlytics.analytics.BreadcrumbLogger;
import crashlytics.analytics.FirebaseEventLogger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventLoggersTest {

    @Test
    public void breadcrumbLoggerSendsEventsAsJsonOnceAReceiverIsSet() throws Exception {
        BreadcrumbLogger logger = new BreadcrumbLogger();
        List<String> breadcrumbs = new ArrayList<>();
        Bundle params = new Bundle();
        params.putString("screen", "home");
        params.putInt("count", 2);

        // This event is logged before any receiver exists, and the test expects it to be dropped
        // rather than kept for later. The single breadcrumb asserted below comes from the later
        // event.
        logger.logEvent("dropped", params);
        logger.setEventReceiver(breadcrumbs::add);
        logger.logEvent("opened", params);

        assertEquals(1, breadcrumbs.size());
        assertTrue(breadcrumbs.get(0).startsWith("$A$:"));
        // The prefix "$A$:" is four characters long, so substring(4) leaves only the JSON object
        // that holds the name and the parameters.
        JSONObject event = new JSONObject(breadcrumbs.get(0).substring(4));
        assertEquals("opened", event.getString("name"));
        assertEquals("home", event.getJSONObject("parameters").getString("screen"));
        assertEquals(2, event.getJSONObject("parameters").getInt("count"));
    }

    @Test
    public void firebaseEventLoggerForwardsUnderTheClxOrigin() {
        List<Object[]> calls = new ArrayList<>();
        // A dynamic proxy records the arguments of every connector call, so no Firebase instance
        // is needed. Returning null suits a void method.
        AnalyticsConnector connector = (AnalyticsConnector) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AnalyticsConnector.class}, (proxy, method, args) -> {
                    calls.add(args);
                    return null;
                });
        Bundle params = new Bundle();

        new FirebaseEventLogger(connector).recordEvent("_ae", params);

        assertEquals(1, calls.size());
        assertEquals("clx", calls.get(0)[0]);
        assertEquals("_ae", calls.get(0)[1]);
        // This checks identity, not equality: the logger passes the caller's own Bundle on.
        assertTrue(params == calls.get(0)[2]);
    }
}
