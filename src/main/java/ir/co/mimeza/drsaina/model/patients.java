/*
 * Holds one PATIENTS row in memory as nullable wrapper fields with getters and setters and no
 * logic of its own. patientsDao fills it with the 12-argument constructor or the setters and reads
 * it back through the getters, and a null field stands for a NULL column. The id stays null until
 * the object is inserted, when the DAO writes the generated row id into it.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "PATIENTS".
 */
public class patients {

    /**
     * Null until insert; patientsDao.updateKeyAfterInsert then sets it to the SQLite row id, and
     * it is the key used for later updates.
     */
    private Long id;
    private String paFullName;
    private String paEmail;
    private String paPhoneNumber;
    /**
     * Stored by patientsDao as 1, 0 or NULL in an INTEGER column.
     */
    private Boolean paSexual;
    private Integer paAqe;
    private Integer paCity;
    private Integer paProvince;
    private Integer paMantage;
    private String paAddress;
    private Boolean paRegesterd;
    private String paRegesterdGuid;

    /**
     * No-argument form that leaves every field null.
     */
    public patients() {
    }

    public patients(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the PATIENTS column order, which patientsDao.readEntity relies on
     * when it passes cursor columns positionally, so reordering parameters would mix up columns.
     */
    public patients(Long id, String paFullName, String paEmail, String paPhoneNumber, Boolean paSexual, Integer paAqe, Integer paCity, Integer paProvince, Integer paMantage, String paAddress, Boolean paRegesterd, String paRegesterdGuid) {
        this.id = id;
        this.paFullName = paFullName;
        this.paEmail = paEmail;
        this.paPhoneNumber = paPhoneNumber;
        this.paSexual = paSexual;
        this.paAqe = paAqe;
        this.paCity = paCity;
        this.paProvince = paProvince;
        this.paMantage = paMantage;
        this.paAddress = paAddress;
        this.paRegesterd = paRegesterd;
        this.paRegesterdGuid = paRegesterdGuid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPaFullName() {
        return paFullName;
    }

    public void setPaFullName(String paFullName) {
        this.paFullName = paFullName;
    }

    public String getPaEmail() {
        return paEmail;
    }

    public void setPaEmail(String paEmail) {
        this.paEmail = paEmail;
    }

    public String getPaPhoneNumber() {
        return paPhoneNumber;
    }

    public void setPaPhoneNumber(String paPhoneNumber) {
        this.paPhoneNumber = paPhoneNumber;
    }

    public Boolean getPaSexual() {
        return paSexual;
    }

    public void setPaSexual(Boolean paSexual) {
        this.paSexual = paSexual;
    }

    public Integer getPaAqe() {
        return paAqe;
    }

    public void setPaAqe(Integer paAqe) {
        this.paAqe = paAqe;
    }

    public Integer getPaCity() {
        return paCity;
    }

    public void setPaCity(Integer paCity) {
        this.paCity = paCity;
    }

    public Integer getPaProvince() {
        return paProvince;
    }

    public void setPaProvince(Integer paProvince) {
        this.paProvince = paProvince;
    }

    public Integer getPaMantage() {
        return paMantage;
    }

    public void setPaMantage(Integer paMantage) {
        this.paMantage = paMantage;
    }

    public String getPaAddress() {
        return paAddress;
    }

    public void setPaAddress(String paAddress) {
        this.paAddress = paAddress;
    }

    public Boolean getPaRegesterd() {
        return paRegesterd;
    }

    public void setPaRegesterd(Boolean paRegesterd) {
        this.paRegesterd = paRegesterd;
    }

    public String getPaRegesterdGuid() {
        return paRegesterdGuid;
    }

    public void setPaRegesterdGuid(String paRegesterdGuid) {
        this.paRegesterdGuid = paRegesterdGuid;
    }

}
