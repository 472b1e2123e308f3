/*
 * Plain data holder for one CLINIC_PHONE row: a key, a clinic id and the number stored as text.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "CLINIC_PHONE".
 */
public class clinicPhone {

    private Long id;
    private Long clinicId;
    private String clinicNumber;

    public clinicPhone() {
    }

    public clinicPhone(Long id) {
        this.id = id;
    }

    /**
     * Any argument may be null. A null id leaves the key to the database on insert, and clinicId
     * is stored as given, without any lookup.
     */
    public clinicPhone(Long id, Long clinicId, String clinicNumber) {
        this.id = id;
        this.clinicId = clinicId;
        this.clinicNumber = clinicNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClinicId() {
        return clinicId;
    }

    public void setClinicId(Long clinicId) {
        this.clinicId = clinicId;
    }

    public String getClinicNumber() {
        return clinicNumber;
    }

    public void setClinicNumber(String clinicNumber) {
        this.clinicNumber = clinicNumber;
    }

}
