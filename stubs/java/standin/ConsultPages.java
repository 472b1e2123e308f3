/*
 * Pages of the backend stand-in (a stand-in for the app's web backend) for online consultation:
 * doctors, their plans, the user's questions and their chat. Payment is billing:
 * questions stay unpaid unless a test marks them paid (State.markPaid, State.addPaymentCredit).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ConsultPages {

    private ConsultPages() {
    }

    static void register() {
        StandIn.PAGES.put("getdoctergroups.aspx", r -> StandIn.rows("consultGroups"));
        StandIn.PAGES.put("getdocterprofilelistbyparameters.aspx", ConsultPages::doctors);
        StandIn.PAGES.put("getanswerquestionsactiveordeactive.aspx", ConsultPages::paymentCount);
        StandIn.PAGES.put("getdocterprofile.aspx", ConsultPages::profile);
        StandIn.PAGES.put("getquestionsaskedfromdoctor.aspx", ConsultPages::questions);
        StandIn.PAGES.put("setdeletequestion.aspx", ConsultPages::deleteQuestion);
        StandIn.PAGES.put("setquestionv2.aspx", ConsultPages::newQuestion);
        StandIn.PAGES.put("setreplyv2.aspx", ConsultPages::reply);
        StandIn.PAGES.put("getquestionrate.aspx", ConsultPages::questionState);
        StandIn.PAGES.put("getanswerquestionsv2.aspx", ConsultPages::messages);
        StandIn.PAGES.put("getdocterplans.aspx", r -> {
            JsonObject d = doctor(r.get("dguid"));
            return d == null ? new JsonArray() : d.getAsJsonArray("plans");
        });
        StandIn.PAGES.put("setquestionrate.aspx", ConsultPages::rate);
    }

    /** The consultation doctor with this GUID (Dg), or null. */
    static JsonObject doctor(String guid) {
        for (JsonElement e : StandIn.rows("consultDoctors"))
            if (e.getAsJsonObject().get("Dg").getAsString().equals(guid))
                return e.getAsJsonObject();
        return null;
    }

    /** The doctor's question count: the reference count plus the questions asked here. */
    private static int questionCount(JsonObject d) {
        int n = d.get("Dcq").getAsInt();
        for (State.Question q : State.questions)
            if (q.doctor.equals(d.get("Dg").getAsString()))
                n++;
        return n;
    }

    private static Object doctors(StandIn.Req r) {
        String search = r.get("strsrch").trim();
        String group = r.get("cid");
        JsonArray found = new JsonArray();
        for (JsonElement e : StandIn.rows("consultDoctors")) {
            JsonObject d = e.getAsJsonObject();
            if (!group.isEmpty() && !group.equals("-1") && !d.get("Cid").getAsString().equals(group))
                continue;
            if (!search.isEmpty() && !d.get("Dn").getAsString().contains(search) && !d.get("Drs").getAsString().contains(search))
                continue;
            JsonObject row = HealthBankPages.pick(d, "Dg", "Dn", "Drs", "Did", "DScr", "Dp", "Dst");
            row.addProperty("Dcq", questionCount(d));
            found.add(row);
        }
        return StandIn.page(found, r.getInt("skip", 0), r.getInt("take", 15));
    }

    /** How many questions the user has paid for (billing: only tests add any). */
    private static Object paymentCount(StandIn.Req r) {
        State.User u = State.user(r.get("ugi"));
        int n = u.paymentCredit;
        for (State.Question q : State.questions)
            if (q.user.equals(u.guid) && q.paid)
                n++;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("questionPaymentcount", n);
        return out;
    }

    private static Object profile(StandIn.Req r) {
        JsonObject d = doctor(r.get("dguid"));
        if (d == null)
            return StandIn.notFound();
        JsonObject out = new JsonObject();
        out.add("Dn", d.get("Dn"));
        out.add("Ds", d.get("Drs"));
        out.add("Dph", d.get("Dp"));
        out.add("Dpc", d.get("Dpc"));
        out.add("Dsc", d.get("DScr"));
        out.add("Dst", d.get("Dst"));
        out.addProperty("Dcq", String.valueOf(questionCount(d)));
        out.add("Dvi", d.get("Dvi"));
        return out;
    }

    /** The user's questions (all, or to one doctor), newest first. */
    private static Object questions(StandIn.Req r) {
        String user = State.user(r.get("ugi")).guid;
        String doctor = r.get("dguid");
        List<Object> found = new ArrayList<>();
        for (int i = State.questions.size() - 1; i >= 0; i--) {
            State.Question q = State.questions.get(i);
            if (!q.user.equals(user) || !(doctor.equals("AllDoctors") || doctor.isEmpty() || doctor.equals(q.doctor)))
                continue;
            JsonObject d = doctor(q.doctor);
            int unread = 0;
            for (State.Message m : q.messages)
                if (m.from.equals("doctor") && !m.seen)
                    unread++;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Guid", q.guid);
            row.put("Txt", q.messages.isEmpty() ? "" : q.messages.get(0).content);
            row.put("DrPic", d.get("Dp").getAsString());
            row.put("Drname", d.get("Dn").getAsString());
            row.put("Type", q.type);
            row.put("Dt", q.date);
            row.put("Dg", q.doctor);
            row.put("IsClosed", q.closed);
            row.put("Rate", q.rate != -1);
            row.put("RateNum", Math.max(q.rate, 0));
            row.put("NrCnt", unread);
            row.put("PyS", q.paid ? "pp" : "np");
            found.add(row);
        }
        int skip = Math.min(r.getInt("skip", 0), found.size());
        return found.subList(skip, Math.min(skip + r.getInt("take", 15), found.size()));
    }

    private static Object deleteQuestion(StandIn.Req r) {
        State.Question q = State.findQuestion(r.get("gid"));
        boolean ok = q != null && q.user.equals(State.user(r.get("uguid")).guid);
        if (ok)
            State.questions.remove(q);
        return result(ok, "");
    }

    /** A new question to a doctor: text (qtext) or a file (image or sound). Comment is its GUID. */
    private static Object newQuestion(StandIn.Req r) {
        StandIn.Upload file = r.files.get("file");
        String text = r.get("qtext");
        if (doctor(r.get("dguid")) == null || (file == null && text.trim().isEmpty()))
            return result(false, "unknown doctor or empty question");
        State.Question q = new State.Question();
        q.guid = State.newGuid();
        q.user = State.user(r.get("uguid")).guid;
        q.doctor = r.get("dguid");
        q.type = file == null ? "text" : r.get("type");
        Calendar now = Calendar.getInstance();
        q.date = StandIn.persianDate(now, "/") + "-" + StandIn.time(now);
        State.questions.add(q);
        String path = file == null ? "" : State.keep(file, q.type.equals("sound") ? "mp3" : "jpg");
        State.addMessage(q, "user", q.type, file == null ? text : "", path);
        Map<String, Object> out = result(true, q.guid);
        if (file != null)
            out.put("path", path);
        return out;
    }

    /** The user's message in a question: text (content) or a file. Comment is the message Id. */
    private static Object reply(StandIn.Req r) {
        StandIn.Upload file = r.files.get("file");
        State.Question q = State.findQuestion(r.get("qguid"));
        if (q == null || (file == null && r.get("content").trim().isEmpty()))
            return result(false, "unknown question or empty message");
        String type = file == null ? "text" : r.get("type");
        String path = file == null ? "" : State.keep(file, type.equals("sound") ? "mp3" : "jpg");
        State.Message m = State.addMessage(q, "user", type, file == null ? r.get("content") : "", path);
        Map<String, Object> out = result(true, String.valueOf(m.id));
        if (file != null)
            out.put("path", path);
        return out;
    }

    private static Object questionState(StandIn.Req r) {
        State.Question q = State.findQuestion(r.get("qguid"));
        int replies = 0;
        if (q != null)
            for (State.Message m : q.messages)
                if (m.from.equals("doctor"))
                    replies++;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Resualt", q != null);
        out.put("rate", q == null ? -1 : q.rate);
        out.put("PaymentStatus", q != null && q.paid);
        out.put("IsClosed", q != null && q.closed);
        out.put("ReplayCount", replies);
        return out;
    }

    /** The messages of a question, newest first for order=desc; the doctor's become read. */
    private static Object messages(StandIn.Req r) {
        State.Question q = State.findQuestion(r.get("qguid"));
        List<Object> found = new ArrayList<>();
        if (q == null)
            return found;
        int lastDoctor = 0;
        for (State.Message m : q.messages)
            if (m.from.equals("doctor"))
                lastDoctor = m.id;
        boolean desc = !r.get("order").equals("asc");
        for (int i = 0; i < q.messages.size(); i++) {
            State.Message m = q.messages.get(desc ? q.messages.size() - 1 - i : i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Id", m.id);
            row.put("Content", m.content);
            row.put("For", m.from);
            row.put("Date", m.date);
            row.put("Type", m.type);
            row.put("FileAddress", m.file);
            row.put("CanDelete", m.from.equals("user") && m.id > lastDoctor);
            row.put("ViewUser", m.from.equals("user") && m.id < lastDoctor);
            found.add(row);
        }
        int skip = Math.min(r.getInt("skip", 0), found.size());
        List<Object> page = found.subList(skip, Math.min(skip + r.getInt("take", 6), found.size()));
        for (State.Message m : q.messages)
            if (m.from.equals("doctor"))
                m.seen = true;
        return page;
    }

    private static Object rate(StandIn.Req r) {
        State.Question q = State.findQuestion(r.get("qguid"));
        int rate = r.getInt("rate", -1);
        boolean ok = q != null && rate >= 1 && rate <= 10;
        if (ok) {
            q.rate = rate;
            q.rateComment = r.get("comment");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Resualt", ok);
        return out;
    }

    private static Map<String, Object> result(boolean ok, String comment) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Resualt", ok);
        out.put("Comment", comment);
        return out;
    }
}
