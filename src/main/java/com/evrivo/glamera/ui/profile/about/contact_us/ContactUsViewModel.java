/*
 * Keeps the contact form state in one request object, which the on...Changed methods fill as the
 * text changes. validateAndSubmit checks the fields in a fixed order. It either posts a single
 * error code or calls the repository, and it passes the result on through submitResult. The
 * loading event is turned on before the call and off when the response arrives.
 */
package com.evrivo.glamera.ui.profile.about.contact_us;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.request.ContactUsRequest;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.utils.CommonUtils;
import com.evrivo.glamera.utils.SingleLiveEvent;

import app.ui.BaseViewModel;

public class ContactUsViewModel extends BaseViewModel {
    private GeneralRepository repository;
    /**
     * Created once per view model and changed in place by the setter callbacks, so it holds the
     * latest text of each field that has changed.
     */
    private ContactUsRequest request;
    private MediatorLiveData<DataSource<BaseResponse>> submitResult;
    private SingleLiveEvent<Integer> fieldError;

   public ContactUsViewModel(GeneralRepository repository) {
        this.repository = repository;
        request = new ContactUsRequest("contacts");
       submitResult = new MediatorLiveData<>();
       fieldError = new SingleLiveEvent<>();
    }
    /**
     * Reached only from validateAndSubmit, after every field passes. Each call attaches the
     * repository's returned LiveData as another source of submitResult.
     */
    private void submit() {
        getLoadingEvent().setValue(true);
      LiveData<DataSource<BaseResponse>> source = repository.contactUs(request);
      submitResult.addSource(source, this::onSubmitResponse);
    }
    private void onSubmitResponse(DataSource<BaseResponse> response) {
        // Loading is switched off before the response is published, so observers get the result
        // after the indicator has been cleared.
        getLoadingEvent().setValue(false);
        submitResult.setValue(response);
    }

    public void onDeptEmailChanged(CharSequence s) {
        // s must be non-null, because toString() is called on it directly. The same holds for the
        // other change callbacks.
        request.setDeptEmail(s.toString());
    }

    public void onSenderNameChanged(CharSequence s) {
        request.setSenderName(s.toString());
    }
     /**
      * Returned as LiveData, so the activity can observe the codes but cannot post them.
      */
     LiveData<Integer> getFieldError() {
        return fieldError;
    }

    public void onMessageChanged(CharSequence s) {
        request.setMessage(s.toString());
    }

    public void onMobileNumberChanged(CharSequence s) {
        request.setMobileNumber(s.toString());
    }

    // Posts an error code for the first invalid field, otherwise sends the request
    public void validateAndSubmit() {
        // The checks run in this order and stop at the first failure. With an empty name and an
        // empty email, only 8 is posted. An address that fails CommonUtils.isValidEmail yields 13
        // only once the email is non-empty.
        if(request.getSenderName() == null || request.getSenderName().isEmpty()) {
            fieldError.setValue(8);
        } else if (request.getDeptEmail() == null || request.getDeptEmail().isEmpty()) {
          fieldError.setValue(12);
        }else if(!CommonUtils.isValidEmail(request.getDeptEmail())) {
            fieldError.setValue(13);
        } else if(request.getMobileNumber() == null || request.getMobileNumber().isEmpty()) {
            fieldError.setValue(3);
        } else if (request.getMessage() == null || request.getMessage().isEmpty()) {
            fieldError.setValue(14);
        } else {
        submit();
        }
    }

    @Override
    protected void onCleared() {
        // The repository is disposed before the base class cleanup runs.
        repository.dispose();
        super.onCleared();
    }

    LiveData<DataSource<BaseResponse>> getSubmitResult() {
        return submitResult;
    }
}
