/*
 * Wraps a public list of visit-time rows; the list is null until assigned.
 */
package ir.co.mimeza.drsaina.struct;

import java.util.List;

public class strucDoctorVisitTimeList {
    public List<strucDoctorVisitTime> itemstrucDoctorVisitTime;
}
