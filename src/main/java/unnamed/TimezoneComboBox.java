package unnamed;

import java.awt.Frame;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JComboBox;

/**
 * Choice of every time zone Java knows, shown by its ID; the chosen zone is the selected item.
 */
public final class TimezoneComboBox extends JComboBox {
    public TimezoneComboBox(Frame owner) {
        String[] ids = TimeZone.getAvailableIDs();
        Arrays.sort(ids);
        for (int i = 0; i < ids.length; i++)
            addItem(TimeZone.getTimeZone(ids[i]));
        setRenderer(new TimeZoneListRenderer(this));
    }

    public void addChangeHandler(ItemListener listener) {
        addItemListener(listener);
    }

    /** The calendar's time in the given zone (a copy; the instant stays). */
    static Calendar applyTo(TimeZone zone, Calendar calendar) {
        Calendar zoned = (Calendar) calendar.clone();
        zoned.setTimeZone(zone);
        return zoned;
    }

    public TimeZone getSelectedZone() {
        return (TimeZone) getSelectedItem();
    }

    /**
     * Shows the given zone: the selection stays when it already has the same rules (offset and
     * daylight saving), else the zone of that ID is chosen, else the first with the same rules.
     */
    public void setSelectedZone(TimeZone zone) {
        if (getSelectedZone() != null && getSelectedZone().hasSameRules(zone))
            return;
        int match = -1;
        for (int i = 0; i < getItemCount(); i++) {
            TimeZone listed = (TimeZone) getItemAt(i);
            if (listed.getID().equals(zone.getID()) || match < 0 && listed.hasSameRules(zone))
                match = i;
            if (listed.getID().equals(zone.getID()))
                break;
        }
        if (match >= 0)
            setSelectedIndex(match);
    }
}
