/*
 * Holds one registered visit as simple properties: an id, patient name and phone, visit date,
 * status and serial number.
 */
package ir.co.mimeza.drsaina.struct;

public class strucRegisteredVisitTime {

    private int VisitId;
    public int getVisitId() { return VisitId; }
    public void setVisitId(int visitId) { VisitId = visitId; }
    private String PatientName;
    public String getPatientName() {
        return PatientName;
    }
    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    private String PatientPhone;
    public String getPatientPhone() {
        // This getter alone turns a missing value into an empty string, so callers can use string
        // methods on the phone without a null check; every other getter here returns null when
        // nothing was set.
        return PatientPhone == null ? "" : PatientPhone;
    }
    public void setPatientPhone(String patientPhone) {
        PatientPhone = patientPhone;
    }

    private String VisitDate;
    public String getVisitDate() {
        return VisitDate;
    }
    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    private String VisitStatus;
    public String getVisitStatus() {
        return VisitStatus;
    }
    public void setVisitStatus(String visitStatus) { VisitStatus = visitStatus; }

    /**
     * The serial number is kept as a String, so any numeric comparison or sorting must parse it
     * first.
     */
    private  String VisitSerialNum;
    public String getVisitSerialNum() { return  VisitSerialNum; }
    public void setVisitSerialNum(String visitSerialNum) {VisitSerialNum = visitSerialNum; }
}
