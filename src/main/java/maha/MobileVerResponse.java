package maha;

/** One entry of verifyMobile's reply: status, message and, for a known customer, name and PID options. */
public class MobileVerResponse {
    private String statusCode, message, customerName, mantraData, morphoData, secuGenData;

    public String getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public String getCustomerName() { return customerName; }
    public String getMantraData() { return mantraData; }
    public String getMorphoData() { return morphoData; }
    public String getSecuGenData() { return secuGenData; }
}
