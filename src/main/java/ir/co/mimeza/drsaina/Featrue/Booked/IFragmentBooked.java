package ir.co.mimeza.drsaina.Featrue.Booked;

import android.os.Parcelable;

import ir.co.mimeza.drsaina.struct.structVistiTime;

/**
 * Callbacks a booking page uses to hand over visit and user data and to change pages; being
 * Parcelable lets an implementation travel in a fragment's argument Bundle.
 */
public interface IFragmentBooked extends Parcelable {
    void onNextPage(int position);

    void setVisitTime(structVistiTime userVisit);

    void setInfoUser(String fullname, String cellphone, String email, String natinalcode);
}
