package ir.co.mimeza.drsaina.struct;

/**
 * A specialty (or "All") in the filter lists: its id, name and kind.
 */
public class strutSpecialtiesTitle {
    private int cid;
    private String name;
    private String type;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
