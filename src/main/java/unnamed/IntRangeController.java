/*
 * Keeps a spinner and the packet size in PacketSizeSettings in step. A settings change copies the
 * maximum and the current size into the spinner. A spinner change, through onSpinnerChanged,
 * writes the value back and marks this component modified. The settings object is also registered
 * as a service dependency and as a monitored model.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.event.ChangeListener;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class IntRangeController extends ServiceComponentBase
        implements SettingsSource, ItemSelector
{
    PacketSizeSettings settings = null;
    final BigDecimalSpinnerModel spinnerModel = new BigDecimalSpinnerModel();
    private final ChangeListener changeListener;
    private static final BigDecimal minimum = Arith.toDecimal(64);
    private static final BigDecimal unit = Arith.toDecimal(1);

    public IntRangeController(PacketSizeSettings settings, ServiceDescriptor descriptor)
    {
        super(descriptor);

        Preconditions.checkNoNulls(settings);

        this.settings = settings;

        addServiceDependencies(this.settings);
        addMonitoredModel(this.settings);
        changeListener = new ModelChangeListener(this);

        spinnerModel.setMinimum((Comparable) minimum);
        spinnerModel.setBigValue(unit);
    }

    protected final void onMonitoredModelChange(AttributedEvent u)
    {
        if(u.getSource() == settings)
        {
            // Detaching the listener keeps these copied values from being reported as spinner
            // edits; it is reattached once both are set.
            spinnerModel.removeChangeListener(changeListener);
            spinnerModel.setMaximum(Arith.toDecimal(settings.getMaxPacketSize()));
            spinnerModel.setValue(Arith.toDecimal(settings.getPacketSize()));
            spinnerModel.addChangeListener(changeListener);
        }

        notifyModelChangeListeners();
    }

    public final boolean isAvailable(int i)
    {
        // True only for the current packet size, and only if it is within the maximum; with size
        // 1000, 1000 gives true and 999 gives false.
        if(i != settings.getPacketSize() || i > settings.getMaxPacketSize())
        {
            return false;
        } else
        {
            return true;
        }
    }

    public final void select(int i)
    {
        // With maximum 1500 and size 1000, select(1000) clears the modified flag, while select(64)
        // throws, as does any value under 64.
        if(i > settings.getMaxPacketSize() || i < minimum.intValue() || i != settings.getPacketSize())
        {
            throw new IllegalArgumentException();
        } else
        {
            markModified(false);
            return;
        }
    }

    public final int getCount()
    {
        return settings.getPacketSize();
    }

    public final BigDecimalSpinnerModel getSettingsModel()
    {
        return spinnerModel;
    }

    private int toIntValue(Object o)
    {
        int i = 0;
        try
        {
            // A value that is not a BigDecimal leaves i at 0; intValue drops any fraction, so
            // 100.7 becomes 100.
            i = ((BigDecimal) o).intValue();
        }
        catch(ClassCastException e)
        {
            assert false;
        }
        assert i >= 0;
        assert i <= settings.getMaxPacketSize();
        return i;
    }

    // Pushes the spinner's current value into the settings.
    void onSpinnerChanged()
    {
        int value = toIntValue(spinnerModel.getValue());
        settings.setPacketSize(value, true);
        markModified(true);
    }
}
