/*
 * A plain holder that pairs a photoAddress string with a herbalId, plus an optional Long id.
 */
package ir.co.mimeza.drsaina.model;

public class herbalsPhotos {

    private Long id;
    /**
     * Primitive int, so it is 0 when neither the constructor nor the setter sets it, and it is
     * never null.
     */
    private int herbalId;
    private String photoAddress;

    public herbalsPhotos() {
    }

    public herbalsPhotos(Long id) {
        this.id = id;
    }

    public herbalsPhotos(Long id, int herbalId, String photoAddress) {
        this.id = id;
        this.herbalId = herbalId;
        this.photoAddress = photoAddress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHerbalId() {
        return herbalId;
    }

    public void setHerbalId(int herbalId) {
        this.herbalId = herbalId;
    }

    public String getPhotoAddress() {
        return photoAddress;
    }

    public void setPhotoAddress(String photoAddress) {
        this.photoAddress = photoAddress;
    }

}
