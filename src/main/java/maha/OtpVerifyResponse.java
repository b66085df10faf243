package maha;

/** One entry of verifyOtp's reply: as MobileVerResponse for the newly registered customer. */
public class OtpVerifyResponse extends MobileVerResponse {
}
