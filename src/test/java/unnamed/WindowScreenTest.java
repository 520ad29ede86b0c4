/*
 * Builds a main window and a modal About dialog owned by it on the event thread, then asks a
 * Settings2 workspace to show the screen key; its cache turns the key into a WindowAttachAction
 * bound to that dialog. The test thread polls until the dialog shows, checks that the main window
 * owns it, hides it, and shows the key a second time to see the same dialog instance open again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

/** A screen that is its own window (File Backup/Restore, About, Customer support) opens over the main window (XVFB=1). */
class WindowScreenTest {

    @Test
    void aWindowScreenShowsItsWindowOverTheMainWindowEachTimeItIsOpened() throws Exception {
        // One-element arrays let the lambda run on the event thread hand its objects back to the
        // test thread, since a lambda can only capture effectively final locals.
        MainFrame[] frame = new MainFrame[1];
        JDialog[] dialog = new JDialog[1];
        Settings2[] workspace = new Settings2[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = MainFrame.create(new FrameFactory());
            dialog[0] = new JDialog(frame[0], "About", true);
            TerminalVersionPanel about = new TerminalVersionPanel();
            dialog[0].add(about);
            workspace[0] = new Settings2(frame[0]);
            workspace[0].setCache(new ModelCache(name -> new WindowAttachAction(name, CircuitType2.HELP_ABOUT_WMT, dialog[0],
                new AppContext() {}, new DeviceAgent(null), new EventHandler2[] {about}, portal.help.HelpTopic.ABOUT)));
            workspace[0].show(new ComponentKey("HelpAboutWMT"));
        });
        long end = System.currentTimeMillis() + 5000;
        // Polls every 50 ms for up to five seconds; the assertion after the loop reports a dialog
        // that never showed.
        while (!dialog[0].isVisible() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(dialog[0].isVisible());
        assertSame(frame[0], dialog[0].getOwner());
        EventQueue.invokeAndWait(() -> dialog[0].setVisible(false));
        assertFalse(dialog[0].isVisible());
        // A second show opens the same window again.
        EventQueue.invokeAndWait(() -> workspace[0].show(new ComponentKey("HelpAboutWMT")));
        end = System.currentTimeMillis() + 5000;
        while (!dialog[0].isVisible() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(dialog[0].isVisible());
        EventQueue.invokeAndWait(() -> dialog[0].setVisible(false));
    }
}
