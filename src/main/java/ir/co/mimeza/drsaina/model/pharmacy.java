/*
 * Holds one pharmacy record as a plain mutable bean with no logic of its own. Callers build it
 * empty, with only an id, or with every field at once, then read and change fields through the
 * getters and setters. Every field is a wrapper type, so any of them may be null, and nothing here
 * checks or normalises the values passed in.
 */
package ir.co.mimeza.drsaina.model;

public class pharmacy {

    /**
     * Stays null after the no-argument constructor; only the id-only constructor, the full
     * constructor or setId fill it.
     */
    private Long id;
    private String pharmacyGuid;
    /**
     * Kept as an unparsed String with no parsing here, so its format is whatever the writer
     * supplied.
     */
    private String pharmacyGooglePoint;
    /**
     * City and province are held as Integer codes, not names, so showing them needs a lookup done
     * outside this class.
     */
    private Integer pharmacyCity;
    private Integer pharmacyProvince;
    private String pharmacyCaption;
    private String pharmacyAddress;
    private String pharmacyComment;
    private Integer pharmacyType;
    private Integer pharmacySpeciality;
    /**
     * Nullable Boolean, so readers must handle null as well as true and false, for example by
     * testing Boolean.TRUE.equals(getChose()).
     */
    private Boolean chose;

    public pharmacy() {
    }

    public pharmacy(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in declared field order. Several neighbours share a type: guid and
     * google point are Strings, city and province are Integers, and caption, address and comment
     * are Strings. Swapping two of these compiles but stores the values in the wrong fields.
     */
    public pharmacy(Long id, String pharmacyGuid, String pharmacyGooglePoint, Integer pharmacyCity, Integer pharmacyProvince, String pharmacyCaption, String pharmacyAddress, String pharmacyComment, Integer pharmacyType, Integer pharmacySpeciality, Boolean chose) {
        this.id = id;
        this.pharmacyGuid = pharmacyGuid;
        this.pharmacyGooglePoint = pharmacyGooglePoint;
        this.pharmacyCity = pharmacyCity;
        this.pharmacyProvince = pharmacyProvince;
        this.pharmacyCaption = pharmacyCaption;
        this.pharmacyAddress = pharmacyAddress;
        this.pharmacyComment = pharmacyComment;
        this.pharmacyType = pharmacyType;
        this.pharmacySpeciality = pharmacySpeciality;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPharmacyGuid() {
        return pharmacyGuid;
    }

    public void setPharmacyGuid(String pharmacyGuid) {
        this.pharmacyGuid = pharmacyGuid;
    }

    public String getPharmacyGooglePoint() {
        return pharmacyGooglePoint;
    }

    public void setPharmacyGooglePoint(String pharmacyGooglePoint) {
        this.pharmacyGooglePoint = pharmacyGooglePoint;
    }

    public Integer getPharmacyCity() {
        return pharmacyCity;
    }

    public void setPharmacyCity(Integer pharmacyCity) {
        this.pharmacyCity = pharmacyCity;
    }

    public Integer getPharmacyProvince() {
        return pharmacyProvince;
    }

    public void setPharmacyProvince(Integer pharmacyProvince) {
        this.pharmacyProvince = pharmacyProvince;
    }

    public String getPharmacyCaption() {
        return pharmacyCaption;
    }

    public void setPharmacyCaption(String pharmacyCaption) {
        this.pharmacyCaption = pharmacyCaption;
    }

    public String getPharmacyAddress() {
        return pharmacyAddress;
    }

    public void setPharmacyAddress(String pharmacyAddress) {
        this.pharmacyAddress = pharmacyAddress;
    }

    public String getPharmacyComment() {
        return pharmacyComment;
    }

    public void setPharmacyComment(String pharmacyComment) {
        this.pharmacyComment = pharmacyComment;
    }

    public Integer getPharmacyType() {
        return pharmacyType;
    }

    public void setPharmacyType(Integer pharmacyType) {
        this.pharmacyType = pharmacyType;
    }

    public Integer getPharmacySpeciality() {
        return pharmacySpeciality;
    }

    public void setPharmacySpeciality(Integer pharmacySpeciality) {
        this.pharmacySpeciality = pharmacySpeciality;
    }

    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
