/*
 * Carries a user-list report reply: a list of user rows plus a status text and a message, each
 * held in a plain field with a getter and setter and no checks.
 */
package com.melvevia.Rechargebacknpayy.UserList.dto;

import java.util.ArrayList;

public class UserListReportResponse {

    private ArrayList<UserListStatus> UserList;

    private String RESPONSESTATUS;

    private String message;

    /**
     * Hands back the stored list itself, so a caller's edits change this reply's list.
     */
    public ArrayList<UserListStatus> getUserList() {
        return UserList;
    }

    public void setUserList(ArrayList<UserListStatus> userList) {
        this.UserList = userList;
    }

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
