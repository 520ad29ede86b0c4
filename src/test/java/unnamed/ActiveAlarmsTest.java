package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.components.AlarmModel;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;

/** Active Alarms: the alarm tree the screen asks for (ALARMS), as the engine builds it against the terminal stand-in. */
@ExtendWith(TerminalStandIn.class)
class ActiveAlarmsTest {
    @Test
    void theTreeHoldsTheAlarmDefinitionsAndMarksTheRaisedOnes() throws Exception {
        DeviceAgent engine = (DeviceAgent) InformationConfigPanelTest.engine().getControlTarget();
        ModelIdentifier alarms = new ModelIdentifier(ComponentKind.ALARMS, ColorKey.ALARMS);
        AlarmModel[] model = new AlarmModel[1];
        // The models are the event thread's, as the program's requests are.
        EventQueue.invokeAndWait(() -> {
            Context models = engine.startRequest(new ModelIdentifier[] {alarms}, null);
            engine.processResult(this, models, new wmt.common.framework.TrackerEventListener[0]);
            model[0] = (AlarmModel) models.get(alarms);
        });
        // The stand-in raises "Temperature high" 15 s after it starts; each alarm sits under its OID's parent.
        List<String> tree = new ArrayList<>();
        PartsScreenTest.await(() -> shows(model[0], tree, "    Temperature high (active)"));
        assertTrue(tree.contains("Terminal") && tree.contains("  Controller"), tree.toString());
        // Refresh (the engine renews its clients' models), twice, builds the tree again, and it follows the terminal.
        for (int refresh = 0; refresh < 2; refresh++) {
            EventQueue.invokeAndWait(engine::renewClientModels);
            PartsScreenTest.await(() -> shows(model[0], tree, "    Temperature high (active)"));
        }
        // The stand-in changes an alarm of the controller every 15 s.
        List<String> before = new ArrayList<>(tree);
        PartsScreenTest.await(() -> shows(model[0], tree, "  Controller") && !tree.equals(before));
        EventQueue.invokeAndWait(() -> engine.accept(this));
    }

    @Test
    void theControllersModuleShowsItsOwnAlarmsRaised() throws Exception {
        // The screen as the main window opens it, its module the node controller (IDU): the controller's own
        // alarms, read at its context, under its group; the stand-in's raised alarm is marked (active, or cleared since).
        MainFrame frame = InformationConfigPanelTest.open("DiagProblemsActiveAlarms");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        int[] row = {-1};
        PartsScreenTest.await(() -> (row[0] = controller(modules)) >= 0);
        EventQueue.invokeAndWait(() -> modules.choose((ConfigurableComponent) modules.getModules().get(row[0])));
        List<String> tree = new ArrayList<>();
        PartsScreenTest.await(() -> {
            tree.clear();
            AlarmViewPanel view = (AlarmViewPanel) search(frame, AlarmViewPanel.class);
            if (view != null && view.alarmTree.isShowing()) nodes(view.alarmTree.getModel(), view.alarmTree.getModel().getRoot(), "", tree);
            return tree.contains("  Temperature high (active)") || tree.contains("  Temperature high (cleared)");
        });
        assertTrue(tree.get(0).equals("Controller"), tree.toString());
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theAlarmTreeOpensItsTopTwoLevels() throws Exception {
        // As the screen opens its tree (expandToLevel(2)): the root and its modules are open, so each module's alarms show.
        javax.swing.tree.DefaultMutableTreeNode root = new javax.swing.tree.DefaultMutableTreeNode("Terminal");
        javax.swing.tree.DefaultMutableTreeNode module = new javax.swing.tree.DefaultMutableTreeNode("Controller");
        module.add(new javax.swing.tree.DefaultMutableTreeNode("Temperature high"));
        root.add(module);
        boolean[] open = new boolean[1];
        EventQueue.invokeAndWait(() -> {
            ExpandableTree tree = new ExpandableTree();
            tree.setModel(new javax.swing.tree.DefaultTreeModel(root));
            tree.collapseAll();
            tree.expandToLevel(2);
            open[0] = tree.isExpanded(new javax.swing.tree.TreePath(new Object[] {root, module}));
        });
        assertTrue(open[0]);
    }

    /** Whether the valid model's tree, as its lines, holds the line. */
    private static boolean shows(AlarmModel model, List<String> tree, String line) {
        tree.clear();
        if (model.isModelValid()) nodes(model.getTreeModel(), model.getTreeModel().getRoot(), "", tree);
        return tree.contains(line);
    }

    private static int controller(ComponentTree tree) {
        for (int i = 0; i < tree.getModules().size(); i++) {
            Object item = tree.getModules().get(i);
            if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getChildren().length == 0
                && ((ConfigurableComponent) item).getType() == ComponentType.NODE_CONTROLLER_CARD) return i;
        }
        return -1;
    }

    private static java.awt.Component search(java.awt.Container root, Class<?> type) {
        for (java.awt.Component c : root.getComponents()) {
            java.awt.Component f = type.isInstance(c) ? c : c instanceof java.awt.Container ? search((java.awt.Container) c, type) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static void nodes(TreeModel tree, Object node, String indent, List<String> lines) {
        lines.add(indent + node);
        for (int i = 0; i < tree.getChildCount(node); i++) nodes(tree, tree.getChild(node, i), indent + "  ", lines);
    }
}
