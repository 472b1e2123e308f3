/*
 * Public mutable row for an imaging center, holding an int id, a string id, text, a row id and a
 * selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structCenterImaging {

    public int CenterImagingId;
    public String CenterImagingGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
}
