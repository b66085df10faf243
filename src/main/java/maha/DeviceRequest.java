package maha;

/**
 * A device change: the agent's login and the new device's serial and model.
 */
public class DeviceRequest {
    private String userId, password, serialNo, modelNo;

    public void setUserId(String userId) { this.userId = userId; }
    public void setPassword(String password) { this.password = password; }
    public void setSerialNo(String serialNo) { this.serialNo = serialNo; }
    public void setModelNo(String modelNo) { this.modelNo = modelNo; }
}
