/*
 * Loads notifications through the notification repository. Signed in, the call succeeds; signed
 * out, it fails with no data.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.NotificationServices;
import com.evrivo.glamera.data.remote.response.NotificationResponse;

import org.junit.Test;

public class NotificationRepositoryTest extends RepositoryTestBase {

    private NotificationRepository repository() {
        return injected(new NotificationRepository(retrofit.create(NotificationServices.class), prefs));
    }

    @Test
    public void loadsTheSignedInClientsNotifications() {
        signIn(PHONE);
        DataSource<NotificationResponse> result = await(repository().getNotification());
        assertEquals(DataSource.Status.SUCCESS, result.status);
    }

    @Test
    public void aSignedOutClientIsAskedToSignIn() {
        // No signIn runs here, so prefs hold no session and the server refuses the call.
        DataSource<NotificationResponse> result = await(repository().getNotification());
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertNull(result.data);
    }
}
