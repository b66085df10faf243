/*
 * Flat holder for one withdrawal request, filled through one setter per field. It has no getters,
 * so values leave the object only through reflection-based serialisation such as Gson. Every field
 * is a String, amounts and identifiers included, and any field that is never set stays null.
 */
package maha;

/**
 * A cash withdrawal as CashWithdrawActivity posts it: the agent, the customer, the bank, the
 * amount and the captured PID block under the device* names.
 */
public class AepsRequest {
    private String agentId, agentPin, terminalId, bankIin, deviceSerial, deviceModel, deviceVersion;
    /**
     * The device fields hold captured values as text exactly as set. Nothing here checks that they
     * come from the same capture.
     */
    private String deviceMake, deviceCode, deviceId, deviceStatus, deviceKey, deviceSession;
    private String deviceTime, deviceCertificate, deviceHash, deviceLabel, role, ipAddress, shopId;
    private String aadharNumber, amount, accountNumber, mobile, customerName;

    /**
     * Each setter only assigns, so calling one twice keeps the last value.
     */
    public void setAgentId(String agentId) { this.agentId = agentId; }
    public void setAgentPin(String agentPin) { this.agentPin = agentPin; }
    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }
    public void setBankIin(String bankIin) { this.bankIin = bankIin; }
    public void setDeviceSerial(String deviceSerial) { this.deviceSerial = deviceSerial; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public void setDeviceVersion(String deviceVersion) { this.deviceVersion = deviceVersion; }
    public void setDeviceMake(String deviceMake) { this.deviceMake = deviceMake; }
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setDeviceStatus(String deviceStatus) { this.deviceStatus = deviceStatus; }
    public void setDeviceKey(String deviceKey) { this.deviceKey = deviceKey; }
    public void setDeviceSession(String deviceSession) { this.deviceSession = deviceSession; }
    public void setDeviceTime(String deviceTime) { this.deviceTime = deviceTime; }
    public void setDeviceCertificate(String deviceCertificate) { this.deviceCertificate = deviceCertificate; }
    public void setDeviceHash(String deviceHash) { this.deviceHash = deviceHash; }
    public void setDeviceLabel(String deviceLabel) { this.deviceLabel = deviceLabel; }
    public void setRole(String role) { this.role = role; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public void setShopId(String shopId) { this.shopId = shopId; }
    /**
     * The Aadhaar number is plain text with no length or digit check.
     */
    public void setAadharNumber(String aadharNumber) { this.aadharNumber = aadharNumber; }
    /**
     * The amount is text: "500" is stored as given, with no check that it is numeric or positive.
     */
    public void setAmount(String amount) { this.amount = amount; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
}
