/*
 * Holds a sensor's label and measurement unit, read by an AttributePoller that watches the
 * SENSOR_NAME and SENSOR_UNIT columns and reports to an AttributeUpdateListener built with this
 * model. Rate, validity, start and stop are passed on to that poller. updateFromAttributes copies
 * the values into the model, then activates it and notifies listeners, but only when the poller is
 * valid.
 */
package wmt.radiodist.sensormodels;

import unnamed.AttributePoller;
import unnamed.Attributes2;
import unnamed.ColumnInfo;
import unnamed.DecimalValue;
import unnamed.MeasurementUnit;
import unnamed.Owner;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.Changeable;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.LabeledSensor;

public final class SensorInfoModel extends ActivatableModel implements LabeledSensor
{
    private String name;
    MeasurementUnit unit;
    final AttributePoller attributes;

    public SensorInfoModel(ServiceDescriptor serviceDescriptor, Changeable changeable, Owner owner)
    {
        super(serviceDescriptor);
        name = null;
        attributes = new AttributePoller(owner, changeable, new ColumnInfo[] {
            Attributes2.SENSOR_NAME, Attributes2.SENSOR_UNIT
        }, new AttributeUpdateListener(this));
    }

    protected void onRateChanged(int i)
    {
        // The poller gets getRate() rather than the argument i.
        attributes.setRate(getRate());
    }

    protected void onValidityChanged(boolean flag)
    {
        attributes.setEnabled(flag);
    }

    protected void startActivity()
    {
        attributes.start();
    }

    protected void stopActivity()
    {
        attributes.stop();
    }

    /**
     * Rejecting null means name can only be null before the first update.
     */
    private void setLabel(String s)
    {
        if(s == null)
            throw new NullPointerException();
        else
            name = s;
    }

    public MeasurementUnit getDescriptor()
    {
        return unit;
    }

    public String getLabel()
    {
        return name;
    }

    static void updateFromAttributes(SensorInfoModel model)
    {
        if(model.attributes.isValid())
        {
            model.setLabel((String)model.attributes.getValue(Attributes2.SENSOR_NAME));
            // The unit comes from the integer part of the decimal code.
            model.unit = MeasurementUnit.fromCode(((DecimalValue)model.attributes.getValue(Attributes2.SENSOR_UNIT)).intValue());
            model.activate();
            model.notifyChanged();
            return;
        }
        // The invalid path resets the label and unit but neither activates the model nor notifies
        // listeners.
        model.setLabel("Unknown");
        model.unit = null;
    }
}


/* END OF FILE */
