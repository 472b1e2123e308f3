/*
 * Entity holding a row id, a hospitalId and a phone number string, all nullable, mapped to
 * HOSPITALSPHONE by hospitalsphoneDao.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "HOSPITALSPHONE".
 */
public class hospitalsphone {

    private Long id;
    /**
     * Stored in the HOSPITAL_ID column with no foreign-key constraint in the table definition, so
     * the database does not check that it matches any row.
     */
    private Long hospitalId;
    private String hospitalPhoneNumber;

    public hospitalsphone() {
    }

    /**
     * Sets only the id and leaves hospitalId and hospitalPhoneNumber null.
     */
    public hospitalsphone(Long id) {
        this.id = id;
    }

    public hospitalsphone(Long id, Long hospitalId, String hospitalPhoneNumber) {
        this.id = id;
        this.hospitalId = hospitalId;
        this.hospitalPhoneNumber = hospitalPhoneNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalPhoneNumber() {
        return hospitalPhoneNumber;
    }

    public void setHospitalPhoneNumber(String hospitalPhoneNumber) {
        this.hospitalPhoneNumber = hospitalPhoneNumber;
    }

}
