package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

/**
 * Slider item tap callback; the tapped SliderModel arrives as Object.
 */
public interface IImage {
    void onRowClick(Object object);
}
