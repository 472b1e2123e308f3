/*
 * Plain holder for one phone entry: a nullable Long id, a Long traditionalDoctorId and the number
 * as a String, each read and written only through its getter and setter, with no checks on any
 * value.
 */
package ir.co.mimeza.drsaina.model;

public class traditionalDoctorPhone {

    private Long id;
    private Long traditionalDoctorId;
    private String traditionalDoctorNumber;

    public traditionalDoctorPhone() {
    }

    public traditionalDoctorPhone(Long id) {
        this.id = id;
    }

    /**
     * Arguments go in id, traditionalDoctorId, number order; the one-argument constructor sets
     * only id and leaves the other two null.
     */
    public traditionalDoctorPhone(Long id, Long traditionalDoctorId, String traditionalDoctorNumber) {
        this.id = id;
        this.traditionalDoctorId = traditionalDoctorId;
        this.traditionalDoctorNumber = traditionalDoctorNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTraditionalDoctorId() {
        return traditionalDoctorId;
    }

    public void setTraditionalDoctorId(Long traditionalDoctorId) {
        this.traditionalDoctorId = traditionalDoctorId;
    }

    public String getTraditionalDoctorNumber() {
        return traditionalDoctorNumber;
    }

    public void setTraditionalDoctorNumber(String traditionalDoctorNumber) {
        this.traditionalDoctorNumber = traditionalDoctorNumber;
    }

}
