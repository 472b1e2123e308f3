/*
 * Links a Long hospitalsBaseId to one phone number under its own Long id, as a plain bean that
 * stores values without checks.
 */
package ir.co.mimeza.drsaina.model;

public class hospitalsBasePhone {

    private Long id;
    private Long hospitalsBaseId;
    /**
     * The number is a String, so leading zeros and any separators are kept as given. Nothing here
     * checks its format or whether it is empty.
     */
    private String hospitalsBaseNumber;

    public hospitalsBasePhone() {
    }

    public hospitalsBasePhone(Long id) {
        this.id = id;
    }

    public hospitalsBasePhone(Long id, Long hospitalsBaseId, String hospitalsBaseNumber) {
        this.id = id;
        this.hospitalsBaseId = hospitalsBaseId;
        this.hospitalsBaseNumber = hospitalsBaseNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHospitalsBaseId() {
        return hospitalsBaseId;
    }

    public void setHospitalsBaseId(Long hospitalsBaseId) {
        this.hospitalsBaseId = hospitalsBaseId;
    }

    public String getHospitalsBaseNumber() {
        return hospitalsBaseNumber;
    }

    public void setHospitalsBaseNumber(String hospitalsBaseNumber) {
        this.hospitalsBaseNumber = hospitalsBaseNumber;
    }

}
