package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** The Licensing screen (InstLicensing) of a licensed terminal, opened as the main window opens it, against the stand-in. */
@ExtendWith(TerminalStandIn.class)
class LicenseCertificatePanelTest {
    @Test
    void theCertificateShowsTheTerminalsSerialNumber() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("InstLicensing");
        // The serial is any text component in the frame whose text contains it; await keeps
        // looking until the screen has read it.
        Component serial = await(() -> withText(frame, "T1-0001"));
        assertNotNull(SwingUtilities.getAncestorOfClass(LicenseCertificatePanel.class, serial));
        // Run on the event thread: a licensed terminal's serial sits in the certificate panel, not
        // in the entry panel.
        EventQueue.invokeAndWait(() -> assertNull(SwingUtilities.getAncestorOfClass(LicensePanel.class, serial)));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void aLicenseFileChosenIsSentOnSendAndTheTerminalsRefusalShown(@TempDir File dir) throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("InstLicensing");
        AbstractButton select = (AbstractButton) InformationConfigPanelTest.find(frame, "ChangeLicenseButton");
        await(() -> select.isEnabled() ? select : null);
        // A licence file is 170 bytes: its name at 7 to 17, its date from byte 20.
        byte[] licence = new byte[170];
        // The name plus four spaces is eleven bytes, filling offsets 7 through 17.
        System.arraycopy("T1-0001    ".getBytes(), 0, licence, 7, 11);
        licence[20] = 0x07; licence[21] = (byte) 0xea; licence[22] = 12; licence[23] = 17;
        File file = new File(dir, "T1-0001.lic");
        Files.write(file.toPath(), licence);

        EventQueue.invokeAndWait(select::doClick);
        // The chooser is looked up among all showing windows rather than inside the frame.
        JFileChooser chooser = (JFileChooser) await(() -> ofClass(Window.getWindows(), JFileChooser.class));
        EventQueue.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            // Setting the file and approving it on the event thread stands for the user picking it
            // and confirming.
            chooser.approveSelection();
        });
        // Chosen, the file waits for Send ("Click 'Send' to activate"); Send writes it.
        Thread.sleep(1500);
        // Before Send, no window shows the refusal text.
        assertNull(withText(Window.getWindows(), "LICENSE_CERTIFICATE"));
        // Send is the FileCommitAll action, fired with the frame as its source.
        EventQueue.invokeAndWait(() -> ActionManager.getInstance().fireAction("FileCommitAll", frame));
        Component refused = await(() -> withText(Window.getWindows(), "LICENSE_CERTIFICATE"));
        // The refusal must mention status 1; on failure the message carries the whole text shown.
        assertTrue(((JTextComponent) refused).getText().contains("status 1"), ((JTextComponent) refused).getText());
        EventQueue.invokeAndWait(() -> SwingUtilities.getWindowAncestor(refused).dispose());
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void anUnlicensedTerminalShowsTheLicenceEntryPanelReadFromTheTerminal() throws Exception {
        wmt.common.app.TerminalSettings settings = InformationConfigPanelTest.engine();
        // The type the capabilities of an unlicensed terminal (TERMINAL 5) give.
        ModelEntry unlicensed = new ModelEntry(settings.getCurrentEntry().getItem(), Status.UNLICENSED);
        MainFrame[] frame = new MainFrame[1];
        EventQueue.invokeAndWait(() -> {
            // The window is assembled by hand so its panel factory gets the unlicensed entry
            // rather than the engine's current one.
            frame[0] = MainFrame.create(new FrameFactory());
            Settings2 workspace = new Settings2(frame[0]);
            workspace.setCache(new ModelCache(new wmt.common.app.PanelFactory(frame[0], settings.getContext(),
                settings.getControlTarget(), unlicensed, workspace)));
            frame[0].setVisible(true);
            workspace.show(new ComponentKey("InstLicensing"));
        });
        JTextComponent serial = (JTextComponent) InformationConfigPanelTest.find(frame[0], "SerialNumberText");
        assertNotNull(SwingUtilities.getAncestorOfClass(LicensePanel.class, serial));
        // The licence's name and state as the terminal's LICENSE_STATUS (0) reads; a new licence may be chosen.
        await(() -> "Unknown(0)".equals(serial.getText()) ? serial : null);
        AbstractButton select = (AbstractButton) InformationConfigPanelTest.find(frame[0], "ChangeLicenseButton");
        await(() -> select.isEnabled() ? select : null);
        // Posted without waiting, so the test thread goes on to poll for the chooser while the
        // click runs.
        EventQueue.invokeLater(select::doClick);
        Component chooser = await(() -> ofClass(Window.getWindows(), JFileChooser.class));
        // Disposing the chooser's window closes it without choosing a file.
        EventQueue.invokeAndWait(() -> SwingUtilities.getWindowAncestor(chooser).dispose());
        EventQueue.invokeAndWait(frame[0]::dispose);
    }

    /**
     * Calls the finder on the event thread every 50 ms until it returns a component or 15 seconds
     * pass, then fails if none was found; a checked exception from the finder is rethrown wrapped.
     */
    private static Component await(java.util.concurrent.Callable<Component> found) throws Exception {
        Component[] c = new Component[1];
        long end = System.currentTimeMillis() + 15000;
        while (c[0] == null && System.currentTimeMillis() < end) {
            EventQueue.invokeAndWait(() -> { try { c[0] = found.call(); } catch (Exception e) { throw new RuntimeException(e); } });
            if (c[0] == null) Thread.sleep(50);
        }
        assertNotNull(c[0]);
        return c[0];
    }

    /**
     * Hidden windows are skipped; the first match in window order wins.
     */
    private static Component withText(Window[] windows, String text) {
        for (Window w : windows) {
            Component f = w.isShowing() ? withText(w, text) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static Component ofClass(Window[] windows, Class<?> type) {
        for (Window w : windows) {
            Component f = w.isShowing() ? ofClass(w, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Depth-first: each child is tested before its own children, so the first match in component
     * order is returned.
     */
    private static Component ofClass(Container root, Class<?> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) return c;
            Component f = c instanceof Container ? ofClass((Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static Component withText(Container root, String text) {
        for (Component c : root.getComponents()) {
            // Substring match; components with null text are passed over.
            if (c instanceof JTextComponent && ((JTextComponent) c).getText() != null && ((JTextComponent) c).getText().contains(text)) return c;
            Component f = c instanceof Container ? withText((Container) c, text) : null;
            if (f != null) return f;
        }
        return null;
    }
}
