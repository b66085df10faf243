package maha;

/** Body of verifyOtp: the OTP sent to the number and the name to register under. */
public class OtpVerifyRequest {
    private String agentId, mobileNumber, password, token, customerName, otp;

    public void setAgentId(String agentId) { this.agentId = agentId; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public void setPassword(String password) { this.password = password; }
    public void setToken(String token) { this.token = token; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public void setOtp(String otp) { this.otp = otp; }
}
