package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The Licensing screen (InstLicensing) of a licensed terminal, opened as the main window opens it, against the stand-in. */
@ExtendWith(TerminalStandIn.class)
class LicenseCertificatePanelTest {
    @Test
    void theCertificateShowsTheTerminalsSerialNumber() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("InstLicensing");
        Component[] serial = new Component[1];
        long end = System.currentTimeMillis() + 10000;
        while (serial[0] == null && System.currentTimeMillis() < end) {
            EventQueue.invokeAndWait(() -> serial[0] = withText(frame, "T1-0001"));
            Thread.sleep(50);
        }
        assertNotNull(serial[0]);
        assertNotNull(SwingUtilities.getAncestorOfClass(LicenseCertificatePanel.class, serial[0]));
        EventQueue.invokeAndWait(() -> assertNull(SwingUtilities.getAncestorOfClass(LicensePanel.class, serial[0])));
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static Component withText(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JTextComponent && text.equals(((JTextComponent) c).getText())) return c;
            Component f = c instanceof Container ? withText((Container) c, text) : null;
            if (f != null) return f;
        }
        return null;
    }
}
