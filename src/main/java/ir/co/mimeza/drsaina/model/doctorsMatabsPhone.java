/*
 * Plain data holder for one phone entry: a Long id, a Long matabId and a docMatabNumber string,
 * all nullable and unchecked, filled through either constructor or the setters.
 */
package ir.co.mimeza.drsaina.model;

public class doctorsMatabsPhone {

    private Long id;
    private Long matabId;
    private String docMatabNumber;

    public doctorsMatabsPhone() {
    }

    /**
     * Sets only the key; matabId and docMatabNumber stay null.
     */
    public doctorsMatabsPhone(Long id) {
        this.id = id;
    }

    public doctorsMatabsPhone(Long id, Long matabId, String docMatabNumber) {
        this.id = id;
        this.matabId = matabId;
        this.docMatabNumber = docMatabNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMatabId() {
        return matabId;
    }

    public void setMatabId(Long matabId) {
        this.matabId = matabId;
    }

    public String getDocMatabNumber() {
        return docMatabNumber;
    }

    public void setDocMatabNumber(String docMatabNumber) {
        this.docMatabNumber = docMatabNumber;
    }

}
