package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Performance, opened as the main window opens it: the radio card's status tab shows what its status table holds for each code. */
@ExtendWith(TerminalStandIn.class)
class PerformanceScreenTest {
    @Test
    void theCardsStatusTabShowsTheValueOfEachCode() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagPerformanceMonitor");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] row = new int[1];
        PartsScreenTest.await(() -> (row[0] = SystemControlsTest.link(modules)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(row[0])));
        // The radio link: its card's (slot 1) codes 41 and 58: 12 and 45 in the stand-in's table.
        PartsScreenTest.await(() -> "12".equals(value(frame, "41")) && "45".equals(value(frame, "58")));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theEthernetCardsCountersReadFromItsCounterRecordTheStartableOnesOnceStarted() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagPerformanceMonitor");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] row = {-1};
        PartsScreenTest.await(() -> {
            for (int i = 0; i < modules.getModules().size(); i++)
                if (modules.getModules().get(i) instanceof ConfigurableComponent c
                    && c.getType() == ComponentType.ETHERNET_TRIBUTARY) row[0] = i;
            return row[0] >= 0;
        });
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(row[0])));
        // The first table, which has no Start: the card's In Unicast Pkts as its counter record holds it (the stand-in's from 1,200 on), and its FCS Errors (0).
        PartsScreenTest.await(() -> value(frame, "In Unicast Pkts") != null && Long.parseLong(value(frame, "In Unicast Pkts")) >= 1200
            && "0".equals(value(frame, "FCS Errors")));
        // The Ethernet card's (slot 3) startable statistics: once started, each counter shows its change read from the card's counter record.
        AbstractButton[] start = new AbstractButton[1];
        PartsScreenTest.await(() -> (start[0] = button(frame, Localizer.get("COMMON_START"))) != null && start[0].isEnabled());
        EventQueue.invokeAndWait(start[0]::doClick);
        PartsScreenTest.await(() -> "0".equals(value(frame, "In Pause Frames")) && "0".equals(value(frame, "Out 1024 Bytes")));
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theTributaryMonitorsViewIsTheModeTheDataCardsTableMapsItsPlannedModeToForItsConnectionKind() throws Exception {
        wmt.common.app.TerminalSettings settings = InformationConfigPanelTest.engine();
        Accessor[] view = new Accessor[1];
        // The data access card (slot 2): a plain connection (link kind 0) planned at E1 (mode 2), which its table maps to E1.
        EventQueue.invokeAndWait(() -> {
            view[0] = RadioOps.buildDefaultView(new Scope(settings.getControlTarget().getState(), wmt.common.framework.ComponentContext.of("2")));
            view[0].addListener(() -> { });
        });
        PartsScreenTest.await(view[0]::hasOutput);
        org.junit.jupiter.api.Assertions.assertEquals(2, ((wmt.common.framework.SdhMode) view[0].getValue()).getEncoding());
    }

    private static AbstractButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
            AbstractButton found = c instanceof Container ? button((Container) c, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The value beside the row named so in the table showing, as text; null while there is none. */
    private static String value(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (c instanceof JTable && c.isShowing()) {
                JTable table = (JTable) c;
                for (int r = 0; r < table.getRowCount(); r++) {
                    Object cell = table.getValueAt(r, 1);
                    if (name.equals(String.valueOf(table.getValueAt(r, 0))) && ((Accessor) cell).hasOutput())
                        return String.valueOf(((Accessor) cell).getValue());
                }
            }
            String found = c instanceof Container ? value((Container) c, name) : null;
            if (found != null) return found;
        }
        return null;
    }
}
