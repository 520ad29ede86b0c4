package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** System / Controls (the plug-in screens' module selector, as Parts and Performance have it), opened as the main window opens it, against the terminal stand-in. */
@ExtendWith(TerminalStandIn.class)
class PluginConfigViewTest {
    @Test
    void theModuleSelectorOpensOnTheTerminalsModules() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagSystemControls");
        // The selector is enabled once the screen's models (the terminal's modules, their alarm
        // states, the launch menu) are read.
        Component label = InformationConfigPanelTest.find(frame, "PluginConfigViewModuleLabel");
        boolean[] enabled = new boolean[1];
        long end = System.currentTimeMillis() + 20000;
        do {
            EventQueue.invokeAndWait(() -> enabled[0] = label.isEnabled() && label.isShowing());
            if (!enabled[0]) Thread.sleep(100);
        } while (!enabled[0] && System.currentTimeMillis() < end);
        assertTrue(enabled[0]);
        EventQueue.invokeAndWait(frame::dispose);
    }
}
