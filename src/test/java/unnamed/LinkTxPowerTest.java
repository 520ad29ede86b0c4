package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;
import java.awt.EventQueue;
import java.math.BigDecimal;


import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;

/** Plug-ins' radio link view: what the link's card reads (Tx power, fade margin), and a Tx power set on the view. */
@ExtendWith(TerminalStandIn.class)
class LinkTxPowerTest {
    @Test
    void theLinkViewShowsItsCardsTxPowerAndFadeMarginAndATxPowerSetOnItReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditPlugins");
        LinkConfigView link = primarySide(frame);
        PartsScreenTest.await(() -> shows(link, "17.5") && link.fadeMarginText.getText().equals("31.2"));
        // The spinner's range is the card's power range, -10.0 to 25.0 dBm.
        assertEquals(new BigDecimal("-10.0"), ((BigDecimalSpinnerModel) link.txPowerSpinner.getModel()).getMinimum());
        assertEquals(new BigDecimal("25.0"), ((BigDecimalSpinnerModel) link.txPowerSpinner.getModel()).getMaximum());
        // As the user sets it on the spinner.
        EventQueue.invokeAndWait(() -> link.txPowerSpinner.setValue(new BigDecimal("18.0")));
        PartsScreenTest.await(() -> "180".equals(PluginsScreenTest.held("1 TX_POWER 0")));

        // A new start's view reads the card's Tx power as written.
        MainFrame again = InformationConfigPanelTest.open("ConfEditPlugins");
        LinkConfigView back = primarySide(again);
        PartsScreenTest.await(() -> shows(back, "18.0"));
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static boolean shows(LinkConfigView side, String txPower) {
        return new BigDecimal(txPower).compareTo((BigDecimal) side.txPowerSpinner.getValue()) == 0;
    }

    /** The primary side of the link view shown for the radio card's link in slot 1. */
    private static LinkConfigView primarySide(MainFrame frame) throws Exception {
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        PartsScreenTest.await(() -> {
            for (int i = 0; i < modules.getModules().size(); i++) {
                Object item = modules.getModules().get(i);
                if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getType() == ComponentType.LINK
                    && ((ConfigurableComponent) item).getPhysicalLocations()[0].getSlotNumber() == 1) modules.choose((ConfigurableComponent) modules.getModules().get(i));
            }
            return view(frame) != null;
        });
        java.lang.reflect.Field side = LinkPluginConfigView.class.getDeclaredField("primaryPanel");
        side.setAccessible(true);
        return (LinkConfigView) side.get(view(frame));
    }

    private static LinkPluginConfigView view(Container root) {
        for (java.awt.Component c : root.getComponents()) {
            if (c instanceof LinkPluginConfigView && c.isShowing()) return (LinkPluginConfigView) c;
            if (c instanceof Container && view((Container) c) != null) return view((Container) c);
        }
        return null;
    }
}
