/*
 * Draws the circuits between laid-out end components. setLayouts combines each host's value source
 * into one map from ends to hosts, setSegments stores segment lists keyed by unordered end pairs,
 * and rebuild measures each end's vertical span and hands every pair with two measured ends to a
 * fresh CircuitPanel. Highlighting goes through an enabler shared with that circuit panel, so
 * highlightCircuits and clearHighlights only need a repaint. Mouse handling and the edit menu
 * entry are off when the settings are read-only.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CircuitDiagramPanel extends JPanel {
    /**
     * A TreeMap, so its keys must be mutually comparable; rebuild and highlighting walk it in that
     * sorted order.
     */
    private Map segmentsByCircuit;
    private List layouts;
    private MouseAdapter mouseHandler;
    private final Binder2 layoutBinding;
    private final Binder2 viewBinding;
    private Accessor layoutSource;
    /**
     * Passed to each CircuitPanel built in rebuild, so highlight state carries across rebuilds.
     */
    private final ComponentEnabler highlighter = new ComponentEnabler();
    final TerminalModel terminalModel;
    private final Scope context;
    final NodeConfig settings;
    List menuItems;
    private final boolean interactive;

    public CircuitDiagramPanel(Scope scope, boolean enabled, NodeConfig options) {
        super(new BorderLayout());
        segmentsByCircuit = new TreeMap();
        layoutBinding = new Binder2();
        viewBinding = new Binder2();
        menuItems = new ArrayList();
        context = scope;
        settings = options;
        mouseHandler = new PopupMouseListener(this);
        terminalModel = new TerminalModel(scope);
        // The handler is created either way but attached only when editing is allowed.
        if (!settings.isReadOnly()) {
            addMouseListener(mouseHandler);
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        interactive = enabled;
        // Terminal changes reach TerminalChangeHandler through this binding.
        layoutBinding.bind(terminalModel, this, new TerminalChangeHandler(this));
    }

    /**
     * flag false switches to the plain font; command is the command handed to the listener.
     */
    final JMenuItem createMenuItem(String s, String command, boolean flag) {
        JMenuItem menuitem = new JMenuItem(s);
        menuitem.addActionListener(new MenuActionListener(this, command));
        // flag true keeps the menu's default font, which the edit entry uses while other entries
        // turn plain.
        if (!flag) {
            menuitem.setFont(PortalLookAndFeel.getPlainFont());
        }
        return menuitem;
    }

    /**
     * A pair is kept as soon as either end matches the rule; the break stops it being added twice
     * when both ends match.
     */
    public final void highlightCircuits(Presenter rule) {
        List list = new ArrayList();
        Iterator iterator = segmentsByCircuit.keySet().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            UnorderedPair pair = (UnorderedPair) iterator.next();
            CircuitConnectable ends[];
            int count = (ends = pair.toArray()).length;
            for (int j = 0; j < count; j++) {
                CircuitConnectable end = ends[j];
                if (rule.appliesForCircuitHighlight(end, settings)) {
                    list.add(pair);
                    break;
                }
            }

        } while (true);
        // When nothing matches, an empty array is passed.
        highlighter.applyEnabled((UnorderedPair[]) list.toArray(new UnorderedPair[0]));
        repaint();
    }

    public final void clearHighlights() {
        highlighter.enableAll();
        repaint();
    }

    /**
     * Converts the host component's origin into this panel's coordinates; a negative x marks a
     * left-side end, and the span runs from that y down by the component's height. Example: origin
     * (-10, 40) and height 20 give a left span from 40 to 60.
     */
    private ConnectorSpan computeBounds(ComponentHost2 host) {
        Point point = PointConverter.convert(this, host.getComponent());
        boolean flag = point.x < 0;
        int top = point.y;
        int bottom = top + host.getComponent().getSize().height;
        ConnectorSpan span = new ConnectorSpan(flag, top, bottom);
        return span;
    }

    /**
     * Every element must be a ComponentHost2; rebinding replaces the previous combined source.
     */
    public final void setLayouts(List list) {
        layouts = list;
        List sources = new ArrayList();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); sources.add(((ComponentHost2) iterator.next()).getValueSource()))
            ;
        layoutSource = TaskRunner.combine(sources);
        viewBinding.bind(layoutSource, this, new LayoutChangeHandler(this));
    }

    public final void rebuild() {
        // Nothing is removed until both segments and layouts exist.
        if (segmentsByCircuit == null || layouts == null) {
            return;
        }
        CircuitDiagramPanel diagram = this;
        diagram.removeAll();
        // After removeAll, an unready layout leaves the panel empty until the binding reports a
        // change.
        if (diagram.layoutSource == null || !diagram.layoutSource.isReady()) {
            return;
        }
        Rectangle rectangle = diagram.getBounds();
        CircuitDiagramPanel target = diagram;
        // Read-only diagrams give the circuit panel no mouse handler.
        MouseAdapter mouseadapter = target.settings.isReadOnly() ? null : target.mouseHandler;
        CircuitPanel circuitPanel = new CircuitPanel(target.context, target.highlighter, mouseadapter, target.interactive);
        Map map = (Map) target.layoutSource.getValue();
        CircuitDiagramPanel measurer = target;
        HashMap hashmap = new HashMap();
        Iterator iterator;
        // One span object per end in the layout map, so both ends of a pair are looked up in the
        // same set of objects.
        for (iterator = map.keySet().iterator(); iterator.hasNext(); ) {
            Object connectable = iterator.next();
            hashmap.put(connectable, measurer.computeBounds((ComponentHost2) map.get(connectable)));
        }
        HashMap spans = hashmap;
        for (iterator = target.segmentsByCircuit.keySet().iterator(); iterator.hasNext(); ) {
            UnorderedPair pair = (UnorderedPair) iterator.next();
            ConnectorSpan start = (ConnectorSpan) spans.get(pair.toArray()[0]);
            ConnectorSpan end = (ConnectorSpan) spans.get(pair.toArray()[1]);
            // Pairs with an unmeasured end are skipped; start == end only when both ends resolve
            // to the same key and span, and such a pair draws nothing.
            if (start != null && end != null && start != end) {
                circuitPanel.addCircuit((List) target.segmentsByCircuit.get(pair), start, end);
            }
        }

        // Lays the circuits out within this panel's current bounds.
        circuitPanel.layout(rectangle);
        target.add(circuitPanel.getPanel(), "Center");
    }

    /**
     * Replaces the segments instead of merging, then redraws.
     */
    public final void setSegments(Map map) {
        segmentsByCircuit.clear();
        segmentsByCircuit.putAll(map);
        rebuild();
    }

    /**
     * Gives where the circuit meets this panel for the end under the point: x is 0 for a left-side
     * end and the panel width otherwise, y is the end's top. Example: width 300 and a right-side
     * end at top 40 give (300, 40).
     */
    public final Point pointForComponent(Object obj, Point point) {
        CircuitConnectable connectable;
        if ((connectable = findCircuitAt(obj, point)) == null) {
            return null;
        } else {
            ConnectorSpan span = computeBounds((ComponentHost2) ((Map) layoutSource.getValue()).get(connectable));
            return new Point(!span.isLeftSide() ? getWidth() : 0, span.getTop());
        }
    }

    /**
     * point is in obj's coordinates; the first end whose component is, or contains, the deepest
     * component there wins, so the map's iteration order decides between nested components.
     */
    public final CircuitConnectable findCircuitAt(Object obj, Point point) {
        Component component;
        Component deepest;
        // Returns null when layouts are unset, obj is not a Component or the layout is not ready.
        if (layouts == null || !(obj instanceof Component) || !layoutSource.isReady()) {
            return null;
        }
        component = (Component) obj;
        deepest = SwingUtilities.getDeepestComponentAt(component, point.x, point.y);
        Iterator iterator = ((Map) layoutSource.getValue()).keySet().iterator();
        CircuitConnectable connectable;
        JComponent jcomponent;
        do {
            if (!iterator.hasNext()) {
                break;
            }
            connectable = (CircuitConnectable) iterator.next();
            if ((jcomponent = ((ComponentHost2) ((Map) layoutSource.getValue()).get(connectable)).getComponent()).isAncestorOf(deepest) ||
                    jcomponent == deepest) {
                return connectable;
            }
        } while (true);
        return null;
    }

    // Builds the popup menu items for the current settings and terminal
    static void buildMenuItems(CircuitDiagramPanel diagram) {
        List list = new ArrayList();
        // The edit entry is offered only when editing is allowed.
        if (!diagram.settings.isReadOnly()) {
            list.add(diagram.createMenuItem("Circuits", "ConfEditCircuits", true));
        }
        TerminalModel model;
        // The loopback entry appears only when the terminal selection is not restricted.
        if (!(model = diagram.terminalModel).getSelection().isRestricted()) {
            list.add(diagram.createMenuItem("Circuit Loopbacks", "DiagCircuitLoopbacks", false));
        }
        ArrayList items = (ArrayList) list;
        // Replaces the list instead of adding to the old one.
        diagram.menuItems = items;
    }

    /** Another name a caller uses for highlightCircuits. */
    public final void setPresenter(Presenter presenter) {
        highlightCircuits(presenter);
    }

    /** Another name a caller uses for clearHighlights. */
    public final void clearPresenter() {
        clearHighlights();
    }
}
