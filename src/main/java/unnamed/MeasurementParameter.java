package unnamed;

/**
 * One parameter of a measurement, as a MeasurementSource gives and applies them. Nothing in the
 * program reads a parameter's members yet, so it declares none.
 */
public interface MeasurementParameter
{
}
