package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.components.AlarmModel;

/** Active Alarms: the alarm tree the screen asks for (ALARMS), as the engine builds it against the terminal stand-in. */
@ExtendWith(TerminalStandIn.class)
class ActiveAlarmsTest {
    @Test
    void theTreeHoldsTheAlarmDefinitionsAndMarksTheRaisedOnes() throws Exception {
        DeviceAgent engine = (DeviceAgent) InformationConfigPanelTest.engine().getControlTarget();
        ModelIdentifier alarms = new ModelIdentifier(ComponentKind.ALARMS, ColorKey.ALARMS);
        Context models = engine.startRequest(new ModelIdentifier[] {alarms}, null);
        engine.processResult(this, models, new wmt.common.framework.TrackerEventListener[0]);
        AlarmModel model = (AlarmModel) models.get(alarms);
        // The stand-in raises "Temperature high" 15 s after it starts; each alarm sits under its OID's parent.
        List<String> tree = new ArrayList<>();
        long end = System.currentTimeMillis() + 35000;
        do {
            Thread.sleep(200);
            tree.clear();
            if (model.isModelValid()) nodes(model.getTreeModel(), model.getTreeModel().getRoot(), "", tree);
        } while (!tree.contains("    Temperature high (active)") && System.currentTimeMillis() < end);
        assertTrue(tree.contains("Terminal") && tree.contains("  Controller") && tree.contains("    Temperature high (active)"), tree.toString());
        engine.accept(this);
    }

    private static void nodes(TreeModel tree, Object node, String indent, List<String> lines) {
        lines.add(indent + node);
        for (int i = 0; i < tree.getChildCount(node); i++) nodes(tree, tree.getChild(node, i), indent + "  ", lines);
    }
}
