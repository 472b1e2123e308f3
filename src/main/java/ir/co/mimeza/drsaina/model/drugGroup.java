/*
 * Plain data holder for one drug group record: a local Long id plus a GUID, a caption and a
 * separate Integer drugGroupId. Every field is a nullable wrapper type, and the getters and
 * setters only read and write the fields.
 */
package ir.co.mimeza.drsaina.model;

public class drugGroup {

    private Long id;
    private String drugGroupGuid;
    private String drugGroupCaption;
    private Integer drugGroupId;

    public drugGroup() {
    }

    public drugGroup(Long id) {
        this.id = id;
    }

    /**
     * Sets every field at once; the order here is id, GUID, caption, then drugGroupId, which
     * differs from the order the getters appear in.
     */
    public drugGroup(Long id, String drugGroupGuid, String drugGroupCaption, Integer drugGroupId) {
        this.id = id;
        this.drugGroupGuid = drugGroupGuid;
        this.drugGroupCaption = drugGroupCaption;
        this.drugGroupId = drugGroupId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDrugGroupGuid() {
        return drugGroupGuid;
    }

    public void setDrugGroupGuid(String drugGroupGuid) {
        this.drugGroupGuid = drugGroupGuid;
    }

    public String getDrugGroupCaption() {
        return drugGroupCaption;
    }

    public void setDrugGroupCaption(String drugGroupCaption) {
        this.drugGroupCaption = drugGroupCaption;
    }

    public Integer getDrugGroupId() {
        return drugGroupId;
    }

    public void setDrugGroupId(Integer drugGroupId) {
        this.drugGroupId = drugGroupId;
    }

}
