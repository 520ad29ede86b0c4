package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** A module screen names each card by its port count and rate as the stand-in reports them. */
@ExtendWith(TerminalStandIn.class)
class ModuleNamesTest {
    @Test
    void theCardsAreNamedByTheirCountAndRate() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditPlugins");
        JTree modules = (JTree) ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView.getComponent(0);
        // The data card's two E1 tributaries (TRIBUTARY_NAME rows, circuit type ETSI) and the radio card's 2xE3 link.
        Set<String> names = new HashSet<>();
        long end = System.currentTimeMillis() + 60000;
        do {
            Thread.sleep(200);
            EventQueue.invokeAndWait(() -> {
                names.clear();
                for (int i = 0; i < modules.getRowCount(); i++) {
                    java.awt.Component cell = modules.getCellRenderer().getTreeCellRendererComponent(modules,
                        modules.getPathForRow(i).getLastPathComponent(), false, true, true, i, false);
                    if (cell instanceof javax.swing.JLabel) names.add(((javax.swing.JLabel) cell).getText());
                }
            });
        } while (!(names.contains("2xE1 DATA") && names.contains("2xE3 LINK")) && System.currentTimeMillis() < end);
        EventQueue.invokeAndWait(frame::dispose);
        assertTrue(names.contains("2xE1 DATA") && names.contains("2xE3 LINK"), names.toString());
    }
}
