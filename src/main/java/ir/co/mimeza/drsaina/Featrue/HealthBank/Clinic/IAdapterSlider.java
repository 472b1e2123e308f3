package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

/**
 * Category slider tap callback of FragmentClinic.
 */
public interface IAdapterSlider extends IImage {
}
