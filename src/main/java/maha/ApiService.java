/*
 * Declares the AEPS server's Retrofit calls. Each method pairs a relative path with a request body
 * and a reply type. The mobile, OTP and device steps reply with lists of status entries, while the
 * two transaction posts return raw bodies.
 */
package maha;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The AEPS server's calls; paths are relative to the base URL the screen passes to ApiClient.
 */
public interface ApiService {
    @GET("GetBankList")
    Call<ArrayList<Bank>> getBankList();

    @POST("VerifyMobile")
    Call<ArrayList<MobileVerResponse>> verifyMobile(@Body MobileVerRequest request);

    @POST("RequestOtp")
    Call<ArrayList<OtpResendResponse>> requestOtp(@Body OtpResendRequest request);

    @POST("VerifyOtp")
    Call<ArrayList<OtpVerifyResponse>> verifyOtp(@Body OtpVerifyRequest request);

    @POST("ResendOtp")
    Call<ArrayList<OtpResendResponse>> resendOtp(@Body OtpResendRequest request);

    /**
     * Raw ResponseBody, so the caller reads and parses the reply itself.
     */
    @POST("Transaction")
    Call<ResponseBody> postTransaction(@Body TransactionRequest request);

    @POST("AepsTransaction")
    Call<ResponseBody> submitAeps(@Body AepsRequest request);

    @POST("ChangeDevice")
    Call<ArrayList<ApiResponse>> changeDevice(@Body DeviceRequest request);
}
