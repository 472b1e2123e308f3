/*
 * Carries one row of LABORATORIES_PHONE: a local row id, the id of a laboratory and a number kept
 * as text, all nullable. laboratoriesPhoneDao fills it through the three-argument constructor or
 * through the setters.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "LABORATORIES_PHONE".
 */
public class laboratoriesPhone {

    private Long id;
    /**
     * Plain Long with no foreign key constraint in the table, so nothing checks that the
     * laboratory exists.
     */
    private Long laboratoryId;
    private String laboratoryNumber;

    public laboratoriesPhone() {
    }

    public laboratoriesPhone(Long id) {
        this.id = id;
    }

    public laboratoriesPhone(Long id, Long laboratoryId, String laboratoryNumber) {
        this.id = id;
        this.laboratoryId = laboratoryId;
        this.laboratoryNumber = laboratoryNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLaboratoryId() {
        return laboratoryId;
    }

    public void setLaboratoryId(Long laboratoryId) {
        this.laboratoryId = laboratoryId;
    }

    public String getLaboratoryNumber() {
        return laboratoryNumber;
    }

    public void setLaboratoryNumber(String laboratoryNumber) {
        this.laboratoryNumber = laboratoryNumber;
    }

}
