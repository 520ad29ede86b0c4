package unnamed;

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
        PartsScreenTest.await(() -> label.isEnabled() && label.isShowing());
        EventQueue.invokeAndWait(frame::dispose);
    }
}
