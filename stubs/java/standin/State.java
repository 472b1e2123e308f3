/*
 * The in-memory state of the backend stand-in (a stand-in for the app's web backend): users,
 * questions and their messages, contact comments and their replies, visits and uploaded files.
 * The public static methods are the hooks tests use for what the other side (doctors, staff,
 * billing) would do; each takes the State lock, as every page does.
 */
package standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class State {

    public static class User {
        public String guid;
        public String phone = "";
        public String name = "";
        public String email = "";
        public String address = "";
        public String summary = "";
        public String picture = StandIn.BASE + "/images/user.png";
        public String nationalCode = "";
        public boolean man = true;
        /** Questions the user may still ask in the app (billing; only tests add to it). */
        public int paymentCredit;
        public String token;
        public String device;
    }

    public static class Message {
        public int id;
        public String content = "";
        /** "user" or "doctor". */
        public String from;
        /** "text", "image" or "sound". */
        public String type = "text";
        public String file = "";
        public String date;
        /** For a doctor's message: whether the user has fetched it. */
        public boolean seen;
    }

    public static class Question {
        public String guid;
        public String user;
        public String doctor;
        public String type = "text";
        public String date;
        /** Billing: false until a test marks it paid. */
        public boolean paid;
        public boolean closed;
        public int rate = -1;
        public String rateComment = "";
        /** Oldest first. */
        public final List<Message> messages = new ArrayList<>();
    }

    public static class Reply {
        public String text;
        public String date;
        public boolean admin;
        /** "edit" (text) or "file" (text is then the audio URL). */
        public String type = "edit";
    }

    public static class Comment {
        public int cid;
        public String cGid;
        public String user;
        public String phone;
        public String name;
        public String center;
        public String centerGuid;
        public String text;
        public String type;
        public String file = "";
        public String date;
        public String time;
        public final List<Reply> replies = new ArrayList<>();
    }

    public static class Visit {
        public int id;
        public int serial;
        public String user;
        /** The office (matab) GUID, Dg of the booking list. */
        public String office;
        /** Gregorian date as the slot gave it (yyyy-MM-dd), time, Persian date. */
        public String date;
        public String time;
        public String fa;
        public String name;
        public String phone;
        public String nationalCode;
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    /** Phone -> last SMS code sent. */
    public static final Map<String, String> codes = new HashMap<>();
    /** Guid of the user who last registered or confirmed: the answer to a null or unknown GUID. */
    public static String currentUser;
    /** Newest last. */
    public static final List<Question> questions = new ArrayList<>();
    public static final List<Comment> comments = new ArrayList<>();
    public static final List<Visit> visits = new ArrayList<>();
    /** Path -> file, for the files uploaded to the stand-in. */
    public static final Map<String, StandIn.Upload> uploads = new HashMap<>();
    /** Page name (lower case) -> how many of its next calls answer HTTP 500. */
    public static final Map<String, Integer> failures = new HashMap<>();
    static int nextId = 1;
    static final Random random = new Random();

    private State() {
    }

    /** Clears everything the app or a test made; the reference data stays. */
    public static synchronized void reset() {
        users.clear();
        codes.clear();
        currentUser = null;
        questions.clear();
        comments.clear();
        visits.clear();
        uploads.clear();
        failures.clear();
    }

    /** Makes the next call of a page (its name, e.g. "GetDrugsList.aspx") answer HTTP 500. */
    public static synchronized void failNext(String page) {
        String key = page.toLowerCase(Locale.ROOT);
        Integer n = failures.get(key);
        failures.put(key, n == null ? 1 : n + 1);
    }

    static boolean takeFailure(String page) {
        Integer n = failures.get(page);
        if (n == null)
            return false;
        if (n <= 1)
            failures.remove(page);
        else
            failures.put(page, n - 1);
        return true;
    }

    /** The SMS code last sent to a phone (as the app sends it, 0-prefixed), or null. */
    public static synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** Adds (or returns) a user as if registered and confirmed, and makes it the current user. */
    public static synchronized User addUser(String guid, String phone, String name, boolean man) {
        User u = user(guid);
        u.phone = phone;
        u.name = name;
        u.man = man;
        currentUser = u.guid;
        return u;
    }

    /** Gives a user credit for paid questions, which the consultation gate counts. */
    public static synchronized void addPaymentCredit(String userGuid, int n) {
        user(userGuid).paymentCredit += n;
    }

    /** Marks a question paid, as the payment site would after a payment. */
    public static synchronized void markPaid(String questionGuid) {
        question(questionGuid).paid = true;
    }

    /** Adds a doctor's text answer to a question; returns its message id. */
    public static synchronized int addDoctorAnswer(String questionGuid, String text) {
        Message m = addMessage(question(questionGuid), "doctor", "text", text, "");
        return m.id;
    }

    /** Closes a question, as the doctor would. */
    public static synchronized void closeQuestion(String questionGuid) {
        question(questionGuid).closed = true;
    }

    /** Adds a staff reply to a contact comment, found by its cGid or its cid. */
    public static synchronized void addStaffReply(String commentGuidOrId, String text) {
        Comment c = comment(commentGuidOrId);
        Reply r = new Reply();
        r.text = text;
        r.date = StandIn.persianDate(Calendar.getInstance(), "/");
        r.admin = true;
        c.replies.add(r);
    }

    /** The newest question, or null. */
    public static synchronized Question lastQuestion() {
        return questions.isEmpty() ? null : questions.get(questions.size() - 1);
    }

    /** The newest contact comment, or null. */
    public static synchronized Comment lastComment() {
        return comments.isEmpty() ? null : comments.get(comments.size() - 1);
    }

    // ---- used by the pages (callers hold the lock) ----

    static String newGuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The user with this GUID. A GUID the stand-in has not seen is taken as a user of the app (made
     * on the spot); an empty or "null" GUID (frozen in GeneralUrl before sign-up) means the current
     * user.
     */
    static User user(String guid) {
        if (guid == null || guid.trim().isEmpty() || guid.equals("null")) {
            if (currentUser != null)
                return users.get(currentUser);
            guid = newGuid();
            currentUser = guid;
        }
        User u = users.get(guid);
        if (u == null) {
            u = new User();
            u.guid = guid;
            users.put(guid, u);
        }
        return u;
    }

    static User userByPhone(String phone) {
        for (User u : users.values())
            if (u.phone.equals(phone))
                return u;
        return null;
    }

    static Question question(String guid) {
        for (Question q : questions)
            if (q.guid.equals(guid))
                return q;
        throw new IllegalArgumentException("no question " + guid);
    }

    static Question findQuestion(String guid) {
        for (Question q : questions)
            if (q.guid.equals(guid))
                return q;
        return null;
    }

    static Message addMessage(Question q, String from, String type, String content, String file) {
        Message m = new Message();
        m.id = nextId++;
        m.from = from;
        m.type = type;
        m.content = content;
        m.file = file;
        Calendar now = Calendar.getInstance();
        m.date = StandIn.persianDate(now, "-") + " " + StandIn.time(now);
        q.messages.add(m);
        return m;
    }

    static Comment comment(String guidOrId) {
        for (Comment c : comments)
            if (c.cGid.equals(guidOrId) || String.valueOf(c.cid).equals(guidOrId))
                return c;
        throw new IllegalArgumentException("no comment " + guidOrId);
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    static String keep(StandIn.Upload file, String extension) {
        String path = "/Upload/standin/" + (nextId++) + "." + extension;
        uploads.put(path, file);
        return StandIn.BASE + path;
    }
}
