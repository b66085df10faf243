/*
 * Body of verifyMobile. Gson writes these private fields under their Java names, so renaming a
 * field changes the JSON key.
 */
package maha;

/** Body of verifyMobile. */
public class MobileVerRequest {
    private String agentId, mobileNumber, userId, clientId;

    public void setAgentId(String agentId) { this.agentId = agentId; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
}
