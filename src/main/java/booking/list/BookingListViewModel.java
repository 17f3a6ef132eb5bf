/*
 * Holds the paging state of the booking list (page, hasMore, loading) and one MediatorLiveData
 * that the fragment observes. loadBookings asks the repository for the current page and adds the
 * returned LiveData as a source. When that source emits, postResult clears the loading flag and
 * posts the value. The page is only changed through setPage, so callers advance it after a result
 * arrives. onCleared disposes the repository.
 */
package booking.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.BookingResponse;
import com.evrivo.glamera.data.repo.BookingRepository;

import app.ui.BaseViewModel;

public class BookingListViewModel extends BaseViewModel {

    private BookingRepository repository;

    private MediatorLiveData<DataSource<BookingResponse>> bookingsLiveData;

    private boolean isLoading;

    private boolean hasMore;

    private int page;


    public BookingListViewModel(BookingRepository repository) {
        this.page = 0;
        this.repository = repository;
        bookingsLiveData = new MediatorLiveData<>();
    }

    private void postResult(DataSource<BookingResponse> dataSource) {
        setLoading(false);
        // postValue may be called off the main thread; observers receive the value on the main
        // thread.
        bookingsLiveData.postValue(dataSource);
    }

    boolean isLoading() {
        return isLoading;
    }

    LiveData<DataSource<BookingResponse>> getBookings() {
        return bookingsLiveData;
    }

    void setLoading(boolean loading) {
        isLoading = loading;
    }

    void setPage(int page) {
        this.page = page;
    }

    void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    boolean hasMore() {
        return hasMore;
    }

    @Override
    protected void onCleared() {
        repository.dispose();
        super.onCleared();
    }

    /**
     * Requests the page as it is at call time; each call adds another source to the mediator.
     */
    void loadBookings(int bookingType) {
        LiveData<DataSource<BookingResponse>> liveData =
                repository.getBooking(bookingType, page);
        bookingsLiveData.addSource(liveData, this::postResult);
    }

    int getPage() {
        return page;
    }
}
