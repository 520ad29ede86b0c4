/*
 * Builds a SupportPanel on its own and checks its two tabs, the first titled Technical Help Desk,
 * whose page text contains "Before you call".
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

class SupportPanelTest {

    @Test
    void theSupportPagesAreTheBundledDocumentsAreasMadeHtml() throws Exception {
        JTabbedPane tabs = (JTabbedPane) new SupportPanel().getComponent(0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Technical Help Desk", tabs.getTitleAt(0));
        JTextPane page = (JTextPane) ((JPanel) tabs.getComponentAt(0)).getComponent(0);
        String text = page.getDocument().getText(0, page.getDocument().getLength());
        // The page text is the failure message, so a miss shows what was loaded.
        assertTrue(text.contains("Before you call"), text);
    }
}
