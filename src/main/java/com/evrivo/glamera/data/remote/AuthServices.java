/*
 * Declares Retrofit POST endpoints for accounts: sign-up, sign-in, phone verification and code
 * resend, profile read and edit, password set and reset, logout, device-token push and account
 * deletion. Each call serializes its request object as the JSON body and returns an RxJava Single
 * with the parsed reply. The interface holds no state and imposes no call order, so any
 * sequencing, such as between the sign-up steps, is up to the callers.
 */
package com.evrivo.glamera.data.remote;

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

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthServices {

    @POST("v2/Account/GlameraSetAccountInfo")
    Single<AuthResponse> signUpSecondStep(@Body SignUpSecondStepRequest signUpSecondStepRequest);

    /**
     * addOrGet, createAccount and signUpFirstStep all take a SignUpRequest body but post to
     * different paths. Only createAccount and signUpFirstStep parse the reply as an AuthResponse.
     */
    @POST("v2/account/addorget")
    Single<BaseResponse> addOrGet(@Body SignUpRequest signUpRequest);

    @POST("v2/Account/Create")
    Single<AuthResponse> createAccount(@Body SignUpRequest signUpRequest);

    /**
     * The only method here that sends a header: Retrofit converts appId to its decimal string and
     * sends it as the AppId header alongside the body.
     */
    @POST("Account/Auth")
    Single<AuthResponse> signIn(@Body SignInRequest signInRequest, @Header("AppId") int appId);

    @POST("v2/account/VerifyPhoneNumber")
    Single<AuthResponse> verifyPhoneNumber(@Body VerifyPhoneNumberRequest verifyPhoneNumberRequest);

    @POST("Account/EditClientProfile")
    Single<BaseResponse> editProfile(@Body EditProfileRequest editProfileRequest);

    /**
     * Posts to the same path as pushDeviceToken; the two methods differ only in their request body
     * type.
     */
    @POST("GalemeraUsersToken/UpdateLoginStatus")
    Single<BaseResponse> logOut(@Body LogOutRequest logOutRequest);

    @POST("v2/client/GlameraClientProfile")
    Single<ProfileResponse> getProfile(@Body GetProfileRequest getProfileRequest);

    /**
     * changePassword is under the v2 prefix and parses an AuthResponse, while resetPassword posts
     * to a separate unversioned path and gets only a BaseResponse.
     */
    @POST("v2/Account/SetPassword")
    Single<AuthResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("Account/GlameraForceChangePassword")
    Single<BaseResponse> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    @POST("GalemeraUsersToken/UpdateLoginStatus")
    Single<BaseResponse> pushDeviceToken(@Body PushDeviceTokenRequest pushDeviceTokenRequest);

    @POST("v2/Account/RegisterGlameraUser")
    Single<AuthResponse> signUpFirstStep(@Body SignUpRequest signUpRequest);

    @POST("v2/Account/ResendVerifyCode")
    Single<BaseResponse> resendVerificationCode(@Body ResendVerificationCodeRequest resendVerificationCodeRequest);

    /**
     * Takes a plain BaseRequest body, the same type that several lookup calls in the other
     * interfaces use.
     */
    @POST("UserAndBranchHandleForMobile/DeleteMyAccount")
    Single<BaseResponse> deleteMyAccount(@Body BaseRequest deleteMyAccountRequest);
}
