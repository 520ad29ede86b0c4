package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.Timeout;

import wmt.common.app.TerminalSettings;

/** The Circuits screen (the TDM tributary panel's standard), opened as the main window opens it, against the stand-in. */
@ExtendWith(TerminalStandIn.class)
class TdmTributaryPanelTest {
    @Test
    @Timeout(90)
    void theTerminalsStandardShowsAndAChosenOneIsSentAndReadBack() throws Exception {
        Settings2[] workspace = new Settings2[1];
        MainFrame frame = open(workspace);
        JComboBox standard = standard(frame);
        awaitSelected(standard, "ETSI");

        // Chosen as a user does (the combo is enabled once its choices are read), then Send.
        long end = System.currentTimeMillis() + 10000;
        while (!standard.isEnabled() && System.currentTimeMillis() < end) Thread.sleep(50);
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < standard.getItemCount(); i++)
                if ("ANSI".equals(String.valueOf(standard.getItemAt(i)))) standard.setSelectedIndex(i);
        });
        awaitSelected(standard, "ANSI");
        EventQueue.invokeAndWait(() -> workspace[0].actionPerformed(new ActionEvent(this, 0, "FileCommitAll")));

        // A screen opened afresh, with its own engine, reads what the terminal took.
        String read;
        end = System.currentTimeMillis() + 15000;
        do {
            MainFrame again = open(new Settings2[1]);
            JComboBox shown = standard(again);
            long wait = System.currentTimeMillis() + 5000;
            while (shown.getSelectedItem() == null && System.currentTimeMillis() < wait) Thread.sleep(50);
            read = String.valueOf(shown.getSelectedItem());
            EventQueue.invokeAndWait(again::dispose);
        } while (!read.equals("ANSI") && System.currentTimeMillis() < end);
        assertEquals("ANSI", read);
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static MainFrame open(Settings2[] workspace) throws Exception {
        TerminalSettings settings = new TerminalSettings();
        settings.setAddress(new RemoteService("127.0.0.1"));
        settings.load();
        MainFrame[] frame = new MainFrame[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = MainFrame.create(new FrameFactory());
            workspace[0] = new Settings2(frame[0]);
            workspace[0].setTarget(settings.getControlTarget());
            workspace[0].setCache(new ModelCache(new wmt.common.app.PanelFactory(frame[0], settings.getContext(),
                settings.getControlTarget(), settings.getCurrentEntry(), workspace[0])));
            frame[0].setVisible(true);
            workspace[0].show(new ComponentKey("ConfEditCircuits"));
        });
        return frame[0];
    }

    private static JComboBox standard(Container root) throws Exception {
        JComboBox[] found = new JComboBox[1];
        long end = System.currentTimeMillis() + 15000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            EventQueue.invokeAndWait(() -> found[0] = search(root));
            if (found[0] == null) Thread.sleep(50);
        }
        return found[0];
    }

    private static JComboBox search(Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && "Standard:".equals(((JLabel) c).getText())) return (JComboBox) ((JLabel) c).getLabelFor();
            JComboBox f = c instanceof Container ? search((Container) c) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static void awaitSelected(JComboBox combo, String text) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        String[] shown = new String[1];
        do {
            EventQueue.invokeAndWait(() -> shown[0] = String.valueOf(combo.getSelectedItem()));
            if (text.equals(shown[0])) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        assertEquals(text, shown[0]);
    }
}
