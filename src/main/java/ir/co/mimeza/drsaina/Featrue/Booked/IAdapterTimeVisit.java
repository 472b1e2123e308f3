package ir.co.mimeza.drsaina.Featrue.Booked;

/**
 * Single callback that receives a clicked item, passed as a plain Object.
 */
public interface IAdapterTimeVisit {
    void onItemClick(Object time);
}
