package ir.co.mimeza.drsaina.struct;

/**
 * The Hospital* fields are package-private, so classes outside this package must go through the getters and
 * setters. Null values pass through unchanged.
 */
public class structHospital {
    public long rowId;
    public String caption;
    public String summary;
    String HospitalCaption;
    String HospitalGuid;
    String HospitalAddress;
    String HospitalImage;

    /**
     * Stores the value as given, and no check is made for null or empty.
     */
    public void setHospitalImage(String hospitalImage) {
        HospitalImage = hospitalImage;
    }

    public String getHospitalImage() {
        return HospitalImage;
    }

    public String getHospitalGuid() {
        return HospitalGuid;
    }

    public void setHospitalGuid(String hospitalGuid) {
        HospitalGuid = hospitalGuid;
    }


    public String getHospitalCaption() {
        return HospitalCaption;
    }
    public void setHospitalCaption(String hospitalCaption) {
        HospitalCaption = hospitalCaption;
    }

    public String getHospitalAddress() {
        return HospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        HospitalAddress = hospitalAddress;
    }
}
