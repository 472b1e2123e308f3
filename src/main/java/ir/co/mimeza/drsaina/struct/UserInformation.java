/*
 * Holds the signed-in user's identity and contact details as plain fields that are changed only
 * through setters, with no checks and no derived values.
 */
package ir.co.mimeza.drsaina.struct;

/**
 * The signed-in user. userGuid is null until the user has registered or logged in.
 */
public class UserInformation {
    private String userGuid;
    private String userGUIDConsulation;
    private String name;
    private String phone;
    /**
     * False until setPaymentConsulation is called.
     */
    private boolean paymentConsulation;

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public void setUserGUIDConsulation(String userGUIDConsulation) {
        this.userGUIDConsulation = userGUIDConsulation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPaymentConsulation(boolean paymentConsulation) {
        this.paymentConsulation = paymentConsulation;
    }
}
