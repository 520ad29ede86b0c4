package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ConnectionType;

/**
 * The terminal's modules as a tree, each shown by its type's icon and its description. Only the
 * modules the search strategy matches can be chosen; the user's choice goes to the selection
 * handlers (select() chooses without telling them), mouse presses to the click handlers.
 */
public final class ComponentTree extends JPanel {

    private final JTree tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
    private final JLabel hint = new JLabel();
    private final List selectionHandlers = new ArrayList();
    private final List clickHandlers = new ArrayList();
    private final List resizers = new ArrayList();
    private final boolean expanded;
    private ComponentSearchStrategy strategy = ComponentSearchStrategy.ANY;
    private boolean selecting;

    public ComponentTree(boolean multipleSelection, boolean expanded, boolean editable, NodeConfig config) {
        super(new BorderLayout());
        this.expanded = expanded;
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setEditable(editable);
        tree.getSelectionModel().setSelectionMode(multipleSelection
            ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel,
                    boolean exp, boolean leaf, int row, boolean focus) {
                super.getTreeCellRendererComponent(t, value, sel, exp, leaf, row, focus);
                Object item = ((DefaultMutableTreeNode) value).getUserObject();
                if (item instanceof ConfigurableComponent) {
                    ConfigurableComponent c = (ConfigurableComponent) item;
                    setText(c.getDescription(ConnectionType.STANDARD));
                    setIcon(ComponentType.iconFor(c.getType(), !strategy.matches(c)));
                }
                return this;
            }
        });
        tree.addTreeSelectionListener(e -> chosen());
        tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                clicked(e);
            }

            public void mouseReleased(MouseEvent e) {
                clicked(e);
            }
        });
        add(tree, BorderLayout.CENTER);
        add(hint, BorderLayout.SOUTH);
    }

    public void setHintText(String text) {
        hint.setText(text);
    }

    public void addSelectionListener(SelectionHandler handler) {
        selectionHandlers.add(handler);
    }

    public void addClickHandler(MouseHandler handler) {
        clickHandlers.add(handler);
    }

    /** Run each time the tree has been filled anew (its size may have changed). */
    public void addViewportResizer(Runnable resizer) {
        resizers.add(resizer);
    }

    public void setModelAdapter(SensorModelAdapter adapter) {
        tree.repaint();
    }

    public void setRoots(List roots, InputHandler input, ComponentSearchStrategy strategy) {
        this.strategy = strategy;
        DefaultMutableTreeNode top = new DefaultMutableTreeNode();
        for (Iterator it = roots.iterator(); it.hasNext();)
            top.add(node((ConfigurableComponent) it.next()));
        selecting = true;
        tree.setModel(new DefaultTreeModel(top));
        if (expanded)
            for (int row = 0; row < tree.getRowCount(); row++)
                tree.expandRow(row);
        selecting = false;
        for (Iterator it = resizers.iterator(); it.hasNext();)
            ((Runnable) it.next()).run();
    }

    private static DefaultMutableTreeNode node(ConfigurableComponent component) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(component);
        ConfigurableComponent[] children = component.getChildren();
        for (int i = 0; i < children.length; i++)
            node.add(node(children[i]));
        return node;
    }

    /** Shows the component as chosen, or nothing for null. */
    public void select(ConfigurableComponent component) {
        selecting = true;
        TreePath path = find(component);
        if (path == null)
            tree.clearSelection();
        else
            tree.setSelectionPath(path);
        selecting = false;
    }

    /** Chooses the first module the strategy matches, as the user would. */
    public void selectFirst() {
        Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() instanceof ConfigurableComponent
                    && strategy.matches((ConfigurableComponent) node.getUserObject())) {
                tree.setSelectionPath(new TreePath(node.getPath()));
                return;
            }
        }
    }

    private TreePath find(ConfigurableComponent component) {
        if (component == null)
            return null;
        Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (component.equals(node.getUserObject()))
                return new TreePath(node.getPath());
        }
        return null;
    }

    private ConfigurableComponent selected() {
        TreePath path = tree.getSelectionPath();
        Object item = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        return item instanceof ConfigurableComponent ? (ConfigurableComponent) item : null;
    }

    private void chosen() {
        ConfigurableComponent component = selected();
        if (selecting || component == null || !strategy.matches(component))
            return;
        for (Iterator it = new ArrayList(selectionHandlers).iterator(); it.hasNext();)
            ((SelectionHandler) it.next()).onSelection(component);
    }

    private void clicked(MouseEvent e) {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        Object item = path == null ? null : ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        Marker marker = item instanceof Marker ? (Marker) item : null;
        for (Iterator it = clickHandlers.iterator(); it.hasNext();)
            ((MouseHandler) it.next()).handleMouse(marker, e, null);
    }
}
