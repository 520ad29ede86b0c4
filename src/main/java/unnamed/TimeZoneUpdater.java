/*
 * When the owner's context is set, decodes a time zone from its bytes starting at offset 0 and
 * selects that zone in the owner's combo box. An unset context leaves the selection unchanged.
 */
package unnamed;

import java.util.Date;
import java.util.TimeZone;

final class TimeZoneUpdater
    implements Callback
{
    private TimezonePanel owner;

    TimeZoneUpdater(TimezonePanel timezonePanel)
    {
        owner = timezonePanel;
    }

    public final void run()
    {
        if (owner.context.isSet())
        {
            final TimeZone timeZone;
            timeZone = portal.core.protocol.commander.CommanderCodec
                .decodeTimeZone(
                    ((ByteArrayValue) owner.context
                        .getValue()).getBytes(), 0);
            owner.zoneCombo.setSelectedZone(
                (new wmt.common.framework.ZonedDate(new Date(),
                    timeZone)).getTimeZone());
        }
    }
}
