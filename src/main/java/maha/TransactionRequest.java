/*
 * Request body for a balance inquiry, filled field by field through setters and serialized by Gson
 * under the Java field names. It joins session values, the customer's number and Aadhaar entry,
 * the chosen bank and the captured PID fields into one flat JSON object. It has no getters, so it
 * is only written, never read back.
 */
package maha;

/**
 * A balance inquiry as BalanceInquiryActivity posts it: the agent, the customer, the bank and
 * the captured PID block.
 */
public class TransactionRequest {
    /**
     * Several names match AepsResponse fields that CaptureHelper fills from PID XML, such as dpId,
     * rdsId, rdsVer, mcCode, ciCode, skey, hmac, pidDataType and pidInfo.
     */
    private String userId, password, bankIin, sessionKey, deviceCode, dpId, pidDataType, ciCode;
    private String hmac, rdsId, dcCode, rdsVer, mcCode, timestamp, pidInfo, skey, agentCode;
    /**
     * Every field is a String, including bankIin although Bank holds its IIN as an Integer, so the
     * caller converts it before setting.
     */
    private String ipAddress, aadharNumber, outletId, mobileNumber, bankName;

    public void setUserId(String userId) { this.userId = userId; }
    public void setPassword(String password) { this.password = password; }
    public void setBankIin(String bankIin) { this.bankIin = bankIin; }
    public void setSessionKey(String sessionKey) { this.sessionKey = sessionKey; }
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }
    public void setDpId(String dpId) { this.dpId = dpId; }
    public void setPidDataType(String pidDataType) { this.pidDataType = pidDataType; }
    public void setCiCode(String ciCode) { this.ciCode = ciCode; }
    public void setHmac(String hmac) { this.hmac = hmac; }
    public void setRdsId(String rdsId) { this.rdsId = rdsId; }
    public void setDcCode(String dcCode) { this.dcCode = dcCode; }
    public void setRdsVer(String rdsVer) { this.rdsVer = rdsVer; }
    public void setMcCode(String mcCode) { this.mcCode = mcCode; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setPidInfo(String pidInfo) { this.pidInfo = pidInfo; }
    public void setSkey(String skey) { this.skey = skey; }
    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public void setAadharNumber(String aadharNumber) { this.aadharNumber = aadharNumber; }
    public void setOutletId(String outletId) { this.outletId = outletId; }
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public void setBankName(String bankName) { this.bankName = bankName; }
}
