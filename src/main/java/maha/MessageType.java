package maha;

/**
 * Message kinds for DialogHelper.showMessage and the result codes/messages the screens hand back
 * to the host app.
 */
public class MessageType {
    public static final int ERROR = 0;
    public static final int SUCCESS = 1;

    public static final String SUCCESS_STATUS_CODE = "001";
    public static final String SUCCESS_MESSAGE = "Transaction Successful";
    public static final String CANCEL_STATUS_CODE = "999";
    public static final String CANCEL_MESSAGE = "Transaction Cancelled By User";
    public static final String BANK_SELECTION_CANCELLED = "Bank Selection Cancelled";
}
