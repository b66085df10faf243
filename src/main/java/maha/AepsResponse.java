package maha;

/**
 * What CaptureHelper reads from an RD service's DEVICE_INFO or PID_DATA XML.
 */
public class AepsResponse {
    String errorCode = "", errorMessage = "", dpId = "", rdsId = "", rdsVer = "", deviceCode = "";
    String deviceModel = "", deviceSerial = "", mcCode = "", ciCode = "", skey = "", hmac = "";
    String pidDataType = "", pidInfo = "", timestamp = "";

    /** Resp errCode of the PID (0 = captured); CaptureHelper.DEVICE_READY for a read device info. */
    public String getErrorCode() { return errorCode; }
    /** Resp errInfo. */
    public String getErrorMessage() { return errorMessage; }
    /** DeviceInfo dpId (device provider). */
    public String getDpId() { return dpId; }
    public String getRdsId() { return rdsId; }
    public String getRdsVer() { return rdsVer; }
    /** DeviceInfo dc (unique device code). */
    public String getDeviceCode() { return deviceCode; }
    /** DeviceInfo mi (model id). */
    public String getDeviceModel() { return deviceModel; }
    /** additional_info Param srno. */
    public String getDeviceSerial() { return deviceSerial; }
    /** DeviceInfo mc (device certificate). */
    public String getMcCode() { return mcCode; }
    /** Skey ci (certificate identifier). */
    public String getCiCode() { return ciCode; }
    /** Skey text (encrypted session key). */
    public String getSkey() { return skey; }
    public String getHmac() { return hmac; }
    /** Data type (X or P). */
    public String getPidDataType() { return pidDataType; }
    /** Data text (encrypted PID block). */
    public String getPidInfo() { return pidInfo; }
    /** When the PID was read. */
    public String getTimestamp() { return timestamp; }
}
