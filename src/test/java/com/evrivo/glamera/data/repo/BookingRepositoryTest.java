/*
 * Fetches booking details through the booking repository as a signed-in client. A known id comes
 * back with that same id, and an unknown id fails with the server's message and null data.
 */
package com.evrivo.glamera.data.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.BookingDetailsServices;
import com.evrivo.glamera.data.remote.response.BookingDetailsResponse;

import org.junit.Test;

public class BookingRepositoryTest extends RepositoryTestBase {

    private BookingRepository repository() {
        // The repository gets the same prefs object that signIn writes the session into.
        return injected(new BookingRepository(retrofit.create(BookingDetailsServices.class), prefs));
    }

    @Test
    public void loadsTheDetailsOfAClientsBooking() {
        // The session must be stored before the request is made, so sign-in comes first in each
        // test.
        signIn(PHONE);
        DataSource<BookingDetailsResponse> result = await(repository().getBookingDetails(1));
        assertEquals(DataSource.Status.SUCCESS, result.status);
        assertEquals(1, result.data.getBookingDetails().getId());
    }

    @Test
    public void anUnknownBookingShowsTheServersMessage() {
        signIn(PHONE);
        DataSource<BookingDetailsResponse> result = await(repository().getBookingDetails(999));
        assertEquals(DataSource.Status.API_FAIL, result.status);
        assertEquals("This booking was not found", result.message);
        assertNull(result.data);
    }
}
