/*
 * Checks that ApiClient.getRetrofit returns one shared Cupboard while createService builds a
 * separate one, and that both register HttpTransaction as an entity.
 */
package app.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import nl.qbusict.cupboard.Cupboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    @Test
    public void apiClientSharesOneCupboardWithTheTransactionTable() {
        Cupboard shared = ApiClient.getRetrofit();
        // This compares references, so two equal but distinct instances would fail the check.
        assertTrue(shared == ApiClient.getRetrofit());
        assertTrue(shared.isRegisteredEntity(HttpTransaction.class));
        Cupboard copy = ApiClient.createService();
        assertFalse(copy == shared);
        // The separate instance gets the same entity registration as the shared one.
        assertTrue(copy.isRegisteredEntity(HttpTransaction.class));
    }
}
