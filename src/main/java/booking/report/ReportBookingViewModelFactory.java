package booking.report;

import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.ui.booking.booking_list.report_booking.ReportBookingViewModel;

import oc.d_2;

/**
 * Each get() builds a fresh ReportBookingViewModel, pulling the repository from the provider at
 * that moment rather than at construction.
 */
public final class ReportBookingViewModelFactory implements d_2<ReportBookingViewModel> {
    private final od.a<BookingRepository> repositoryProvider;

    public ReportBookingViewModelFactory(od.a<BookingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ReportBookingViewModelFactory create(od.a<BookingRepository> repositoryProvider) {
        return new ReportBookingViewModelFactory(repositoryProvider);
    }

    /**
     * Static so callers holding a repository directly can build the view model without a provider.
     */
    public static ReportBookingViewModel newInstance(BookingRepository bookingRepository) {
        return new ReportBookingViewModel(bookingRepository);
    }

    @Override
    public ReportBookingViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }
}
