package maha;

/**
 * A bank of the AEPS server's bank list; the list shows and filters it by its name.
 */
public class Bank {
    private String bankName;
    private Integer iin;

    public String getBankName() {
        return bankName;
    }

    public Integer getIin() {
        return iin;
    }

    @Override
    public String toString() {
        return bankName;
    }
}
