/*
 * Exposes invoice and transaction results from BookingRepository to the UI as LiveData of
 * DataSource. Each load call asks the repository for a LiveData and attaches it to a
 * MediatorLiveData, whose callback copies every emitted value into the exposed stream. Callers
 * observe getInvoice() or getTransactions(), then trigger loadInvoice or loadTransactions.
 * Clearing the view model disposes the repository.
 */
package app.booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.TransactionResponse;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;
import com.evrivo.glamera.data.repo.BookingRepository;

import app.ui.BaseViewModel;

public class BookingViewModel extends BaseViewModel {
    private BookingRepository bookingRepository;

    private MediatorLiveData<DataSource<InvoiceOneResponse>> invoice;
    /**
     * Remembers the source currently attached to invoice so that the next loadInvoice can detach
     * it.
     */
    private LiveData<DataSource<InvoiceOneResponse>> invoiceSource;
    private MediatorLiveData<DataSource<TransactionResponse>> transactions;

    public BookingViewModel(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
        transactions = new MediatorLiveData<>();
        invoice = new MediatorLiveData<>();
    }

    private void postTransactions(DataSource<TransactionResponse> dataSource) {
        // setValue requires the main thread, which is where LiveData delivers source callbacks.
        transactions.setValue(dataSource);
    }

    private void postInvoice(DataSource<InvoiceOneResponse> dataSource)
    {
        invoice.setValue(dataSource);
    }
    /**
     * Each call replaces the previous repository source on the mediator, so only the latest
     * request can set the value.
     */
    public void loadInvoice(Integer id) {
        LiveData<DataSource<InvoiceOneResponse>> ds_invoice = bookingRepository.getInvoicesByOne(id);
        if (invoiceSource != null) {
            invoice.removeSource(invoiceSource);
        }
        invoiceSource = ds_invoice;
        // The mediator observes its sources only while it has active observers, so nothing is
        // copied until the UI observes getInvoice().
        invoice.addSource(ds_invoice,source -> {
            postInvoice(source);
        });
    }

    public LiveData<DataSource<TransactionResponse>> getTransactions() {return transactions;}
    public LiveData<DataSource<InvoiceOneResponse>> getInvoice() {return invoice;}


    /**
     * Repeated calls keep every earlier source attached to
     * transactions.
     */
    public void loadTransactions() {
        LiveData<DataSource<TransactionResponse>> dataSource = bookingRepository.getInvoices();
        transactions.addSource(dataSource,source -> {
            postTransactions(source);
        });
    }

    /**
     * The repository is disposed before the base class runs its own clearing.
     */
    @Override
    protected void onCleared() {
        bookingRepository.dispose();
        super.onCleared();
    }
}
