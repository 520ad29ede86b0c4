package wmt.common.sensormodels;

import java.text.DecimalFormat;

import wmt.common.framework.ValueInterface;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.ServiceHost;

/**
 * DecimalFormat is not synchronized, so a returned instance needs external locking before it is
 * shared across threads.
 */
public interface DoubleValueInterface extends ValueInterface, ValidatableModel, ServiceHost
{

    public abstract double getValue();

    public abstract DecimalFormat getFormat();

    /** Whether the reading has a value (the terminal has given one). */
    boolean isValueAvailable();
}
