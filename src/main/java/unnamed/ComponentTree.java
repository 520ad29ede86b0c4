package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import wmt.common.framework.ConfigurableComponent;

/**
 * The terminal's modules as the module panels the PartTreeBuilder builds: each root a framed panel
 * holding its parts, with their alarm icons. Only the modules the search strategy matches can be
 * chosen (a press on one chooses it, a press on a part of it chooses the module); the user's
 * choice goes to the selection handlers (select() chooses without telling them), mouse presses on
 * a panel to the click handlers.
 */
public final class ComponentTree extends JPanel {

    private static final Color CHOSEN = new Color(0x31, 0x6a, 0xc5);

    private final JPanel parts = new JPanel();
    private final JLabel hint = new JLabel();
    private final List selectionHandlers = new ArrayList();
    private final List clickHandlers = new ArrayList();
    private final List resizers = new ArrayList();
    private final NodeConfig config;
    private final MouseHandler clicks = new MouseHandler() {
        public void handleMouse(Marker marker, java.awt.event.MouseEvent event, BidirectionalMap map) {
            for (Iterator it = new ArrayList(clickHandlers).iterator(); it.hasNext();)
                ((MouseHandler) it.next()).handleMouse(marker, event, map);
        }
    };
    private final SelectionHandler chooser = new SelectionHandler() {
        public void onSelection(Object item) {
            chosen(item);
        }
    };
    private SampleProvider samples;
    private List roots = Collections.EMPTY_LIST;
    private InputHandler input;
    private ComponentSearchStrategy strategy = ComponentSearchStrategy.ANY;
    private ConfigurableComponent shown;
    /** The chosen module's panels with the borders they had before they were marked. */
    private final Map marked = new HashMap();

    /**
     * The panels show every part of each module (as expanded) and one module is chosen at a time;
     * the selection and editing flags of the tree view it stood for are not used by the panels.
     */
    public ComponentTree(boolean multipleSelection, boolean expanded, boolean editable, NodeConfig config) {
        super(new BorderLayout());
        this.config = config;
        parts.setLayout(new BoxLayout(parts, BoxLayout.Y_AXIS));
        parts.setOpaque(false);
        add(parts, BorderLayout.CENTER);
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

    /** The alarm icons of each module come from the adapter; the panels are built anew. */
    public void setModelAdapter(SensorModelAdapter adapter) {
        samples = adapter;
        if (input != null)
            build();
    }

    public void setRoots(List roots, InputHandler input, ComponentSearchStrategy strategy) {
        this.roots = new ArrayList(roots);
        this.strategy = strategy;
        if (this.input != input) {
            input.addListener(chooser);
            this.input = input;
        }
        build();
    }

    private void build() {
        ConfigurableComponent keep = shown;
        unmark();
        parts.removeAll();
        // The panels built before are dropped from the input handler too.
        for (Iterator it = new ArrayList(input.getItems().keySet()).iterator(); it.hasNext();)
            input.remove(it.next());
        PartTreeBuilder builder = new PartTreeBuilder(clicks, input, strategy, config);
        builder.setIconProvider(samples);
        for (Iterator it = roots.iterator(); it.hasNext();) {
            ConfigurableComponent root = (ConfigurableComponent) it.next();
            JComponent panel = builder.buildPart(root).getComponent();
            panel.setAlignmentX(Component.LEFT_ALIGNMENT);
            parts.add(panel);
        }
        mark(keep);
        revalidate();
        repaint();
        for (Iterator it = resizers.iterator(); it.hasNext();)
            ((Runnable) it.next()).run();
    }

    /** Shows the component as chosen, or nothing for null. */
    public void select(ConfigurableComponent component) {
        unmark();
        mark(component);
    }

    /** Chooses the first module the strategy matches, as the user would: a part before the module that holds it. */
    public void selectFirst() {
        for (Iterator it = roots.iterator(); it.hasNext();) {
            ConfigurableComponent first = firstMatch((ConfigurableComponent) it.next());
            if (first != null) {
                chosen(first);
                return;
            }
        }
    }

    private ConfigurableComponent firstMatch(ConfigurableComponent component) {
        ConfigurableComponent[] children = component.getChildren();
        for (int i = 0; i < children.length; i++) {
            ConfigurableComponent found = firstMatch(children[i]);
            if (found != null)
                return found;
        }
        return strategy.matches(component) ? component : null;
    }

    /** The modules shown, each root followed by its parts (depth first). */
    List getModules() {
        List all = new ArrayList();
        for (Iterator it = roots.iterator(); it.hasNext();)
            collect((ConfigurableComponent) it.next(), all);
        return all;
    }

    private static void collect(ConfigurableComponent component, List all) {
        all.add(component);
        ConfigurableComponent[] children = component.getChildren();
        for (int i = 0; i < children.length; i++)
            collect(children[i], all);
    }

    /** A press on the module's panel, as the user's. */
    void choose(ConfigurableComponent component) {
        for (Iterator it = getViews(component).iterator(); it.hasNext();) {
            Object view = it.next();
            if (view instanceof ComponentHost2) {
                JComponent panel = ((ComponentHost2) view).getComponent();
                input.handlePress(component, new java.awt.event.MouseEvent(panel, java.awt.event.MouseEvent.MOUSE_PRESSED,
                    System.currentTimeMillis(), 0, 1, 1, 1, false, java.awt.event.MouseEvent.BUTTON1));
                return;
            }
        }
    }

    /** The panels that show the component. */
    Set getViews(ConfigurableComponent component) {
        Set views = input == null ? null : (Set) input.getItems().get(component);
        return views == null ? Collections.EMPTY_SET : views;
    }

    private void chosen(Object item) {
        if (!(item instanceof ConfigurableComponent) || !strategy.matches((ConfigurableComponent) item))
            return;
        ConfigurableComponent component = (ConfigurableComponent) item;
        select(component);
        for (Iterator it = new ArrayList(selectionHandlers).iterator(); it.hasNext();)
            ((SelectionHandler) it.next()).onSelection(component);
    }

    private void mark(ConfigurableComponent component) {
        shown = component;
        if (component == null)
            return;
        for (Iterator it = getViews(component).iterator(); it.hasNext();) {
            Object view = it.next();
            if (!(view instanceof ComponentHost2))
                continue;
            JComponent panel = ((ComponentHost2) view).getComponent();
            Border old = panel.getBorder();
            marked.put(panel, old);
            panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(CHOSEN, 2), old));
        }
        repaint();
    }

    private void unmark() {
        for (Iterator it = marked.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            ((JComponent) e.getKey()).setBorder((Border) e.getValue());
        }
        marked.clear();
        shown = null;
    }
}
