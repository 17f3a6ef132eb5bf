/*
 * Turns each account request (sign-in, sign-up, phone verification, passwords, profile, push
 * token, logout, deletion) into a LiveData result. Each public method starts its service call on
 * the io scheduler, observes it on the main thread and returns a new SingleLiveEvent before the
 * reply arrives. The reply becomes a DataSource: state 100 gives SUCCESS, most other states give
 * API_FAIL, an UnknownHostException gives NO_INTERNET and any other error gives ERROR. Some
 * successes also write to AppPreferences, the shared store of the logged-in user, profile and
 * push-token flag. Every subscription joins the inherited CompositeDisposable, which must be set
 * before the first call.
 */
package com.evrivo.glamera.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.model.api.User;
import com.evrivo.glamera.data.model.other.DataSource;
import com.evrivo.glamera.data.remote.AuthServices;
import com.evrivo.glamera.data.remote.request.BaseRequest;
import com.evrivo.glamera.data.remote.request.ChangePasswordRequest;
import com.evrivo.glamera.data.remote.request.EditProfileRequest;
import com.evrivo.glamera.data.remote.request.GetProfileRequest;
import com.evrivo.glamera.data.remote.request.LogOutRequest;
import com.evrivo.glamera.data.remote.request.PushDeviceTokenRequest;
import com.evrivo.glamera.data.remote.request.ResendVerificationCodeRequest;
import com.evrivo.glamera.data.remote.request.ResetPasswordRequest;
import com.evrivo.glamera.data.remote.request.SignInRequest;
import com.evrivo.glamera.data.remote.request.SignUpRequest;
import com.evrivo.glamera.data.remote.request.SignUpSecondStepRequest;
import com.evrivo.glamera.data.remote.request.VerifyPhoneNumberRequest;
import com.evrivo.glamera.data.remote.response.AuthResponse;
import com.evrivo.glamera.data.remote.response.BaseResponse;
import com.evrivo.glamera.data.remote.response.ProfileResponse;
import com.evrivo.glamera.utils.ResourceProvider;
import com.evrivo.glamera.utils.SingleLiveEvent;

import java.net.UnknownHostException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthRepository extends BaseRepository {

    /**
     * Source of every network call below; each method subscribes to the stream it returns once per
     * call.
     */
    private AuthServices authService;
    /**
     * Read and written only inside the reply callbacks, so its writes happen on the main thread
     * after a reply arrives, not when the method returns.
     */
    private AppPreferences appPreferences;
    private ResourceProvider resourceProvider;

    /**
     * Sets only the three collaborators. The inherited disposable is injected after construction
     * by the factory or members injector, so the object cannot start requests until that has
     * happened.
     */
    public AuthRepository(AuthServices authService, AppPreferences appPreferences, ResourceProvider resourceProvider) {
        this.authService = authService;
        this.appPreferences = appPreferences;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Does a read-modify-write of the stored user, copying only the name and image path from the
     * fresh profile and keeping every other user field. It needs a stored logged-in user and a
     * non-null profile result; getProfile checks the result before calling this.
     */
    private void updateLocalUserData(ProfileResponse profileResponse) {
        User user = appPreferences.getLoggedInUser();
        user.setName(profileResponse.getResult().getName());
        user.setImagePath(profileResponse.getResult().getImagePath());
        appPreferences.setLoggedInUser(user);

    }

    /**
     * Reports only whether the server answered with state 100. Success carries the literal true
     * rather than the reply, the result payload is never read, and nothing is written locally.
     */
    public LiveData<DataSource<Boolean>> addOrGet(SignUpRequest request) {

        // A new event object is made on each call, so two overlapping calls never share results,
        // and the caller must observe this instance to see the outcome.
        MutableLiveData<DataSource<Boolean>> liveData = new SingleLiveEvent<>();

        // The composite owns the subscription. Once dispose() has run, RxJava disposes anything
        // added later at once, so a call made after that posts nothing and the returned LiveData
        // never gets a value.
        disposable.add(authService.addOrGet(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<Boolean> dataSource;
                            // For example, state 100 with message "Done" posts SUCCESS with data
                            // true and "Done". State 101 posts API_FAIL with null data and the
                            // server's message.
                            if (authResponse.getState() == 100) {
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        true,
                                        authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            // postValue is used although this callback already runs on the main
                            // thread, so observers get the value on a later main-thread pass, not
                            // inside this callback.
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            // Only a failed host lookup counts as offline. Any other throwable,
                            // such as a timeout, falls through to ERROR.
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET,
                                        null,
                                        "No Internet"));

                            } else {
                                // The throwable's own message is passed on unchanged, so ERROR can
                                // carry a null or low-level text; callers that need user-facing
                                // wording must supply it.
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<BaseResponse>> changePassword(ChangePasswordRequest request) {
        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();
        disposable.add(authService.changePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<BaseResponse> dataSource;
                            // Success needs both state 100 and a result, so state 100 with a null
                            // result is reported as API_FAIL. The result replaces the whole stored
                            // logged-in user.
                            if (authResponse.getState() == 100 && authResponse.getResult() != null) {
                                appPreferences.setLoggedInUser(authResponse.getResult());
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse,
                                        authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    /**
     * Takes the same SignUpRequest type as addOrGet and signUpFirstStep but calls its own service
     * method and, unlike them, stores the returned user.
     */
    public LiveData<DataSource<AuthResponse>> createAccount(SignUpRequest request) {
        MutableLiveData<DataSource<AuthResponse>> liveData = new SingleLiveEvent<>();
        disposable.add(authService.createAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<AuthResponse> dataSource;
                            // Same rule as changePassword: state 100 plus a result. A successful
                            // sign-up stores the returned user, so later calls such as getProfile
                            // can read its client id.
                            if (authResponse.getState() == 100 && authResponse.getResult() != null) {
                                appPreferences.setLoggedInUser(authResponse.getResult());
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse,
                                        authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<BaseResponse>> deleteMyAccount() {
        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();
        // Sends an empty BaseRequest. Nothing local is cleared on success, so the stored user and
        // profile stay in AppPreferences.
        disposable.add(authService.deleteMyAccount(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<BaseResponse> dataSource;
                            if (authResponse.getState() == 100) {
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS, authResponse, authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL, null, authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                // The no-internet result here carries the exception's message
                                // rather than the fixed "No Internet" text the other methods use.
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, throwable.getMessage()));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR, null, throwable.getMessage()));
                            }
                        }));
        return liveData;
    }

    public LiveData<DataSource<BaseResponse>> editProfile(EditProfileRequest request) {
        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();
        disposable.add(authService.editProfile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                            DataSource<BaseResponse> dataSource;
                            // On success the cached profile is refreshed by a separate getProfile
                            // request whose LiveData is dropped, so that request's outcome shows
                            // up only in AppPreferences. The edit's SUCCESS is posted without
                            // waiting for it, so a screen that reads the cache right away may
                            // still see old data.
                            if (baseResponse.getState() == 100) {
                                getProfile();
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        baseResponse,
                                        baseResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        baseResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<BaseResponse>> forgotPassword(ResendVerificationCodeRequest request) {
        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();
        // Goes through the same service call as resendVerificationCode below, with the same reply
        // mapping. Nothing is stored locally.
        disposable.add(authService.resendVerificationCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<BaseResponse> dataSource;
                            if (authResponse.getState()== 100) {
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse,
                                        authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    /**
     * Unlike the other methods, every non-success outcome here still carries data: a response that
     * wraps the cached profile, so a caller can show it while reporting the failure.
     */
    public LiveData<DataSource<ProfileResponse>> getProfile() {
        MutableLiveData<DataSource<ProfileResponse>> liveData = new SingleLiveEvent<>();
        // Built once before the request from the profile cached at call time. Each failure branch
        // below reuses it.
        ProfileResponse response = new ProfileResponse();
        response.setResult(appPreferences.getLoggedInProfile());
        // Needs a stored logged-in user. Its client id is read here, before subscribing, so the id
        // sent is the one stored when the call is made.
        disposable.add(authService.getProfile(new GetProfileRequest(appPreferences.getLoggedInUser().getClientId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileResponse -> {
                            DataSource<ProfileResponse> dataSource;
                            if (profileResponse.getState() == 100 && profileResponse.getResult() != null) {
                                // The profile is cached first, then its name and image path are
                                // copied into the stored user, so the two records stay in step.
                                appPreferences.setLoggedInProfile(profileResponse.getResult());
                                updateLocalUserData(profileResponse);
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS, profileResponse, profileResponse.getMessage());
                            } else {
                                // API_FAIL here carries the cached fallback instead of null. For
                                // example, state 100 with a null result also lands here and still
                                // delivers the cached profile.
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL, response, profileResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, response, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR, response, throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<BaseResponse>> logOut(LogOutRequest request) {
        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();
        disposable.add(authService.logOut(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<BaseResponse> dataSource;
                            if (authResponse.getState() == 100) {
                                // A successful logout clears the push-token-sent flag, so the
                                // token is sent again for the next session. Nothing here clears
                                // the stored user.
                                appPreferences.setPushTokenSent(false);
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse, authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<BaseResponse>> pushDeviceToken(PushDeviceTokenRequest request) {
        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();
        disposable.add(authService.pushDeviceToken(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                            DataSource<BaseResponse> dataSource;
                            // The token is marked as delivered only on state 100. A failed or
                            // errored push leaves the flag as it was, and logOut resets it to
                            // false.
                            if (baseResponse.getState() == 100) {
                                appPreferences.setPushTokenSent(true);
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        baseResponse,
                                        baseResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        baseResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    /**
     * Only maps the reply: the result payload is not checked and nothing is stored locally.
     */
    public LiveData<DataSource<BaseResponse>> resendVerificationCode(ResendVerificationCodeRequest request) {

        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();

        disposable.add(authService.resendVerificationCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                            DataSource<BaseResponse> dataSource;
                            if (baseResponse.getState() == 100) {
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        baseResponse,
                                        baseResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        baseResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<BaseResponse>> resetPassword(ResetPasswordRequest request) {
        MutableLiveData<DataSource<BaseResponse>> liveData = new SingleLiveEvent<>();
        // Success depends on state 100 alone, and AppPreferences is left untouched.
        disposable.add(authService.resetPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                            DataSource<BaseResponse> dataSource;
                            if (baseResponse.getState() == 100) {
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        baseResponse,
                                        baseResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        baseResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<AuthResponse>> signIn(SignInRequest request) {
        MutableLiveData<DataSource<AuthResponse>> liveData = new SingleLiveEvent<>();
        // Every sign-in sends the fixed extra argument 1 along with the request.
        disposable.add(authService.signIn(request, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<AuthResponse> dataSource;
                            // A user is stored only when the state is 100 and a result is present.
                            // State 109 is API_FAIL here; only verifyPhoneNumber reports it as
                            // NOT_REGISTER.
                            if (authResponse.getState() == 100 && authResponse.getResult() != null) {
                                appPreferences.setLoggedInUser(authResponse.getResult());
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse, authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<AuthResponse>> signUpFirstStep(SignUpRequest request) {
        MutableLiveData<DataSource<AuthResponse>> liveData = new SingleLiveEvent<>();

        disposable.add(authService.signUpFirstStep(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<AuthResponse> dataSource;
                            // Requires a result like the later step but stores nothing. The
                            // logged-in user is written only after signUpSecondStep succeeds, so
                            // nothing from this reply is cached.
                            if (authResponse.getState()== 100 && authResponse.getResult() != null) {

                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse,
                                        authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    public LiveData<DataSource<AuthResponse>> signUpSecondStep(SignUpSecondStepRequest request) {
        MutableLiveData<DataSource<AuthResponse>> liveData = new SingleLiveEvent<>();

        disposable.add(authService.signUpSecondStep(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<AuthResponse> dataSource;
                            if (authResponse.getState() == 100 && authResponse.getResult() != null) {
                                // Completing the second step stores the returned user, and this is
                                // the point at which sign-up leaves a logged-in user in
                                // AppPreferences.
                                appPreferences.setLoggedInUser(authResponse.getResult());
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse,
                                        authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null,
                                        authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null,
                                        throwable.getMessage()));
                            }
                        }));

        return liveData;
    }

    /**
     * The only method with three reply outcomes (SUCCESS, NOT_REGISTER, API_FAIL) besides the two
     * error statuses.
     */
    public LiveData<DataSource<AuthResponse>> verifyPhoneNumber(VerifyPhoneNumberRequest request) {
        MutableLiveData<DataSource<AuthResponse>> liveData = new SingleLiveEvent<>();
        disposable.add(authService.verifyPhoneNumber(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authResponse -> {
                            DataSource<AuthResponse> dataSource;
                            // Success here depends on state 100 alone, and the result is stored as
                            // the logged-in user exactly as received.
                            if (authResponse.getState() == 100) {
                                appPreferences.setLoggedInUser(authResponse.getResult());
                                dataSource = new DataSource<>(DataSource.Status.SUCCESS,
                                        authResponse, authResponse.getMessage());
                            } else if (authResponse.getState() == 109) {
                                dataSource = new DataSource<>(DataSource.Status.NOT_REGISTER,
                                        null, authResponse.getMessage());
                            } else {
                                dataSource = new DataSource<>(DataSource.Status.API_FAIL,
                                        null, authResponse.getMessage());
                            }
                            liveData.postValue(dataSource);
                        },
                        throwable -> {
                            if (throwable instanceof UnknownHostException) {
                                liveData.postValue(new DataSource<>(DataSource.Status.NO_INTERNET, null, "No Internet"));
                            } else {
                                liveData.postValue(new DataSource<>(DataSource.Status.ERROR,
                                        null, throwable.getMessage()));
                            }
                        }));

        return liveData;
    }
}
