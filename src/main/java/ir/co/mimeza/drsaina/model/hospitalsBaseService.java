/*
 * Links a Long hospitalsBaseId to an Integer serviceID under its own Long id, as a plain bean with
 * no validation.
 */
package ir.co.mimeza.drsaina.model;

public class hospitalsBaseService {

    private Long id;
    private Long hospitalsBaseId;
    /**
     * serviceID is a boxed Integer with no range check, so it may be null or negative, and
     * unboxing a null throws.
     */
    private Integer serviceID;

    public hospitalsBaseService() {
    }

    public hospitalsBaseService(Long id) {
        this.id = id;
    }

    public hospitalsBaseService(Long id, Long hospitalsBaseId, Integer serviceID) {
        this.id = id;
        this.hospitalsBaseId = hospitalsBaseId;
        this.serviceID = serviceID;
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

    public Integer getServiceID() {
        return serviceID;
    }

    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

}
