/*
 * Shows one invoice fetched by the id passed in the intent and lets the user share a screenshot of
 * it. Setup wires the toolbar, an empty services list and the share button, then starts loading;
 * onAfterSetup observes the invoice LiveData, and a valid result fills the services adapter and
 * the binding. Sharing renders the scroll view's content to a bitmap, saves it through BitmapSaver
 * and, in the onSaved callback, offers the saved file to other apps through a share chooser.
 */
package com.evrivo.glamera.ui.profile.invoices.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.booking.BookingViewModel;
import app.databinding.InvoiceBinding;
import app.ui.BaseActivity;

import com.evrivo.elixir.R;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.response.invoice.InvoiceOneResponse;
import com.evrivo.glamera.utils.AppConstants;
import com.evrivo.glamera.utils.BitmapSaver;
import com.evrivo.glamera.utils.ViewCaptureUtils;
import com.evrivo.glamera.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;

public class InvoicesDetailActivity extends BaseActivity<InvoiceBinding, BookingViewModel> implements BitmapSaver.SaveCallback {

   ServiceAdapter serviceAdapter;

    @Override
    public int getBindingVariable() {
        return 15;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoices_detail;
    }

    @Override
    public BookingViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(BookingViewModel.class);
    }

    @Override
    protected void onBeforeSetup() {
        super.onBeforeSetup();
        // The same activity-scoped BookingViewModel serves as the layout's listener, the toolbar
        // include's view model and the invoice loader.
        getBinding().setListener(createViewModel());
        getBinding().toolbar.actionButton.setImageResource(R.drawable.ic_share_white);
        getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
        getBinding().toolbar.backButton.setOnClickListener(this::onBackClick);
        ViewUtils.setupLinearLayout(getBinding().servicesList,true);
        serviceAdapter = new ServiceAdapter(new ArrayList<>());
        getBinding().servicesList.setAdapter(serviceAdapter);
        loadInvoice();
        getBinding().toolbarInclude.setViewModel(createViewModel());
        getBinding().toolbar.actionButton.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onAfterSetup() {
        super.onAfterSetup();
        createViewModel().getInvoice().observe(this,this::handleResult);
    }

    private void loadInvoice(){
        createViewModel().setErrorCode(1);
        // Reads the id that start stored under AppConstants.idKey; without that extra the load is
        // requested for id 0.
        createViewModel().loadInvoice(getIntent().getIntExtra(AppConstants.idKey,0));
    }

    private void handleResult(DataSource invoiceSource) {
        // Requires SUCCESS status, non-null data and a non-null result; success sets error code 2,
        // anything else goes to the base class handling and sets 3.
        if (invoiceSource.status == DataSource.Status.SUCCESS && invoiceSource.data != null &&
                ((InvoiceOneResponse) invoiceSource.data).getResult()!=null) {
            createViewModel().setErrorCode(2);
            showInvoice(((InvoiceOneResponse) invoiceSource.data).getResult());
        } else {
            handleDataSource(invoiceSource);
            createViewModel().setErrorCode(3);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onShareClick(View view) {
        shareScreenshot();
    }


    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, InvoicesDetailActivity.class);
        intent.putExtra(AppConstants.idKey, id);
        activity.startActivity(intent);
    }

    private void showInvoice(InvoiceOneResponse.Result result) {
        // A null services list leaves the adapter's current rows in place, but the invoice is
        // bound either way.
        if (result.getBooking().getServices()!=null){
            serviceAdapter.replaceItems(result.getBooking().getServices());
        }

        getBinding().setInvoice(result);
    }

    // Renders the scroll view's content to a bitmap; sharing continues in onSaved once it is stored.
    private void shareScreenshot(){
        // Measures the scroll view's first child rather than the scroll view itself, so the
        // capture covers the full content height and not only the visible part.
        int totalHeight = getBinding().scrollView.getChildAt(0).getHeight();
        int totalWidth = getBinding().scrollView.getChildAt(0).getWidth();
        Bitmap bitmap = ViewCaptureUtils.captureView(getBinding().scrollView, totalHeight, totalWidth);
        BitmapSaver.getInstance().saveBitmap(this,bitmap,this);
    }

    @Override
    public void onSaved(String uri) {
        // The saved path is wrapped as a content URI by FileProvider under the package name plus
        // ".fileprovider"; the read-permission flag lets the receiving app open it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpg");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(uri)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image using"));
    }
}
