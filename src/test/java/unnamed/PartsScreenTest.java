package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.function.BooleanSupplier;

import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ConfigurableComponent;

/** Parts, opened as the main window opens it: the module chosen shows the part the stand-in reports at its slot. */
@ExtendWith(TerminalStandIn.class)
class PartsScreenTest {
    @Test
    void theChosenCardShowsItsPartNameNumberAndSerialNumber() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagParts");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        // The radio access card (slot 1), the data access card (slot 2), each under its link, and the Ethernet card (slot 3).
        // Its part line is the name the stand-in holds at the card's slot.
        for (String[] card : new String[][] {{"1", "Part number RAC-1001, serial number R1-0042", "Part: Radio Access Card"},
                                             {"2", "Part number DAC-2001, serial number D2-0017", "Part: Data Access Card"},
                                             {"3", "Part number DAC-3001, serial number E3-0005", "Part: Ethernet Data Access Card"}}) {
            int[] row = new int[1];
            await(() -> (row[0] = unit(modules, Integer.parseInt(card[0]))) >= 0);
            EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(row[0])));
            await(() -> text(frame).contains(card[1]) && text(frame).contains(card[2]));
        }
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void firstOpenedItShowsThePartOfTheModuleInTheBox() throws Exception {
        // Opened from the menu, no module chosen: its first module, the data access card (slot 2) under its link, and its part.
        MainFrame frame = InformationConfigPanelTest.open("DiagParts");
        await(() -> text(frame).contains("Part number DAC-2001, serial number D2-0017"));
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The row of the card fitted in the slot (a module without children), or -1. */
    static int unit(ComponentTree tree, int slot) {
        for (int i = 0; i < tree.getModules().size(); i++) {
            Object item = tree.getModules().get(i);
            if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getChildren().length == 0
                && ((ConfigurableComponent) item).getPhysicalLocations()[0].getSlotNumber() == slot) return i;
        }
        return -1;
    }

    /** The text of the page showing. */
    private static String text(Container root) {
        StringBuilder all = new StringBuilder();
        for (Component c : root.getComponents()) {
            if (c instanceof JTextPane && c.isShowing()) {
                try {
                    JTextPane pane = (JTextPane) c;
                    all.append(pane.getDocument().getText(0, pane.getDocument().getLength()));
                } catch (javax.swing.text.BadLocationException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (c instanceof Container) all.append(text((Container) c));
        }
        return all.toString();
    }

    static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        boolean[] ok = new boolean[1];
        do {
            EventQueue.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
            if (!ok[0]) Thread.sleep(200);
        } while (!ok[0] && System.currentTimeMillis() < end);
        assertTrue(ok[0]);
    }
}
