/*
 * Value service with shutdown support that reports a Severity and whether it is operational.
 */
package wmt.common.sensormodels;

import wmt.common.framework.Severity;
import wmt.common.framework.Shutdownable;
import wmt.common.framework.ValueInterface;

public interface SeverityValueInterface extends ValueInterface, Shutdownable
{

    public abstract Severity getSeverity();

    public abstract boolean isOperational();
}
