/*
 * Holds one lazily created shared instance that stores the current user and a version flag.
 * Screens read the user through getInstance().getUser(). Login state requires a stored user with a
 * non-null GUID, and logout clears the user.
 */
package ir.co.mimeza.drsaina;

import ir.co.mimeza.drsaina.struct.UserInformation;

public class Controll {
    private static Controll instance = null;
    private UserInformation user;
    /**
     * Stays true until setSecondaryVersion changes it.
     */
    private boolean isSecondaryVersion = true;

    private Controll() {

    }

    public static Controll getInstance() {

        if (instance == null) {
            instance = new Controll();
        }
        return instance;
    }

    /**
     * This never returns null and creates an empty user, with no GUID, when none is set.
     */
    public UserInformation getUser() {
        if (user == null)
            user = new UserInformation();
        return user;
    }

    public void setUser(UserInformation user) {
        this.user = user;
    }

    public void userLogout() {
        this.user = null;
    }

    public boolean userIsLogin() {
        // Calling getUser creates an empty user, so after that call only the GUID check decides
        // the result, and an empty user counts as logged out.
        if (this.user == null || this.user.getUserGuid() == null)
            return false;
        else
            return true;
    }

    public boolean isSecondaryVersion() {
        return isSecondaryVersion;
    }

    public void setSecondaryVersion(boolean secondaryVersion) {
        isSecondaryVersion = secondaryVersion;
    }

    // True only for the secondary version when count is zero
    public boolean isOpenToWeb(int count) {
        if (isSecondaryVersion && count == 0)
            return true;
        else if (isSecondaryVersion)
            return false;
        else
            return false;
    }

}
