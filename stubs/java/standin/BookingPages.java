/*
 * Pages of the backend stand-in (a stand-in for the app's web backend) for booking a visit at a
 * doctor's office. Free times come from each office's week days and hours in the
 * reference data, from tomorrow for two months, less the visits booked here. Payment is billing:
 * the stand-in never marks a visit paid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BookingPages {

    private static final int DAYS = 62;
    private static int nextSerial = 70001;

    private BookingPages() {
    }

    static void register() {
        StandIn.PAGES.put("getcenterforhomeandroid15.aspx", BookingPages::offices);
        StandIn.PAGES.put("getcenterforhomeandroid15phone.aspx", r -> {
            JsonArray out = new JsonArray();
            JsonObject o = office(r.get("mgid"));
            if (o != null) {
                List<String> phones = new ArrayList<>();
                for (JsonElement p : o.getAsJsonArray("phones"))
                    phones.add(p.getAsString());
                out.add(String.join(",", phones));
            }
            return out;
        });
        StandIn.PAGES.put("getmatabdoctorfirstemptytimevisit.aspx", BookingPages::firstFreeDay);
        StandIn.PAGES.put("getmatabdoctortimevisitforpatient.aspx", BookingPages::freeTimes);
        StandIn.PAGES.put("getdoctorservices.aspx", r -> {
            JsonObject o = office(r.get("g"));
            return o == null ? new JsonArray() : o.getAsJsonArray("services");
        });
        StandIn.PAGES.put("setmatabdoctortimevisitforpatient.aspx", BookingPages::book);
        StandIn.PAGES.put("getpatientvisit.aspx", BookingPages::visits);
        StandIn.PAGES.put("setvisitcancel.aspx", BookingPages::cancel);
    }

    private static JsonObject office(String guid) {
        for (JsonElement e : StandIn.rows("offices"))
            if (e.getAsJsonObject().get("Dg").getAsString().equals(guid))
                return e.getAsJsonObject();
        return null;
    }

    /** Offices, filtered by search text (name or specialty), province (prid) and specialty (ctid, spid, aspid). */
    private static Object offices(StandIn.Req r) {
        String search = r.get("strsrch").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : StandIn.rows("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (!search.isEmpty() && !o.get("Dn").getAsString().contains(search) && !o.get("Drs").getAsString().contains(search))
                continue;
            boolean keep = true;
            for (String k : new String[]{"prid", "ctid", "spid", "aspid"})
                if (!r.get(k).isEmpty() && !r.get(k).equals("-1") && !o.get(k).getAsString().equals(r.get(k)))
                    keep = false;
            if (keep)
                found.add(HealthBankPages.pick(o, "Dg", "Dn", "Drs", "DAd", "Did", "Dp", "pt", "Cuns", "Docg", "tp", "pr"));
        }
        return StandIn.page(found, r.getInt("skip", 0), r.getInt("take", 20));
    }

    /** The day (yyyy-MM-dd) of a date sent as Y_M_D or Y-M-D, padded or not; null if it is not one. */
    private static Calendar day(String d) {
        String[] p = d.split("[_\\-/]");
        if (p.length != 3)
            return null;
        try {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()) - 1, Integer.parseInt(p[2].trim()));
            return c;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String en(Calendar c) {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The office's free times on a day: none outside tomorrow..+DAYS or on a day it is closed. */
    private static List<String> free(JsonObject o, Calendar c) {
        List<String> out = new ArrayList<>();
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, 1);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, DAYS);
        if (en(c).compareTo(en(first)) < 0 || en(c).compareTo(en(last)) > 0)
            return out;
        boolean open = false;
        for (JsonElement d : o.getAsJsonArray("days"))
            open |= d.getAsInt() == c.get(Calendar.DAY_OF_WEEK);
        if (!open)
            return out;
        for (JsonElement t : o.getAsJsonArray("times"))
            out.add(t.getAsString());
        for (State.Visit v : State.visits)
            if (v.office.equals(o.get("Dg").getAsString()) && v.date.equals(en(c)))
                out.remove(v.time);
        return out;
    }

    /** The first day with a free time, from tomorrow on; null if there is none. */
    private static Calendar firstFree(JsonObject o) {
        Calendar c = Calendar.getInstance();
        for (int i = 1; i <= DAYS; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (!free(o, c).isEmpty())
                return c;
        }
        return null;
    }

    private static Object firstFreeDay(StandIn.Req r) {
        List<Object> out = new ArrayList<>();
        JsonObject o = office(r.get("g"));
        Calendar c = o == null ? null : firstFree(o);
        if (c != null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("EnDate", en(c));
            row.put("FaDate", StandIn.persianDate(c, "/"));
            out.add(row);
        }
        return out;
    }

    /** Free times of a day (d); with no d, of the first day with any. */
    private static Object freeTimes(StandIn.Req r) {
        List<Object> out = new ArrayList<>();
        JsonObject o = office(r.get("g"));
        Calendar c = o == null ? null : r.get("d").trim().isEmpty() ? firstFree(o) : day(r.get("d"));
        if (c == null)
            return out;
        for (String t : free(o, c)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("t", t);
            row.put("fa", StandIn.persianDate(c, "/"));
            row.put("en", en(c));
            out.add(row);
        }
        return out;
    }

    /** Books a free time; serilnum is the visit's serial (digits). */
    private static Object book(StandIn.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        JsonObject o = office(r.get("g"));
        Calendar c = day(r.get("d"));
        if (o == null || c == null || !free(o, c).contains(r.get("t"))) {
            out.put("status", "error");
            out.put("serilnum", "");
            return out;
        }
        State.User u = State.user(r.get("gu"));
        State.Visit v = new State.Visit();
        v.id = State.nextId++;
        v.serial = nextSerial++;
        v.user = u.guid;
        v.office = o.get("Dg").getAsString();
        v.date = en(c);
        v.time = r.get("t");
        v.fa = StandIn.persianDate(c, "/");
        v.name = r.get("na");
        v.phone = r.get("ph");
        v.nationalCode = r.get("nat");
        // A visit the user books for themself (their own name and phone) keeps the code in their profile.
        if (!v.nationalCode.isEmpty() && v.name.equals(u.name) && v.phone.equals(u.phone))
            u.nationalCode = v.nationalCode;
        State.visits.add(v);
        out.put("status", "ok");
        out.put("serilnum", String.valueOf(v.serial));
        return out;
    }

    /** The user's visits, newest first; IsValidat (may cancel) while the day has not come. */
    private static Object visits(StandIn.Req r) {
        String user = State.user(r.get("gu")).guid;
        String today = en(Calendar.getInstance());
        List<Object> found = new ArrayList<>();
        for (int i = State.visits.size() - 1; i >= 0; i--) {
            State.Visit v = State.visits.get(i);
            if (!v.user.equals(user))
                continue;
            JsonObject o = office(v.office);
            String pic = o.get("Dp").getAsString();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ID", v.id);
            row.put("sr", v.serial);
            row.put("VisitD", v.fa);
            row.put("VisitH", v.time);
            row.put("DName", o.get("Dn").getAsString());
            row.put("Specialty", o.get("Drs").getAsString());
            row.put("pn", v.name);
            row.put("Pic", pic.isEmpty() ? StandIn.BASE + "/images/user.png" : pic);
            row.put("IsValidat", v.date.compareTo(today) > 0);
            found.add(row);
        }
        int skip = Math.min(r.getInt("skip", 0), found.size());
        return found.subList(skip, Math.min(skip + r.getInt("take", 10), found.size()));
    }

    /** Cancels the user's visit (vid) before its day; its time is free again. */
    private static Object cancel(StandIn.Req r) {
        String user = State.user(r.get("ugid")).guid;
        String today = en(Calendar.getInstance());
        State.Visit found = null;
        for (State.Visit v : State.visits)
            if (String.valueOf(v.id).equals(r.get("vid")) && v.user.equals(user) && v.date.compareTo(today) > 0)
                found = v;
        if (found != null)
            State.visits.remove(found);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Resualt", found != null);
        return out;
    }
}
