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

import qc.p_2;

import uf.a;
import uf.i_2;
import uf.o_2;

/**
 * Path strings keep the server's own spelling, such as "Galemera" and the mixed-case
 * "v2/account/...". Correcting the spelling would change the route.
 */
public interface AuthServices {

    @o_2("v2/Account/GlameraSetAccountInfo")
    p_2<AuthResponse> signUpSecondStep(@a SignUpSecondStepRequest signUpSecondStepRequest);

    @o_2("v2/account/addorget")
    p_2<BaseResponse> addOrGet(@a SignUpRequest signUpRequest);

    @o_2("v2/Account/Create")
    p_2<AuthResponse> createAccount(@a SignUpRequest signUpRequest);

    /**
     * This is the only call here that passes a value besides the request object, the appId
     * labelled "AppId". Its path has no "v2/" prefix.
     */
    @o_2("Account/Auth")
    p_2<AuthResponse> signIn(@a SignInRequest signInRequest, @i_2("AppId") int appId);

    @o_2("v2/account/VerifyPhoneNumber")
    p_2<AuthResponse> verifyPhoneNumber(@a VerifyPhoneNumberRequest verifyPhoneNumberRequest);

    @o_2("Account/EditClientProfile")
    p_2<BaseResponse> editProfile(@a EditProfileRequest editProfileRequest);

    /**
     * Uses the same path as pushDeviceToken. The request class alone decides what the server does.
     */
    @o_2("GalemeraUsersToken/UpdateLoginStatus")
    p_2<BaseResponse> logOut(@a LogOutRequest logOutRequest);

    @o_2("v2/client/GlameraClientProfile")
    p_2<ProfileResponse> getProfile(@a GetProfileRequest getProfileRequest);

    @o_2("v2/Account/SetPassword")
    p_2<AuthResponse> changePassword(@a ChangePasswordRequest changePasswordRequest);

    @o_2("Account/GlameraForceChangePassword")
    p_2<BaseResponse> resetPassword(@a ResetPasswordRequest resetPasswordRequest);

    /**
     * Shares its path with logOut, so renaming either route affects both calls.
     */
    @o_2("GalemeraUsersToken/UpdateLoginStatus")
    p_2<BaseResponse> pushDeviceToken(@a PushDeviceTokenRequest pushDeviceTokenRequest);

    /**
     * Sign-up has two steps: this call first, then signUpSecondStep. createAccount and addOrGet
     * take the same request type through other routes.
     */
    @o_2("v2/Account/RegisterGlameraUser")
    p_2<AuthResponse> signUpFirstStep(@a SignUpRequest signUpRequest);

    @o_2("v2/Account/ResendVerifyCode")
    p_2<BaseResponse> resendVerificationCode(@a ResendVerificationCodeRequest resendVerificationCodeRequest);

    @o_2("UserAndBranchHandleForMobile/DeleteMyAccount")
    p_2<BaseResponse> deleteMyAccount(@a BaseRequest deleteMyAccountRequest);
}
