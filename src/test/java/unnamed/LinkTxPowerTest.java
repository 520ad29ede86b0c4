package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.math.BigDecimal;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceHost;

/** The radio link's Tx power, as the link's model asks its card for it per side (Plug-ins, the link module). */
@ExtendWith(TerminalStandIn.class)
class LinkTxPowerTest {
    @Test
    void theLinksTxPowerIsReadFromItsCardKeptInTheCardsRangeAndAChangeReadsBack() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("ConfEditPlugins");
        TxMuteSettings tx = txPower(frame);
        PartsScreenTest.await(() -> tx.isModelValid() && tx.getTxPower().getValue().compareTo(new BigDecimal("17.5")) == 0);
        // The spinner's range is the card's power range, -10.0 to 25.0 dBm.
        assertEquals(new BigDecimal("-10.0"), tx.getTxPower().getMinimum());
        assertEquals(new BigDecimal("25.0"), tx.getTxPower().getMaximum());
        // As the Tx power spinner sets it.
        EventQueue.invokeAndWait(() -> tx.getTxPower().setValue(new BigDecimal("18.0")));

        // A new start reads the card's Tx power as written.
        MainFrame again = InformationConfigPanelTest.open("ConfEditPlugins");
        TxMuteSettings back = txPower(again);
        PartsScreenTest.await(() -> back.isModelValid() && back.getTxPower().getValue().compareTo(new BigDecimal("18.0")) == 0);
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    /** The primary side's TX_POWER model of the radio card's link, asked as the link's model asks it. */
    private static TxMuteSettings txPower(MainFrame frame) throws Exception {
        JTree modules = (JTree) ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView.getComponent(0);
        ConfigurableComponent[] link = new ConfigurableComponent[1];
        PartsScreenTest.await(() -> {
            for (int i = 0; i < modules.getRowCount(); i++) {
                Object item = ((DefaultMutableTreeNode) modules.getPathForRow(i).getLastPathComponent()).getUserObject();
                if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getType() == ComponentType.LINK
                    && ((ConfigurableComponent) item).getPhysicalLocations()[0].getSlotNumber() == 1) link[0] = (ConfigurableComponent) item;
            }
            return link[0] != null;
        });
        TxMuteSettings[] tx = new TxMuteSettings[1];
        EventQueue.invokeAndWait(() -> {
            tx[0] = (TxMuteSettings) link[0].getModel(ComponentKind.TX_POWER, ColorKey.PRIMARY, true);
            ((ServiceHost) tx[0]).registerServiceRequest2(tx, event -> { });
        });
        return tx[0];
    }
}
