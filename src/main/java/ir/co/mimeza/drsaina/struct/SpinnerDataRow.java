/*
 * Pairs an integer id with a caption for list-style selection, and toString returns the caption
 * alone, so text rendering shows the caption and never the id.
 */
package ir.co.mimeza.drsaina.struct;

public class SpinnerDataRow {

    private int ddlID;
    private String ddlCaption;

    public SpinnerDataRow(String ddlCaption, int ddlID) {
        this.ddlID = ddlID;
        this.ddlCaption = ddlCaption;
    }

    public int getDdlID() {
        return ddlID;
    }

    public void setDdlID(int ddlID) {
        this.ddlID = ddlID;
    }

    public String getDdlCaption() {
        return ddlCaption;
    }

    public void setDdlCaption(String ddlCaption) {
        this.ddlCaption = ddlCaption;
    }

    /**
     * If ddlCaption is null, toString returns null rather than a string.
     */
    @Override
    public String toString() {
        return ddlCaption;
    }
}
