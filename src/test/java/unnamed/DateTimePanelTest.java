package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/** The date and time editor: month, day and time zone chosen in its widgets edit its calendar. */
class DateTimePanelTest {
    @Test
    void aMonthADayAndAZoneChosenEditTheCalendar() throws Exception {
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        start.set(2023, Calendar.JANUARY, 31, 12, 0, 0);
        long instant = start.getTimeInMillis();
        DateTimePanel[] panel = new DateTimePanel[1];
        EventQueue.invokeAndWait(() -> {
            panel[0] = new DateTimePanel(null);
            panel[0].setCalendar(start);
            panel[0].monthBox.setSelectedIndex(Calendar.FEBRUARY);
        });
        try {
            assertEquals(Calendar.FEBRUARY, panel[0].getCalendar().get(Calendar.MONTH));
            assertEquals(28, panel[0].getCalendar().get(Calendar.DAY_OF_MONTH));

            EventQueue.invokeAndWait(() -> {
                for (int row = 0; row < panel[0].dayTable.getRowCount(); row++)
                    for (int col = 0; col < 7; col++)
                        if (Integer.valueOf(14).equals(panel[0].dayTable.getValueAt(row, col)))
                            panel[0].dayTable.changeSelection(row, col, false, false);
            });
            assertEquals(14, panel[0].getCalendar().get(Calendar.DAY_OF_MONTH));

            EventQueue.invokeAndWait(() -> panel[0].framePanel.setSelectedZone(TimeZone.getTimeZone("Asia/Tokyo")));
            Calendar zoned = panel[0].getCalendar();
            assertEquals("Asia/Tokyo", zoned.getTimeZone().getID());
            assertEquals(instant + 14 * 86400000L, zoned.getTimeInMillis());
        } finally {
            panel[0].timer.cancel();
        }
    }
}
