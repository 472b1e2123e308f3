/*
 * Plain holder for one clinic row. FragmentClinic fills the photo, address, caption and id from a
 * list response. The phone list has only a getter and setter here.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import java.util.List;

public class ClinicModel {
    private String CLPhto;
    private String CLAdrs;
    /**
     * Holds the response's CLCpt field; the clinic link is built from it with spaces turned into
     * underscores.
     */
    private String CLDsc;
    private List<String> ClPh;
    /**
     * Id placed into the clinic page link when a row is tapped.
     */
    private String CLGid;

    public String getCLPhto() {
        return CLPhto;
    }

    public void setCLPhto(String CLPhto) {
        this.CLPhto = CLPhto;
    }

    public String getCLGid() {
        return CLGid;
    }

    public void setCLGid(String CLGid) {
        this.CLGid = CLGid;
    }

    public List<String> getClPh() {
        return ClPh;
    }

    public void setClPh(List<String> clPh) {
        ClPh = clPh;
    }

    public String getCLDsc() {
        return CLDsc;
    }

    public void setCLDsc(String CLDsc) {
        this.CLDsc = CLDsc;
    }

    public String getCLAdrs() {
        return CLAdrs;
    }

    public void setCLAdrs(String CLAdrs) {
        this.CLAdrs = CLAdrs;
    }
}
