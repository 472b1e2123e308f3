/*
 * Callback bound to every holder for requesting another page by number.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

public interface CallList {
    void loadMore(int pageNumber);
}
