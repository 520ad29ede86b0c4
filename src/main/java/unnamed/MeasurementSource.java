/*
 * Hands measurement parameters out and takes them back as arrays, and reports a MeasurementStatus.
 */
package unnamed;

public interface MeasurementSource
{

    MeasurementParameter[] getParameters();

    void applyParameters(MeasurementParameter params[]);

    MeasurementStatus getStatus();
}
