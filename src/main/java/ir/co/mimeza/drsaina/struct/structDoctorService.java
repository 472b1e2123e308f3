/*
 * Describes one doctor service whose fields are all strings, and whose toString returns only its
 * caption.
 */
package ir.co.mimeza.drsaina.struct;

public class structDoctorService {

    public String id;
    public String caption;
    public String price;
    public String AvgT;
    public String comment;

    /**
     * toString returns the caption alone, or null when caption is unset.
     */
    @Override
    public String toString() {
        return caption;
    }
}
