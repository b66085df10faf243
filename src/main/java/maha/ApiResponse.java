package maha;

/**
 * One entry of the server's reply to a device change.
 */
public class ApiResponse {
    private String statusCode;
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
