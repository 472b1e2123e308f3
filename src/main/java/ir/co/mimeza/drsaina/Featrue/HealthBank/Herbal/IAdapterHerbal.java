/*
 * Single-method callback that receives a clicked item as a plain Object, leaving the cast to the
 * implementer.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal;

public interface IAdapterHerbal {
    void onItemClick(Object object);
}
