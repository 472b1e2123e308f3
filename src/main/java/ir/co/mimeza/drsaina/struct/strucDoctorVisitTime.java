/*
 * Holds one visit-time slot as five independent strings: a time, a date in two forms, a status and
 * a background color.
 */
package ir.co.mimeza.drsaina.struct;

public class strucDoctorVisitTime {

    private String Time;

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getFaDate() {
        return FaDate;
    }

    public void setFaDate(String faDate) {
        FaDate = faDate;
    }

    public String getEnDate() {
        return EnDate;
    }

    public void setEnDate(String enDate) {
        EnDate = enDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * FaDate and EnDate are stored separately with no conversion between them, so setting one
     * leaves the other unchanged; a caller that changes a date must set both to keep them
     * matching.
     */
    private String FaDate;
    private String EnDate;

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    private String backColor;
    private String Status;

}
