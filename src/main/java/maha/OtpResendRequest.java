/*
 * Shared body of requestOtp and resendOtp. Default Gson omits null fields, so any field left unset
 * is absent from the JSON.
 */
package maha;

/** Body of requestOtp (registration) and resendOtp. */
public class OtpResendRequest {
    private String agentId, mobileNumber, userId, clientId, password, token;

    public void setAgentId(String agentId) { this.agentId = agentId; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public void setPassword(String password) { this.password = password; }
    public void setToken(String token) { this.token = token; }
}
