package ir.co.mimeza.drsaina.struct;

/**
 * Fields are package-private and have no accessors, so only code in this package can read them.
 */
public class structHospitalInfo {
    String PrClncSctn;//Section List | گروه بیمارستاني
    String SSctns;//Sub Section | تخصص هاي تحت سرپرستی
    String ClncSctn;//Specialties | درمانگاه ها و تخصص پزشکی
    String Hslztn;//History |  تاريخچه ساختمان
    String BdCnt ;//Medical services | خدمات پزشکي
}
