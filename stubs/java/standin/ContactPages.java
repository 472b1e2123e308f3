/*
 * Pages of the backend stand-in (a stand-in for the app's web backend) for "contact us" comments,
 * their replies and error reports. Notifications come by FCM only;
 * their one server call, setUserToken, is in RegistrationPages.
 */
package standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContactPages {

    private static int nextCid = 1001;

    private ContactPages() {
    }

    static void register() {
        StandIn.PAGES.put("getmobilecommentsnew.aspx", ContactPages::comments);
        StandIn.PAGES.put("getmobilecommentsreplynew.aspx", ContactPages::replies);
        StandIn.PAGES.put("setmobilecommentsreply.aspx", ContactPages::addReply);
        StandIn.PAGES.put("setmobilecommentsnew.aspx", ContactPages::addComment);
        StandIn.PAGES.put("setmobilecomments.aspx", ContactPages::addComment);
    }

    /** The user's comments, newest first. */
    private static Object comments(StandIn.Req r) {
        String user = State.user(r.get("ugi")).guid;
        List<Object> out = new ArrayList<>();
        for (int i = State.comments.size() - 1; i >= 0; i--) {
            State.Comment c = State.comments.get(i);
            if (!c.user.equals(user))
                continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cid", String.valueOf(c.cid));
            row.put("cGid", c.cGid);
            row.put("com", c.text);
            row.put("dt", c.date);
            row.put("tm", c.time);
            out.add(row);
        }
        int skip = r.getInt("skip", 0);
        return out.subList(Math.min(skip, out.size()), Math.min(skip + r.getInt("take", 200), out.size()));
    }

    /** The thread of a comment, by its cid (rid): the comment itself (its text or voice), then the replies. */
    private static Object replies(StandIn.Req r) {
        List<Object> out = new ArrayList<>();
        for (State.Comment c : State.comments) {
            if (!String.valueOf(c.cid).equals(r.get("rid")))
                continue;
            Map<String, Object> first = new LinkedHashMap<>();
            boolean voice = "file".equals(c.type);
            first.put("rCom", voice ? c.file : c.text);
            first.put("dt", c.date);
            first.put("admin", false);
            first.put("type", voice ? "file" : "edit");
            out.add(first);
            for (State.Reply reply : c.replies) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("rCom", reply.text);
                row.put("dt", reply.date);
                row.put("admin", reply.admin);
                row.put("type", reply.type);
                out.add(row);
            }
        }
        return out;
    }

    /** The user's reply to a comment, by its cGid (rgi). */
    private static Object addReply(StandIn.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        State.Comment found = null;
        for (State.Comment c : State.comments)
            if (c.cGid.equals(r.get("rgi")))
                found = c;
        if (found == null || r.get("c").trim().isEmpty()) {
            out.put("Status", 0);
            return out;
        }
        State.Reply reply = new State.Reply();
        reply.text = r.get("c");
        reply.date = StandIn.persianDate(Calendar.getInstance(), "/");
        reply.admin = false;
        found.replies.add(reply);
        out.put("Status", 1);
        return out;
    }

    /** A new comment: text (t=edit, text in c) or voice (t=file, the part "file"); also error reports. */
    private static Object addComment(StandIn.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        StandIn.Upload voice = r.files.get("file");
        if (r.get("c").trim().isEmpty() && voice == null) {
            out.put("Status", 0);
            out.put("giud", "");
            return out;
        }
        State.Comment c = new State.Comment();
        c.cid = nextCid++;
        c.cGid = State.newGuid();
        c.user = State.user(r.get("ugi")).guid;
        c.phone = r.get("p");
        c.name = r.get("n");
        c.center = r.get("cn");
        c.centerGuid = r.get("cgi");
        c.type = r.get("t");
        c.text = r.get("c");
        if (voice != null)
            c.file = State.keep(voice, "mp3");
        Calendar now = Calendar.getInstance();
        c.date = StandIn.persianDate(now, "/");
        c.time = StandIn.time(now);
        State.comments.add(c);
        out.put("Status", 1);
        out.put("giud", c.cGid);
        return out;
    }
}
