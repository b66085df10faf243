/*
 * Holds one user row for the report: a first column, a name, a mobile number and a balance, all
 * kept as strings with plain accessors.
 */
package com.melvevia.Rechargebacknpayy.UserList.dto;

public class UserListStatus {

    private String Column1;
    private String Name;
    private String mobileno;
    /**
     * The balance is text, not a number, so it is shown as given and never parsed or summed here.
     */
    private String balance_amount;

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String Column1) {
        this.Column1 = Column1;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }
}
