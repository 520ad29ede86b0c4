/*
 * On every item event, encodes the current time in the zone selected in the owner's combo box. It
 * stores the three encoded bytes at offsets 8 to 10 in the owner's context as a new byte-array
 * value.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

final class ClockSyncListener
    implements ItemListener
{
    private TimezonePanel owner;

    ClockSyncListener(TimezonePanel timezonePanel)
    {
        owner = timezonePanel;
    }

    public final void itemStateChanged(ItemEvent itemEvent)
    {
        final byte[] data;
        data = portal.core.protocol.commander.CommanderCodec.encode(
            new wmt.common.framework.ZonedDate(new Date(),
                owner.zoneCombo.getSelectedZone()));
        owner.context.setValue(new ByteArrayValue(
            new byte[]
            {
                data[8], data[9], data[10]
            }));
    }
}
