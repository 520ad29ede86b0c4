package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The Protection screen, opened as the main window opens it, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class ProtectionScreenTest {
    @Test
    void thePairBrokenOnTheScreenReachesTheTerminalThenEachSlotAndTheRadioLinksProtectionControlsShow() throws Exception {
        int slots = Files.readAllLines(Paths.get("stubs/table.txt")).stream()
            .filter(l -> l.matches("-\\s+SLOT_COUNT\\s+0\\s+\\d+")).mapToInt(l -> Integer.parseInt(l.replaceAll(".*\\s", "")))
            .findFirst().getAsInt();
        // The terminal's pairing row 1 pairs the two radio cards' links (hot standby): Break protection, then Send.
        pair("Hilltop pair", "1", "4", 2);
        wmt.common.app.TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame paired = InformationConfigPanelTest.open(engine, "ConfEditProtection");
        javax.swing.AbstractButton[] breaks = {null};
        long shown = System.currentTimeMillis() + 60000;
        while ((breaks[0] == null || !breaks[0].isEnabled()) && System.currentTimeMillis() < shown) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> breaks[0] = (javax.swing.AbstractButton) find(paired.getContentPane(), "Break protection"));
        }
        assertTrue(breaks[0] != null && breaks[0].isEnabled(), "Break protection: " + breaks[0]);
        // A click on a slot box makes it the screen's context (the start chose PROT1's, which a Break removes).
        EventQueue.invokeAndWait(() -> press(paired.getContentPane(), "RAC Slot 1"));
        // The pair's revertive switching mode shows the terminal's (row 1: Normal); Time of Day is sent with the break.
        javax.swing.JComboBox[] mode = {null};
        while ((mode[0] == null || !"Normal".equals(String.valueOf(mode[0].getSelectedItem()))) && System.currentTimeMillis() < shown) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> mode[0] = (javax.swing.JComboBox) find(paired.getContentPane(), javax.swing.JComboBox.class));
        }
        assertTrue(mode[0] != null && "Normal".equals(String.valueOf(mode[0].getSelectedItem())), "mode: " + (mode[0] == null ? null : mode[0].getSelectedItem()));
        EventQueue.invokeAndWait(() -> mode[0].setSelectedItem(RevertMode.TIME_OF_DAY));
        // Its revert time shows the terminal's (03:00, in the zone of the terminal's clock); 05:30 is sent with the break.
        ValidatingSpinner[] time = {null};
        // The panel is bound again while the pair's models arrive, which drops a choice made before: choose until it holds.
        while ((time[0] == null || !time[0].isShowing() || !"03:00".equals(time[0].getTextField().getText())) && System.currentTimeMillis() < shown) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> {
                if (mode[0].getSelectedItem() != RevertMode.TIME_OF_DAY) mode[0].setSelectedItem(RevertMode.TIME_OF_DAY);
                time[0] = (ValidatingSpinner) find(paired.getContentPane(), ValidatingSpinner.class);
            });
        }
        assertTrue(time[0] != null && "03:00".equals(time[0].getTextField().getText()), "revert time: " + (time[0] == null ? null : time[0].getTextField().getText()));
        EventQueue.invokeAndWait(() -> time[0].setValue(new java.util.Date((5 * 60 + 30) * 60000L)));
        EventQueue.invokeAndWait(breaks[0]::doClick);
        EventQueue.invokeAndWait(((DeviceAgent) engine.getControlTarget()).getState()::applyAll);
        // Both reached the terminal: its row 1 reads Time of Day (2) and 05:30 UTC.
        String read = null;
        for (long sent = System.currentTimeMillis() + 10000; !"2 05:30".equals(read) && System.currentTimeMillis() < sent; Thread.sleep(200)) {
            java.text.SimpleDateFormat hours = new java.text.SimpleDateFormat("HH:mm");
            hours.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            read = get("REVERTIVE_MODE") + " " + hours.format(((wmt.common.framework.ZonedDate) get("REVERT_TIME")).getDate());
        }
        assertTrue("2 05:30".equals(read), "revertive mode and time: " + read);
        // After the Break a click on a slot box shows that slot's controls.
        javax.swing.AbstractButton[] unpaired = {null};
        for (long shown2 = System.currentTimeMillis() + 20000; (unpaired[0] == null || !unpaired[0].isShowing() || !unpaired[0].isEnabled()) && System.currentTimeMillis() < shown2; Thread.sleep(200)) {
            EventQueue.invokeAndWait(() -> {
                press(paired.getContentPane(), "RAC Slot 4");
                unpaired[0] = (javax.swing.AbstractButton) find(paired.getContentPane(), "Protect...");
            });
        }
        assertTrue(unpaired[0] != null && unpaired[0].isShowing() && unpaired[0].isEnabled(), "Protect... after the Break: " + unpaired[0]);
        // Read back: a new start's screen shows each slot on its own, and the links may be paired again.
        wmt.common.app.TerminalSettings again = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(again, "ConfEditProtection");
        // The loading card gives way to the layout once the screen's model (PROTECTION_CONFIG) is ready.
        List<String>[] names = new List[] {List.of()};
        long end = System.currentTimeMillis() + 30000;
        while (names[0].size() < slots && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> names[0] = showing(frame.getContentPane(), "nameLabel"));
        }
        assertTrue(names[0].size() >= slots, "components shown: " + names[0]);
        // The radio card's link is a protectable component: its protection controls show, the link named by its
        // port count and rate as the stand-in reports them (2xE3).
        String[] controls = {null};
        while (controls[0] == null && System.currentTimeMillis() < end + 30000) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> controls[0] = titled(frame.getContentPane(), "Protection Controls"));
        }
        assertTrue(controls[0] != null && controls[0].startsWith("Link - 2xE3 LINK"), "protection controls: " + controls[0]);
        // Protect... offers the other radio card's link (slot 4, the same modem profile) as a hot standby partner;
        // the terminal's type (Active) allows plug-in protection: OK and Send make the pair in the free row 1.
        javax.swing.AbstractButton[] protect = {null};
        while ((protect[0] == null || !protect[0].isEnabled()) && System.currentTimeMillis() < end + 60000) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> protect[0] = (javax.swing.AbstractButton) find(frame.getContentPane(), "Protect..."));
        }
        // RAC Slot 1's box clicked: its link is the pair's primary (the start chose slot 4's).
        EventQueue.invokeAndWait(() -> press(frame.getContentPane(), "RAC Slot 1"));
        EventQueue.invokeLater(protect[0]::doClick);
        javax.swing.JComboBox[] choices = {null};
        while (choices[0] == null && System.currentTimeMillis() < end + 70000) {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows()) if (w.isShowing() && w instanceof javax.swing.JDialog) choices[0] = (javax.swing.JComboBox) find(w, javax.swing.JComboBox.class);
            });
        }
        List<String> offered = new java.util.ArrayList<>();
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < choices[0].getItemCount(); i++) offered.add(String.valueOf(choices[0].getItemAt(i)));
        });
        assertTrue(offered.contains("Link (Hot Standby)"), "offered: " + offered);
        EventQueue.invokeAndWait(() -> {
            choices[0].setSelectedIndex(offered.indexOf("Link (Hot Standby)"));
            ((javax.swing.AbstractButton) find(javax.swing.SwingUtilities.getWindowAncestor(choices[0]), "OK")).doClick();
        });
        EventQueue.invokeAndWait(((DeviceAgent) again.getControlTarget()).getState()::applyAll);
        Object type = null;
        for (long sent = System.currentTimeMillis() + 10000; !"2".equals(String.valueOf(type)) && System.currentTimeMillis() < sent; Thread.sleep(200)) {
            type = get("PROT_TYPE");
        }
        assertTrue("2".equals(String.valueOf(type)), "pairing row 1's type: " + type);
        assertTrue("1".equals(String.valueOf(get("PROT_PRIMARY"))), "primary: " + get("PROT_PRIMARY"));
        EventQueue.invokeAndWait(frame::dispose);
        EventQueue.invokeAndWait(paired::dispose);
    }

    /** Sets the terminal's pairing row 1 (its label, primary and secondary contexts and protection type). */
    private static void pair(String label, String primary, String secondary, int type) throws Exception {
        Object[][] row = {{"PROT_ROOT", label}, {"PROT_PRIMARY", primary}, {"PROT_SECONDARY", secondary}, {"PROT_TYPE", type}};
        for (Object[] cell : row) {
            ColumnInfo column = ObjectDefinitions.getInstance().getObject((String) cell[0]);
            ProtocolObject object = ObjectDefinitions.createObjectType(column, new VersionNumber(1), DatabaseContext.forContext("PROTECTION_SCOPE", false));
            object.setValue(cell[1]);
            assertFalse(wmt.common.framework.ConnectionManager.getInstance().getConnection()
                .sendAndWait(new Transaction(object), RequestMode.of(RequestType.SET), 10000).isValid());
        }
    }

    /** Row 1 of the pairing table's column, read from the terminal at the root context. */
    private static Object get(String name) throws Exception {
        ColumnInfo column = ObjectDefinitions.getInstance().getObject(name);
        ProtocolObject object = ObjectDefinitions.createObjectType(column, new VersionNumber(1), DatabaseContext.forContext("ROOT", false));
        assertFalse(wmt.common.framework.ConnectionManager.getInstance().getConnection()
            .sendAndWait(new Transaction(object), RequestMode.of(RequestType.GET), 10000).isValid());
        return ObjectDefinitions.readObjectValue(object, column);
    }

    /** The first button with that text. */
    private static Component find(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) c).getText())) return c;
            Component f = c instanceof Container ? find((Container) c, text) : null;
            if (f != null) return f;
        }
        return null;
    }

    /** A press on the showing slot box of that name, as the mouse gives it. */
    private static void press(Container root, String box) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && box.equals(((JLabel) c).getText()) && c.isShowing())
                c.dispatchEvent(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, 1));
            else if (c instanceof Container) press((Container) c, box);
        }
    }

    /** The title of the first showing titled border that holds the text. */
    private static String titled(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof javax.swing.JComponent && c.isShowing()
                && ((javax.swing.JComponent) c).getBorder() instanceof javax.swing.border.TitledBorder) {
                String title = ((javax.swing.border.TitledBorder) ((javax.swing.JComponent) c).getBorder()).getTitle();
                if (title != null && title.contains(text)) return title;
            }
            String found = c instanceof Container ? titled((Container) c, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the showing labels of that name under the screen's layout. */
    private static List<String> showing(Container root, String name) {
        Container screen = (Container) find(root, ProtectionPanel2.class);
        return screen == null ? List.of() : labels(screen, name);
    }

    private static Component find(Container root, Class type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return c;
            Component f = c instanceof Container ? find((Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static List<String> labels(Container root, String name) {
        java.util.ArrayList<String> found = new java.util.ArrayList<>();
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && name.equals(c.getName()) && c.isShowing()) found.add(((JLabel) c).getText());
            if (c instanceof Container) found.addAll(labels((Container) c, name));
        }
        return found;
    }
}
