/*
 * Holds one doctor record: a Long id, two Strings, two Integer speciality values and a nullable
 * chose flag, all with plain getters and setters. Its three constructors take nothing, only the
 * id, or every field in declaration order.
 */
package ir.co.mimeza.drsaina.model;

public class doctors {

    private Long id;
    private String docGId;
    private String docFullName;
    private Integer docSpecialityId;
    private Integer docAboveSpecialId;
    /**
     * Nullable Boolean: after the empty or id-only constructor it is null, and unboxing it then
     * throws NullPointerException.
     */
    private Boolean chose;

    public doctors() {
    }

    public doctors(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the fields. docSpecialityId and docAboveSpecialId are both Integer,
     * so passing them in the wrong order compiles silently.
     */
    public doctors(Long id, String docGId, String docFullName, Integer docSpecialityId, Integer docAboveSpecialId, Boolean chose) {
        this.id = id;
        this.docGId = docGId;
        this.docFullName = docFullName;
        this.docSpecialityId = docSpecialityId;
        this.docAboveSpecialId = docAboveSpecialId;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDocGId() {
        return docGId;
    }

    public void setDocGId(String docGId) {
        this.docGId = docGId;
    }

    public String getDocFullName() {
        return docFullName;
    }

    public void setDocFullName(String docFullName) {
        this.docFullName = docFullName;
    }

    public Integer getDocSpecialityId() {
        return docSpecialityId;
    }

    public void setDocSpecialityId(Integer docSpecialityId) {
        this.docSpecialityId = docSpecialityId;
    }

    public Integer getDocAboveSpecialId() {
        return docAboveSpecialId;
    }

    public void setDocAboveSpecialId(Integer docAboveSpecialId) {
        this.docAboveSpecialId = docAboveSpecialId;
    }

    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
