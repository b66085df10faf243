package maha;

/** One entry of requestOtp's and resendOtp's reply. */
public class OtpResendResponse {
    private String statusCode, message;

    public String getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
}
