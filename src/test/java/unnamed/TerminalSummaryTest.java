/*
 * Drives the System Summary screen (DiagTerminalSummary) through Swing against the terminal that
 * the TerminalStandIn extension connects for the class. One test polls the shown labels for the
 * detected units and checks that slot 1's name label is the deepest component at its own centre.
 * Another installs a RepaintManager for 6 s that records any paint finding the diagram without
 * lines. The last renames slot 1 twice through its popup menu, the Rename dialog and
 * FileCommitAll, then reopens the screen to read the name back. All component-tree walks run on
 * the event thread through EventQueue.invokeAndWait.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;


/** System Summary: the replaceable units the terminal's slot table (the stand-in's "# units" rows) detects, and a slot's Rename... */
@ExtendWith(TerminalStandIn.class)
class TerminalSummaryTest {
    @Test
    void theSummaryListsTheControllerAndTheCardsInTheSlots() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagTerminalSummary");
        // Unit labels the screen must show for the slot table the stub terminal reports.
        List<String> units = List.of("NCC", "RAC Slot 1", "ODU Slot 1.ODU", "DAC Slot 2");
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 15000;
        // Polls every 100 ms for up to 15 s, rebuilding shown from scratch on the event thread on
        // each pass.
        while (!shown.containsAll(units) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> { shown.clear(); labels(frame, shown); });
        }
        // Other labels on the screen are filtered out, and sets ignore duplicates, so only the
        // presence of the four units is compared.
        assertEquals(new java.util.HashSet<>(units), new java.util.HashSet<>(shown.stream().filter(units::contains).toList()));
        // The System Functions lie in front of their diagram: at slot 1's name, the name is what a click meets.
        Component[] hit = new Component[2];
        end = System.currentTimeMillis() + 15000;
        while (hit[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> hit[0] = label(frame, "- 1"));
        }
        EventQueue.invokeAndWait(() -> {
            // The label's centre is converted to frame coordinates; if another component covered
            // the label, getDeepestComponentAt would return that component instead.
            java.awt.Point p = SwingUtilities.convertPoint(hit[0], hit[0].getWidth() / 2, hit[0].getHeight() / 2, frame);
            hit[1] = SwingUtilities.getDeepestComponentAt(frame, p.x, p.y);
        });
        assertSame(hit[0], hit[1]);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theCircuitStaysDrawnWhileTheUnitsStatusIsReadAgain() throws Exception {
        // Each read of the units' status (every 5 s) builds the slot diagram again; no paint may find its circuit gone.
        MainFrame frame = InformationConfigPanelTest.open("DiagTerminalSummary");
        CircuitDiagramPanel[] diagram = new CircuitDiagramPanel[1];
        // The diagram is only used once it exists and already holds at least one circuit line.
        PartsScreenTest.await(() -> (diagram[0] = HistoryResetTest.find(frame, CircuitDiagramPanel.class, null)) != null && lines(diagram[0]) > 0);
        boolean[] gone = new boolean[1];
        // The manager in use before the swap, put back after the watch.
        RepaintManager shown = RepaintManager.currentManager(frame);
        EventQueue.invokeAndWait(() -> RepaintManager.setCurrentManager(new RepaintManager() {
            public void paintDirtyRegions() {
                // The OR keeps the flag set once any single paint has found no lines.
                gone[0] |= lines(diagram[0]) == 0;
                super.paintDirtyRegions();
            }
        }));
        // Longer than the 5 s read period, so at least one rebuild of the diagram falls inside the
        // watch.
        Thread.sleep(6000);
        EventQueue.invokeAndWait(() -> RepaintManager.setCurrentManager(shown));
        assertFalse(gone[0], "a paint found the RAC Slot 1 - DAC Slot 2 circuit gone");
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void aSlotRenamedTwiceShowsEachNewNameReadBackFromTheTerminal() throws Exception {
        // The name slot 1 is expected to show at the start of each pass; after a pass it becomes
        // the name just sent.
        String shown = "Hilltop link";
        for (String name : new String[] {"Ridge link", "Valley link"}) {
            // Slot 1's name right-clicked, Rename..., the name typed in its (modal) dialog, OK, then Send.
            Settings2[] workspace = new Settings2[1];
            MainFrame frame = open(workspace);
            // The slot's field is found by its current text, so a pass fails if the previous
            // rename was not read back.
            Component slot = await(frame, JTextField.class, shown);
            EventQueue.invokeAndWait(() -> {
                java.awt.Point p = SwingUtilities.convertPoint(slot, 5, 5, frame);
                // A right-button press with popupTrigger true, dispatched to the frame at a point
                // 5 px inside the slot field.
                frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    MouseEvent.BUTTON3_DOWN_MASK, p.x, p.y, 1, true, MouseEvent.BUTTON3));
            });
            // A null root searches every window, as the popup menu may be shown in a window of its
            // own.
            JMenuItem rename = (JMenuItem) await(null, JMenuItem.class, "Rename...");
            // invokeLater, because the Rename dialog is modal: doClick would block the event
            // thread until the dialog closed, and invokeAndWait would block this thread with it.
            EventQueue.invokeLater(rename::doClick);
            java.awt.Dialog[] dialog = new java.awt.Dialog[1];
            PartsScreenTest.await(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w instanceof java.awt.Dialog && w.isShowing() && "Rename".equals(((java.awt.Dialog) w).getTitle())) dialog[0] = (java.awt.Dialog) w;
                return dialog[0] != null;
            });
            // The dialog's entry field, found by its empty text.
            JTextField entry = (JTextField) await(dialog[0], JTextField.class, "");
            EventQueue.invokeAndWait(() -> entry.setText(name));
            JButton ok = (JButton) await(dialog[0], JButton.class, "OK");
            EventQueue.invokeAndWait(ok::doClick);
            // FileCommitAll is the Send that writes the pending name to the terminal.
            EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new ActionEvent(this, 0, "FileCommitAll")));
            Thread.sleep(1000);
            // A summary opened afresh, with its own engine, reads the name from the terminal.
            MainFrame again = open(new Settings2[1]);
            await(again, JTextField.class, name);
            EventQueue.invokeAndWait(again::dispose);
            EventQueue.invokeAndWait(frame::dispose);
            shown = name;
        }
    }

    private static MainFrame open(Settings2[] workspace) throws Exception {
        // Each call takes a new engine from InformationConfigPanelTest.engine().
        return TdmTributaryPanelTest.open(workspace, InformationConfigPanelTest.engine(), "DiagTerminalSummary");
    }

    /** The showing component of that kind and text in the root, or in any window when the root is null. */
    private static Component await(Container root, Class<?> kind, String text) throws Exception {
        Component[] found = new Component[1];
        // Polls every 100 ms for up to 15 s; the assertion's message is the text that was sought.
        long end = System.currentTimeMillis() + 15000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            EventQueue.invokeAndWait(() -> {
                // Each window is searched in turn until one holds a match.
                for (Container r : root != null ? new Container[] {root} : java.awt.Window.getWindows())
                    if (found[0] == null) found[0] = search(r, kind, text);
            });
            if (found[0] == null) Thread.sleep(100);
        }
        assertNotNull(found[0], text);
        return found[0];
    }

    private static Component search(Container root, Class<?> kind, String text) {
        for (Component c : root.getComponents()) {
            // Text is read from buttons, menu items included, and from text fields; any other
            // component has null text and never matches.
            String t = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JTextField ? ((JTextField) c).getText() : null;
            // Depth-first, with each component tested before its children.
            if (kind.isInstance(c) && c.isShowing() && text.equals(t)) return c;
            Component f = c instanceof Container ? search((Container) c, kind, text) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static JLabel label(Container root, String text) {
        for (Component c : root.getComponents()) {
            // Only showing labels whose component name is "nameLabel" and whose text is exactly
            // the one given match.
            if (c instanceof JLabel && c.isShowing() && "nameLabel".equals(c.getName()) && text.equals(((JLabel) c).getText()))
                return (JLabel) c;
            JLabel found = c instanceof Container ? label((Container) c, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The circuit lines the diagram holds. */
    private static int lines(CircuitDiagramPanel diagram) {
        // Counts the children of the diagram's first child and gives 0 when the diagram has no
        // children.
        return diagram.getComponentCount() == 0 ? 0 : ((Container) diagram.getComponent(0)).getComponentCount();
    }

    private static void labels(Container root, List<String> texts) {
        for (Component c : root.getComponents()) {
            // Collects every showing label with non-null text, depth-first, duplicates included.
            if (c instanceof JLabel && c.isShowing() && ((JLabel) c).getText() != null) texts.add(((JLabel) c).getText());
            if (c instanceof Container) labels((Container) c, texts);
        }
    }
}
