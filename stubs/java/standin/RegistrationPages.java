/*
 * Pages of the backend stand-in (a stand-in for the app's web backend) for sign-up, the device
 * token and the patient profile.
 */
package standin;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class RegistrationPages {

    private RegistrationPages() {
    }

    static void register() {
        StandIn.PAGES.put("setregisteruserandriod.aspx", RegistrationPages::registerUser);
        StandIn.PAGES.put("setusertoken.aspx", RegistrationPages::setUserToken);
        StandIn.PAGES.put("getpatientproperty.aspx", RegistrationPages::getPatientProperty);
        StandIn.PAGES.put("setpatientproperty.aspx", RegistrationPages::setPatientProperty);
        StandIn.PAGES.put("setpatientpropertyphoto.aspx", RegistrationPages::setPatientPropertyPhoto);
    }

    /** mode=new sends an SMS code (printed) and answers the user's GUID; mode=check checks the code. */
    private static Object registerUser(StandIn.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        String phone = r.get("ph");
        if (r.get("mode").equals("new")) {
            if (phone.isEmpty()) {
                out.put("Status", "error");
                out.put("giud", "");
                return out;
            }
            State.User u = State.userByPhone(phone);
            if (u == null) {
                u = State.user(State.newGuid());
                u.phone = phone;
            }
            u.name = r.get("fn");
            u.man = !r.get("sex").equals("0");
            if (!r.get("em").isEmpty())
                u.email = r.get("em");
            String code = String.format(Locale.ROOT, "%04d", State.random.nextInt(10000));
            State.codes.put(phone, code);
            System.out.println("[standin] SMS to " + phone + ": code " + code);
            out.put("Status", "ok");
            out.put("giud", u.guid);
        } else if (r.get("mode").equals("check")) {
            boolean right = !phone.isEmpty() && r.get("code").equals(State.codes.get(phone));
            if (right) {
                State.codes.remove(phone);
                State.currentUser = State.userByPhone(phone).guid;
            }
            out.put("Status", right ? "true" : "false");
        } else {
            out.put("Status", "error");
        }
        return out;
    }

    private static Object setUserToken(StandIn.Req r) {
        State.User u = State.user(r.get("ugid"));
        u.token = r.params.get("token");
        u.device = r.get("dvcp");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Resualt", true);
        return out;
    }

    private static Object getPatientProperty(StandIn.Req r) {
        State.User u = State.user(r.get("uguid"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ufname", u.name);
        out.put("umphone", u.phone);
        out.put("uemail", u.email);
        out.put("uaddress", u.address);
        out.put("usummery", u.summary);
        out.put("uPicture", u.picture);
        out.put("uNationalCode", u.nationalCode);
        out.put("sexuality", u.man);
        return out;
    }

    private static Object setPatientProperty(StandIn.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        String guid = r.get("uguid");
        if (guid.isEmpty() || !State.users.containsKey(guid)) {
            out.put("Resualt", false);
            out.put("Comment", "unknown user");
            return out;
        }
        State.User u = State.users.get(guid);
        u.name = r.get("ufname");
        u.email = r.get("uemail");
        u.address = r.get("uaddress");
        u.summary = r.get("usummery");
        u.man = r.get("sexuality").equals("1");
        out.put("Resualt", true);
        out.put("Comment", "");
        return out;
    }

    /** file is a Base64 JPEG; it becomes the user's picture. */
    private static Object setPatientPropertyPhoto(StandIn.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        String guid = r.get("uguid");
        byte[] jpeg;
        try {
            jpeg = Base64.getMimeDecoder().decode(r.get("file"));
        } catch (IllegalArgumentException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length == 0 || !State.users.containsKey(guid)) {
            out.put("Resualt", false);
            return out;
        }
        State.users.get(guid).picture = State.keep(new StandIn.Upload("profile.jpg", "image/jpeg", jpeg), "jpg");
        out.put("Resualt", true);
        return out;
    }
}
