/*
 * A dependency-injection factory that builds a ReportBookingViewModel from a BookingRepository.
 * The injection graph calls get, which resolves a repository from the provider and passes it to
 * newInstance. Callers that already hold a repository can call newInstance directly and skip the
 * provider.
 */
package booking.report;

import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportBookingViewModelFactory implements Factory<ReportBookingViewModel> {
    private final Provider<BookingRepository> repositoryProvider;

    public ReportBookingViewModelFactory(Provider<BookingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ReportBookingViewModelFactory create(Provider<BookingRepository> repositoryProvider) {
        return new ReportBookingViewModelFactory(repositoryProvider);
    }

    public static ReportBookingViewModel newInstance(BookingRepository bookingRepository) {
        return new ReportBookingViewModel(bookingRepository);
    }

    @Override
    public ReportBookingViewModel get() {
        // The repository is read from the provider on each call, so each view model receives
        // whatever instance the provider returns at that moment.
        return newInstance(this.repositoryProvider.get());
    }
}
