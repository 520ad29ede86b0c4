package unnamed;

/**
 * The current status of a measurement, as a MeasurementSource reports it. Nothing in the program
 * reads a status's members yet, so it declares none.
 */
public interface MeasurementStatus
{
}
