/*
 * Holds three pieces of selection state in a ServiceComponentBase: a level index, an
 * NpcClockSource mode and an enabled flag. They start at -1, NONE and false, and the component
 * starts marked unmodified. Each setter acts only when the value differs and then calls
 * notifyChanged. Level and mode pass true, while the enabled flag passes false.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ModeControl;
import wmt.common.sensormodels.NpcClockSource;

public final class SensorSelectionModel extends ServiceComponentBase implements ChannelSettings, ModeControl
{
    private int index;
    private NpcClockSource mode;
    private boolean enabled;

    public SensorSelectionModel(ServiceDescriptor descriptor)
    {
        super(descriptor);
        this.index = -1;
        this.mode = NpcClockSource.NONE;
        this.enabled = false;
        // The defaults are assigned directly rather than through the setters, and the modified
        // mark is then cleared so a fresh instance reports no edits.
        this.setModified(false);
    }

    public final int getLevel()
    {
        return this.index;
    }

    public final void setLevel(int level)
    {
        if (this.index != level)
        {
            this.index = level;
            this.notifyChanged(true);
        }
    }

    public final NpcClockSource getSensorModel()
    {
        return this.mode;
    }

    public final void setSensorModel(NpcClockSource model)
    {
        if (model == null)
        {
            // Null is rejected, so getSensorModel never returns null.
            throw new NullPointerException();
        }
        else
        {
            if (this.mode != model)
            {
                this.mode = model;
                this.notifyChanged(true);
            }

        }
    }

    /** The factory's name for setUpdater: the transaction that reads and writes the selection. */
    public final void setWatcher(wmt.common.framework.StateMachine watcher)
    {
        setUpdater(watcher);
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled)
    {
        if (this.enabled != enabled)
        {
            this.enabled = enabled;
            this.notifyChanged(false);
        }
    }
}
