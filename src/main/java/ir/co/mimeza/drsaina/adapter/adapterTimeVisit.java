package ir.co.mimeza.drsaina.adapter;

import android.content.Context;

import ir.co.mimeza.drsaina.Featrue.Booked.AdapterTimeVisit;
import ir.co.mimeza.drsaina.struct.structVistiTime;

import java.util.List;

/**
 * The visit time slots of the old booking step one: the booking AdapterTimeVisit with no click
 * callback (a tap only highlights the slot).
 */
public class adapterTimeVisit extends AdapterTimeVisit {

    public adapterTimeVisit(Context context, List<structVistiTime> dataList) {
        super(context, dataList, time -> {
        });
    }
}
