/*
 * Chip-removal callback; FragmentClinic resets the matching filter and reloads.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

public interface IAdapterFilter {
    void removeItem(structsFilter item);
}
