/*
 * Holds one phone number of a pharmacy as a plain object, with the pharmacy's id kept as a Long
 * and the row key in id; pharmacyPhoneDao reads and writes it field by field.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "PHARMACY_PHONE".
 */
public class pharmacyPhone {

    /**
     * Null until the entity is inserted, when pharmacyPhoneDao.updateKeyAfterInsert sets it to the
     * new row id.
     */
    private Long id;
    private Long pharmacyId;
    private String pharmacyNumber;

    /**
     * Leaves every field null.
     */
    public pharmacyPhone() {
    }

    public pharmacyPhone(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the table's column order, which pharmacyPhoneDao.readEntity relies
     * on.
     */
    public pharmacyPhone(Long id, Long pharmacyId, String pharmacyNumber) {
        this.id = id;
        this.pharmacyId = pharmacyId;
        this.pharmacyNumber = pharmacyNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(Long pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getPharmacyNumber() {
        return pharmacyNumber;
    }

    public void setPharmacyNumber(String pharmacyNumber) {
        this.pharmacyNumber = pharmacyNumber;
    }

}
