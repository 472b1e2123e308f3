/*
 * Holds one sikness record as a plain mutable bean with no behaviour. It has a Long id, a guid,
 * two captions, an Integer category id, a long run of free-text String sections, a photo String
 * and a nullable Boolean named chose. Callers create it empty, with only an id, or with all fields
 * at once, then use the getters and setters; nothing validates or trims the values.
 */
package ir.co.mimeza.drsaina.model;

public class sikness {

    /**
     * Null until it is set by the id-only constructor, the full constructor or setId.
     */
    private Long id;
    private String siknessGuid;
    /**
     * siknessCaption and siknessCaptionEnglish are kept as two separate fields, and neither falls
     * back to the other when null.
     */
    private String siknessCaption;
    private String siknessCaptionEnglish;
    /**
     * Held as an Integer id rather than a name, and it stays null until a value is given.
     */
    private Integer siknessCategoryId;
    /**
     * The fields from siknessComment through siknessRegime are independent Strings. Each may be
     * null or empty, and no getter substitutes a default, so callers that display them must handle
     * both cases.
     */
    private String siknessComment;
    private String siknessSigne;
    private String siknessReasons;
    private String siknessFactors;
    private String siknessPrevention;
    private String siknessConsequences;
    private String siknessComplications;
    private String siknessGeneralprinciples;
    private String siknessDrug;
    private String siknessActivity;
    private String siknessRegime;
    /**
     * Stored only as a String; this class neither loads nor checks whatever the value refers to.
     */
    private String siknessPhoto;
    /**
     * Nullable Boolean, so test it with Boolean.TRUE.equals(getChose()) to avoid an unboxing
     * NullPointerException when it is unset.
     */
    private Boolean chose;

    public sikness() {
    }

    public sikness(Long id) {
        this.id = id;
    }

    /**
     * Takes 18 arguments, 15 of them Strings. Swapping two text arguments still compiles but
     * silently stores text in the wrong field, so pass them in declared field order.
     */
    public sikness(Long id, String siknessGuid, String siknessCaption, String siknessCaptionEnglish, Integer siknessCategoryId, String siknessComment, String siknessSigne, String siknessReasons, String siknessFactors, String siknessPrevention, String siknessConsequences, String siknessComplications, String siknessGeneralprinciples, String siknessDrug, String siknessActivity, String siknessRegime, String siknessPhoto, Boolean chose) {
        this.id = id;
        this.siknessGuid = siknessGuid;
        this.siknessCaption = siknessCaption;
        this.siknessCaptionEnglish = siknessCaptionEnglish;
        this.siknessCategoryId = siknessCategoryId;
        this.siknessComment = siknessComment;
        this.siknessSigne = siknessSigne;
        this.siknessReasons = siknessReasons;
        this.siknessFactors = siknessFactors;
        this.siknessPrevention = siknessPrevention;
        this.siknessConsequences = siknessConsequences;
        this.siknessComplications = siknessComplications;
        this.siknessGeneralprinciples = siknessGeneralprinciples;
        this.siknessDrug = siknessDrug;
        this.siknessActivity = siknessActivity;
        this.siknessRegime = siknessRegime;
        this.siknessPhoto = siknessPhoto;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSiknessGuid() {
        return siknessGuid;
    }

    public void setSiknessGuid(String siknessGuid) {
        this.siknessGuid = siknessGuid;
    }

    /**
     * Returns the stored value unchanged, so a caller choosing between this and the English
     * caption must decide itself what to show when one is null.
     */
    public String getSiknessCaption() {
        return siknessCaption;
    }

    public void setSiknessCaption(String siknessCaption) {
        this.siknessCaption = siknessCaption;
    }

    public String getSiknessCaptionEnglish() {
        return siknessCaptionEnglish;
    }

    public void setSiknessCaptionEnglish(String siknessCaptionEnglish) {
        this.siknessCaptionEnglish = siknessCaptionEnglish;
    }

    public Integer getSiknessCategoryId() {
        return siknessCategoryId;
    }

    public void setSiknessCategoryId(Integer siknessCategoryId) {
        this.siknessCategoryId = siknessCategoryId;
    }

    public String getSiknessComment() {
        return siknessComment;
    }

    public void setSiknessComment(String siknessComment) {
        this.siknessComment = siknessComment;
    }

    public String getSiknessSigne() {
        return siknessSigne;
    }

    public void setSiknessSigne(String siknessSigne) {
        this.siknessSigne = siknessSigne;
    }

    public String getSiknessReasons() {
        return siknessReasons;
    }

    public void setSiknessReasons(String siknessReasons) {
        this.siknessReasons = siknessReasons;
    }

    public String getSiknessFactors() {
        return siknessFactors;
    }

    public void setSiknessFactors(String siknessFactors) {
        this.siknessFactors = siknessFactors;
    }

    public String getSiknessPrevention() {
        return siknessPrevention;
    }

    public void setSiknessPrevention(String siknessPrevention) {
        this.siknessPrevention = siknessPrevention;
    }

    public String getSiknessConsequences() {
        return siknessConsequences;
    }

    public void setSiknessConsequences(String siknessConsequences) {
        this.siknessConsequences = siknessConsequences;
    }

    public String getSiknessComplications() {
        return siknessComplications;
    }

    public void setSiknessComplications(String siknessComplications) {
        this.siknessComplications = siknessComplications;
    }

    public String getSiknessGeneralprinciples() {
        return siknessGeneralprinciples;
    }

    public void setSiknessGeneralprinciples(String siknessGeneralprinciples) {
        this.siknessGeneralprinciples = siknessGeneralprinciples;
    }

    public String getSiknessDrug() {
        return siknessDrug;
    }

    public void setSiknessDrug(String siknessDrug) {
        this.siknessDrug = siknessDrug;
    }

    public String getSiknessActivity() {
        return siknessActivity;
    }

    public void setSiknessActivity(String siknessActivity) {
        this.siknessActivity = siknessActivity;
    }

    public String getSiknessRegime() {
        return siknessRegime;
    }

    public void setSiknessRegime(String siknessRegime) {
        this.siknessRegime = siknessRegime;
    }

    public String getSiknessPhoto() {
        return siknessPhoto;
    }

    public void setSiknessPhoto(String siknessPhoto) {
        this.siknessPhoto = siknessPhoto;
    }

    /**
     * Returns the Boolean object as stored, null included, so writing if (s.getChose()) throws
     * when it is unset.
     */
    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
