/*
 * Pages of the backend stand-in (a stand-in for the app's web backend) for the health bank: lists
 * and details of hospitals, clinics, drugs, lab tests, imaging centres, laboratories, pharmacies,
 * sicknesses and herbs, from the reference data.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HealthBankPages {

    private HealthBankPages() {
    }

    static void register() {
        list("getcenterhospitallist.aspx", "hospitals", "HsCpt", "HsGid", "HsCpt", "HsAdrs", "HsPhto");
        detail("getcenterhospitaldetails.aspx", "hospitals", "HsGid", "hg",
                "BdCnt", "Hslztn", "SSctns", "ClncSctn", "PrClncSctn", "HsAdrs", "HsPh");
        list("getclinicslist.aspx", "clinics", "CLCpt", "CLGid", "CLCpt", "CLAdrs", "CLPhto");
        detail("getclinicdetails.aspx", "clinics", "CLGid", "Clg", "CLGid", "CLPhto", "CLAdrs", "CLDsc", "ClPh");
        list("getdrugslist.aspx", "drugs", "DRCpt", "DRGid", "DRCpt", "DRNAM", "DRDsc", "DRPhto");
        list("getexperimentationslist.aspx", "experimentations", "EXCpt", "EXId", "EXCpt");
        detail("getexperimentationdetail.aspx", "experimentations", "EXId", "ExId", "ExDsc");
        list("getimagingcenterlist.aspx", "imagingCenters", "IMCpt", "IMGid", "IMCpt", "IMAdrs", "IMPhto");
        detail("getimagingcenterdetail.aspx", "imagingCenters", "IMGid", "IMgid", "IMAdrs", "IMDsc", "IMPh");
        list("getlaboratorieslist.aspx", "laboratories", "LCpt", "LGid", "LCpt", "LAdrs", "LPhto");
        detail("getlaboratorydetail.aspx", "laboratories", "LGid", "Lg", "LAdrs", "LDsc", "LPh");
        list("getpharmacieslist.aspx", "pharmacies", "PCpt", "PGid", "PCpt", "PAdrs", "PPhto");
        detail("getpharmacydetail.aspx", "pharmacies", "PGid", "PGid", "PAdrs", "PDsc", "PPh");
        StandIn.PAGES.put("getsicknesslist.aspx", HealthBankPages::sicknesses);
        StandIn.PAGES.put("getherbalsslider.aspx", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StandIn.rows("herbals"))
                if (e.getAsJsonObject().get("slider").getAsBoolean())
                    out.add(pick(e.getAsJsonObject(), "Gid", "C", "GroupC", "Img"));
            return out;
        });
        list("getherbalslist.aspx", "herbals", "C", "Gid", "C", "Lead", "Img");
        detail("getherbalscontent.aspx", "herbals", "Gid", "gid", "C", "ImgOrginal", "Prop", "Ce", "Img");
    }

    /**
     * A paged list (take, skip) of one kind, filtered by province (pi), category (cid), herb group
     * (tid) when the rows have one and the value is not -1, and by the search text (se or search) in
     * the caption.
     */
    private static void list(String page, String kind, String caption, String... keys) {
        StandIn.PAGES.put(page, r -> {
            String search = (r.get("se") + r.get("search")).trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : StandIn.rows(kind)) {
                JsonObject row = e.getAsJsonObject();
                if (!matches(row, "pi", r.get("pi")) || !matches(row, "cid", r.get("cid")) || !matches(row, "tid", r.get("tid")))
                    continue;
                if (!search.isEmpty() && !row.get(caption).getAsString().contains(search))
                    continue;
                found.add(pick(row, keys));
            }
            return StandIn.page(found, r.getInt("skip", 0), r.getInt("take", 20));
        });
    }

    private static boolean matches(JsonObject row, String key, String value) {
        return value.isEmpty() || value.equals("-1") || !row.has(key) || row.get(key).getAsString().equals(value);
    }

    /** One row found by its id (the parameter idParam); 404 when there is none. */
    private static void detail(String page, String kind, String idKey, String idParam, String... keys) {
        StandIn.PAGES.put(page, r -> {
            for (JsonElement e : StandIn.rows(kind))
                if (e.getAsJsonObject().get(idKey).getAsString().equals(r.get(idParam)))
                    return pick(e.getAsJsonObject(), keys);
            return StandIn.notFound();
        });
    }

    /** Sicknesses, each with the consultation doctors (SDoc) who treat it. */
    private static Object sicknesses(StandIn.Req r) {
        String search = r.get("se").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : StandIn.rows("sicknesses")) {
            JsonObject row = e.getAsJsonObject();
            if (!search.isEmpty() && !row.get("SCpt").getAsString().contains(search) && !row.get("SNam").getAsString().contains(search))
                continue;
            JsonObject out = pick(row, "Sid", "SGid", "SNam", "SCpt", "SDsc", "SPhto");
            JsonArray docs = new JsonArray();
            for (JsonElement g : row.getAsJsonArray("SDoc")) {
                JsonObject d = ConsultPages.doctor(g.getAsString());
                JsonObject doc = new JsonObject();
                doc.addProperty("SDGid", d.get("Dg").getAsString());
                doc.addProperty("SDName", d.get("Dn").getAsString());
                doc.addProperty("SDSpec", d.get("Drs").getAsString());
                doc.addProperty("SDPhto", d.get("Dp").getAsString());
                docs.add(doc);
            }
            out.add("SDoc", docs);
            found.add(out);
        }
        return StandIn.page(found, r.getInt("skip", 0), r.getInt("take", 20));
    }

    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys)
            out.add(k, row.get(k));
        return out;
    }
}
