/*
 * Callbacks for taps on a sickness item and on a doctor item.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Skins;

public interface IAdapterSkiness {
    void onItemClickSkiness(Object object);
    void onItemClickDoctor(Object object);
}
