/*
 * Gathers one visit booking: the chosen doctor, the time and the date in two forms, the patient's
 * contact and identity fields, and the selected services. Every accessor only reads or assigns its
 * field, with no checks, defaults or conversion. The class is Serializable, so the object can be
 * passed on as a whole, and serializing it also serializes the objects it references.
 */
package ir.co.mimeza.drsaina.struct;

import java.io.Serializable;
import java.util.List;

public class structUserVisit implements Serializable {

    /**
     * Stored by reference; because structDoctor is Serializable, it is written out along with this
     * object.
     */
    private structDoctor doctorinfo;
    private String time;
    private String dateEn;
    private String dateFa;
    private String fullname;
    private String phone;
    private String email;
    private String uguid;
    private String nationalCode;
    /**
     * Serializing this object also serializes the list, so a non-null list must be a serializable
     * implementation holding serializable elements, or writeObject throws
     * NotSerializableException; a null list serializes as null.
     */
    private List<structDoctorService> listSelectedService;
    public List<structDoctorService> getListSelectedService() {
        return listSelectedService;
    }
    /**
     * Keeps the caller's list itself, so changes the caller makes to that list afterwards show
     * through getListSelectedService.
     */
    public void setListSelectedService(List<structDoctorService> listSelectedService) {
        this.listSelectedService = listSelectedService;
    }

    public structDoctor getDoctorinfo() {
        return doctorinfo;
    }
    public void setDoctorinfo(structDoctor doctorinfo) {
        this.doctorinfo = doctorinfo;
    }


    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getDateEn() {
        return dateEn;
    }
    /**
     * dateEn and dateFa are separate fields with no conversion, so a caller that changes the date
     * must set both.
     */
    public void setDateEn(String newDate) {
        this.dateEn = newDate;
    }
    public String getDateFa() {
        return dateFa;
    }
    public void setDateFa(String newDateFa) {
        this.dateFa = newDateFa;
    }

    public String getFullname() {
        return fullname;
    }
    public void setFullname(String newName) {
        this.fullname = newName;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String newPhone) {
        this.phone = newPhone;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String newEmail) {
        this.email = newEmail;
    }
    public String getUguid() {
        return uguid;
    }
    public void setUguid(String newuGuid) {
        this.uguid = newuGuid;
    }

    public String getNationalCode() {
        return nationalCode;
    }
    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }


}
