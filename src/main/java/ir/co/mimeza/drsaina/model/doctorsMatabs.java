/*
 * Holds one address record tied to a doctor. It stores the address, a point String and four
 * nullable Boolean transport and building flags, plus a docterID Long and a chose flag, all with
 * plain getters and setters. The constructors take nothing, only the id, or every field in
 * declaration order.
 */
package ir.co.mimeza.drsaina.model;

public class doctorsMatabs {

    private Long id;
    private String matabsGId;
    /**
     * Same Long type as doctors.getId(), but this class only stores the number and never checks
     * that such a doctor exists.
     */
    private Long docterID;
    private String matabAddress;
    private String matabMatabPoint;
    /**
     * These four flags, like chose, are nullable wrappers. Null means unset rather than false, and
     * unboxing a null flag throws NullPointerException.
     */
    private Boolean matabHasMetro;
    private Boolean matabHasBus;
    private Boolean matabHasParking;
    private Boolean matabHasEvelator;
    private Boolean chose;

    public doctorsMatabs() {
    }

    public doctorsMatabs(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order. The last five are all Booleans, so misplacing, for
     * example, matabHasBus and matabHasParking compiles and stores each value under the other
     * flag.
     */
    public doctorsMatabs(Long id, String matabsGId, Long docterID, String matabAddress, String matabMatabPoint, Boolean matabHasMetro, Boolean matabHasBus, Boolean matabHasParking, Boolean matabHasEvelator, Boolean chose) {
        this.id = id;
        this.matabsGId = matabsGId;
        this.docterID = docterID;
        this.matabAddress = matabAddress;
        this.matabMatabPoint = matabMatabPoint;
        this.matabHasMetro = matabHasMetro;
        this.matabHasBus = matabHasBus;
        this.matabHasParking = matabHasParking;
        this.matabHasEvelator = matabHasEvelator;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMatabsGId() {
        return matabsGId;
    }

    public void setMatabsGId(String matabsGId) {
        this.matabsGId = matabsGId;
    }

    public Long getDocterID() {
        return docterID;
    }

    public void setDocterID(Long docterID) {
        this.docterID = docterID;
    }

    public String getMatabAddress() {
        return matabAddress;
    }

    public void setMatabAddress(String matabAddress) {
        this.matabAddress = matabAddress;
    }

    public String getMatabMatabPoint() {
        return matabMatabPoint;
    }

    public void setMatabMatabPoint(String matabMatabPoint) {
        this.matabMatabPoint = matabMatabPoint;
    }

    public Boolean getMatabHasMetro() {
        return matabHasMetro;
    }

    public void setMatabHasMetro(Boolean matabHasMetro) {
        this.matabHasMetro = matabHasMetro;
    }

    public Boolean getMatabHasBus() {
        return matabHasBus;
    }

    public void setMatabHasBus(Boolean matabHasBus) {
        this.matabHasBus = matabHasBus;
    }

    public Boolean getMatabHasParking() {
        return matabHasParking;
    }

    public void setMatabHasParking(Boolean matabHasParking) {
        this.matabHasParking = matabHasParking;
    }

    public Boolean getMatabHasEvelator() {
        return matabHasEvelator;
    }

    public void setMatabHasEvelator(Boolean matabHasEvelator) {
        this.matabHasEvelator = matabHasEvelator;
    }

    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
