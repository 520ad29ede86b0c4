/*
 * Checks the Preferences panel against stored user preferences. One test confirms that a check box
 * click is written at once and read back by a new panel. Another confirms that closing the main
 * window with a registered close guard and confirmations not hidden raises a question, whose
 * Cancel keeps the window open. A third confirms that a cancelled browser chooser stores no path.
 * Each test reads the preference first and restores it in finally, so the real settings are left
 * as they were.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

/** The Preferences screen (EditPreferences) keeps each check box in the user preferences at once. */
class GeneralPreferencesPanelTest {
    @Test
    void aCheckBoxClickedIsStoredAndShownAgain() throws Exception {
        boolean saved = ResourceType.getFlag(PreferenceKey.hideCloseConfirmationDialog);
        try {
            GeneralPreferencesPanel panel = new GeneralPreferencesPanel();
            JCheckBox box = find(panel, "Ignore close confirmations");
            // The panel loads the current flag before the click, so the click flips it; for
            // example, a saved false becomes true, which is why both checks expect !saved.
            EventQueue.invokeAndWait(() -> {
                panel.loadSettings();
                panel.setActive(true);
                box.doClick();
            });
            assertEquals(!saved, ResourceType.getFlag(PreferenceKey.hideCloseConfirmationDialog));

            GeneralPreferencesPanel again = new GeneralPreferencesPanel();
            EventQueue.invokeAndWait(again::loadSettings);
            assertEquals(!saved, find(again, "Ignore close confirmations").isSelected());
        } finally {
            ResourceType.setFlag(PreferenceKey.hideCloseConfirmationDialog, saved);
        }
    }

    @Test
    void closingTheMainWindowAsksWhileAGuardIsRegistered() throws Exception {
        boolean saved = ResourceType.getFlag(PreferenceKey.hideCloseConfirmationDialog);
        NamedValue2 guard = new NamedValue2("A task in progress");
        MainFrame[] frame = new MainFrame[1];
        try {
            ResourceType.setFlag(PreferenceKey.hideCloseConfirmationDialog, false);
            CloseGuard.register(guard);
            EventQueue.invokeAndWait(() -> {
                frame[0] = MainFrame.create(new FrameFactory());
                new Settings2(frame[0]);
                frame[0].setVisible(true);
            });
            // invokeLater is used because the confirmation dialog is modal and would block an
            // invokeAndWait until answered; the test thread answers it on the next line.
            EventQueue.invokeLater(() -> frame[0].dispatchEvent(new java.awt.event.WindowEvent(frame[0], java.awt.event.WindowEvent.WINDOW_CLOSING)));
            SecurityScreensTest.answer("Cancel");
            // A window that is still displayable was not disposed, which shows that Cancel stopped
            // the close.
            EventQueue.invokeAndWait(() -> assertEquals(true, frame[0].isDisplayable()));
        } finally {
            CloseGuard.unregister(guard);
            ResourceType.setFlag(PreferenceKey.hideCloseConfirmationDialog, saved);
            // The frame is disposed only if its creation got that far.
            if (frame[0] != null) EventQueue.invokeAndWait(frame[0]::dispose);
        }
    }

    /** The browser override's "..." chooser, closed with Cancel, stores no browser. */
    @Test
    void aCancelledBrowseStoresNoBrowser() throws Exception {
        String saved = ResourceType.getBrowserPath();
        try {
            // Starting from an empty path means the final assertion catches any path written by
            // the chooser.
            ResourceType.setBrowserPath("");
            GeneralPreferencesPanel panel = new GeneralPreferencesPanel();
            boolean[] done = new boolean[1];
            // Run later for the same reason as the modal dialog above; done turns true only when
            // chooseBrowserPath returns after the chooser closes.
            EventQueue.invokeLater(() -> {
                panel.chooseBrowserPath();
                done[0] = true;
            });
            JFileChooser[] chooser = new JFileChooser[1];
            SecurityScreensTest.await(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing() && (chooser[0] = HistoryResetTest.find(w, JFileChooser.class, null)) != null) return true;
                return false;
            });
            EventQueue.invokeAndWait(() -> {
                // A real file is selected before cancelling, so the test shows that Cancel
                // discards a selection rather than that no selection existed.
                chooser[0].setSelectedFile(new File(System.getProperty("java.home"), "bin/java"));
                chooser[0].cancelSelection();
            });
            SecurityScreensTest.await(() -> done[0]);
            assertEquals("", ResourceType.getBrowserPath());
        } finally {
            ResourceType.setBrowserPath(saved);
        }
    }

    /**
     * Depth-first search that returns the first check box whose text matches exactly, or null when
     * none does.
     */
    private static JCheckBox find(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JCheckBox && text.equals(((JCheckBox) c).getText())) return (JCheckBox) c;
            JCheckBox b = c instanceof Container ? find((Container) c, text) : null;
            if (b != null) return b;
        }
        return null;
    }
}
