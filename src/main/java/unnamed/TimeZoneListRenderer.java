/*
 * List renderer that shows a TimeZone by its ID, such as "Europe/Paris", and renders any other
 * value unchanged; the constructor argument is ignored.
 */
package unnamed;

import java.awt.Component;
import java.util.TimeZone;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

final class TimeZoneListRenderer extends DefaultListCellRenderer {
    TimeZoneListRenderer(TimezoneComboBox adminNtpClientPanel) {
    }

    public final Component getListCellRendererComponent(JList list, Object obj, int i, boolean f, boolean g) {
        if (obj instanceof TimeZone) {
            obj = ((TimeZone) obj).getID();
        }

        return super.getListCellRendererComponent(list, obj, i, f, g);
    }
}
