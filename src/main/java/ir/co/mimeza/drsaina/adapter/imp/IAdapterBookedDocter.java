/*
 * Callbacks for five actions, each receiving an untyped Object that implementers must cast.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterBookedDocter {
    void onOpenDoctorProfile(Object object);
    void onOpenBooked(Object object);
    void onOpenMap(Object object);
    void onCall(Object object);
    void onOpenConsulation(Object object);
}
