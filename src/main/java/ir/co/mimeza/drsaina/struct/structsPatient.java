/*
 * Public mutable patient-visit row for display: doctor name, specialty, date, time, serial number,
 * image URL, a cancel flag and ids.
 */
package ir.co.mimeza.drsaina.struct;

public class structsPatient {

   public String drname;
   public String specialty;
   public String date;
   public String time;
    public String serialnumber;
   public String urlimage;
    public boolean IsCancelValidat;
    public int id;
    public String patientname;
    public int visitId;

}
