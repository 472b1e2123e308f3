/*
 * Holds one row of IMAGING_CENTERS_PHONE: its own id, the id of an imaging center, and a phone
 * number kept as a String. Every field can be null.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "IMAGING_CENTERS_PHONE".
 */
public class imagingCentersPhone {

    private Long id;
    private Long imagingCenterId;
    private String imagingCenterNumber;

    public imagingCentersPhone() {
    }

    public imagingCentersPhone(Long id) {
        this.id = id;
    }

    /**
     * Takes arguments in column order, which is how imagingCentersPhoneDao.readEntity calls it.
     */
    public imagingCentersPhone(Long id, Long imagingCenterId, String imagingCenterNumber) {
        this.id = id;
        this.imagingCenterId = imagingCenterId;
        this.imagingCenterNumber = imagingCenterNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getImagingCenterId() {
        return imagingCenterId;
    }

    public void setImagingCenterId(Long imagingCenterId) {
        this.imagingCenterId = imagingCenterId;
    }

    public String getImagingCenterNumber() {
        return imagingCenterNumber;
    }

    public void setImagingCenterNumber(String imagingCenterNumber) {
        this.imagingCenterNumber = imagingCenterNumber;
    }

}
