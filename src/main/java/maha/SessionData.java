/*
 * Holds one process-wide agent session as a singleton. The host app fills it through the setters,
 * and every screen reads it back through the getters. Nothing here validates, defaults or clears a
 * value: a field never set reads as null, and a set value stays until it is overwritten or the
 * process ends.
 */
package maha;

/**
 * Agent session that the host app fills before it starts a screen; the screens read it.
 */
public class SessionData {
    /**
     * Created once at class load, so every getInstance call returns this same object and all
     * screens share its fields.
     */
    private static final SessionData INSTANCE = new SessionData();

    /**
     * Plain strings with no defaults; agentId, userId, clientId, password and token are the values
     * the request bodies ask for.
     */
    private String agentId, agentCode, agentPin, userId, clientId, password, token, logoUrl;
    private String outletId, terminalId, role, shopId;

    public static SessionData getInstance() {
        return INSTANCE;
    }

    public String getAgentId() { return agentId; }
    public void setAgentId(String agentId) { this.agentId = agentId; }
    public String getAgentCode() { return agentCode; }
    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }
    public String getAgentPin() { return agentPin; }
    public void setAgentPin(String agentPin) { this.agentPin = agentPin; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getLogoUrl() { return logoUrl; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    public String getOutletId() { return outletId; }
    public void setOutletId(String outletId) { this.outletId = outletId; }
    public String getTerminalId() { return terminalId; }
    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public String getShopId() { return shopId; }
    public void setShopId(String shopId) { this.shopId = shopId; }
}
