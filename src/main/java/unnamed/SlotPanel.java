package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.DataModel;
import wmt.common.framework.PortDirection;
import wmt.common.framework.ProtectionType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A frame of the terminal diagram around the hosts of one component's children: a header (icon and
 * name) over the children, side by side (layout 0) or stacked (layout 1), and an optional detail
 * component below them.
 */
public final class SlotPanel implements ComponentHost2, ComponentPair
{
    /** The background of a nested frame. */
    public static final Color backgroundColor = PortalLookAndFeel.getColor("SecondaryFour");

    private final JPanel panel = new JPanel(new BorderLayout()) {
        /** Where the frame lies is told once it and its hosts are laid out, before the paint that follows (its resize event comes after it). */
        protected void validateTree() {
            super.validateTree();
            bounds.setValue(getBounds());
        }
    };
    private final JPanel content = new JPanel(new GridBagLayout());
    private final JPanel detail = new JPanel(new BorderLayout());
    final JLabel iconLabel = new JLabel();
    final NamedItemPanel stateView = new NamedItemPanel();
    final ComponentStatusModel dataSource;
    final ComponentContext frameContext;
    private final HierarchyNode node;
    private final ComponentHost2[] children;
    private final Scope scope;
    private InputHandler tracker;
    private Accessor layout;
    /** Where the frame was last laid out. */
    private final PublishedValue bounds = new PublishedValue();

    public SlotPanel(HierarchyNode node, Scope scope, ComponentHost2[] children, NodeConfig config, int layout)
    {
        this(node, scope, children, null, layout == 0, true);
    }

    public SlotPanel(HierarchyNode node, Scope scope, ComponentHost2[] children, Dimension size, NodeConfig config, boolean header)
    {
        this(node, scope, children, size, false, header);
    }

    private SlotPanel(HierarchyNode node, Scope scope, ComponentHost2[] children, Dimension size, boolean sideBySide, boolean header)
    {
        this.node = node;
        this.children = children;
        this.scope = scope;
        this.dataSource = ComponentStatusModel.create(scope);
        this.frameContext = node.getItem();
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
            BorderFactory.createEmptyBorder(3, 3, 3, 3)));
        content.setOpaque(false);
        detail.setOpaque(false);
        if (header)
        {
            JPanel top = new JPanel(new BorderLayout(4, 0));
            top.setOpaque(false);
            top.add(iconLabel, BorderLayout.WEST);
            top.add(stateView, BorderLayout.CENTER);
            stateView.setDescription(node.getLabel());
            panel.add(top, BorderLayout.NORTH);
        }
        for (int i = 0; i < children.length; i++)
        {
            if (children[i] == null)
                continue;
            content.add(children[i].getComponent(), new GridConstraints(sideBySide ? i : 0, sideBySide ? 0 : i, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(i == 0 ? 0 : sideBySide ? 0 : 2, i == 0 || !sideBySide ? 0 : 2, 0, 0), 0, 0));
        }
        panel.add(content, BorderLayout.CENTER);
        panel.add(detail, BorderLayout.SOUTH);
        if (size != null)
            panel.setPreferredSize(size);
        panel.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e)
            {
                bounds.setValue(panel.getBounds());
            }

            public void componentMoved(ComponentEvent e)
            {
                bounds.setValue(panel.getBounds());
            }
        });
    }

    /**
     * Whether a unit carries a name of its own: one that can boot does; in a protected pair the
     * other unit (the pair's first) names both.
     */
    public static boolean isSelectable(ProtectionType protection, boolean bootable)
    {
        return bootable;
    }

    /** The group's disable-for-removal diagnostic, where the terminal serves one. */
    public static ValueHolder7 resolveHandler(Scope group)
    {
        Accessor diagnostic = group.fetch(Attributes2.REMOVAL_DIAGNOSTIC);
        return diagnostic instanceof ValueHolder7 ? (ValueHolder7)diagnostic : null;
    }

    /** The status of the component a scope names (what its slot shows), as ModelOperands reads it. */
    public static Accessor createStatusModel(Scope scope)
    {
        ComponentStatusModel model = ComponentStatusModel.create(scope);
        return new CompositeValue(new LookupValue(null, model, scope.getScope().getContext()), model);
    }

    /** The overlay colour over the base with the given alpha (0-255). */
    public static Color blendColors(Color base, Color overlay, int alpha)
    {
        int a = Math.max(0, Math.min(255, alpha));
        return new Color((overlay.getRed() * a + base.getRed() * (255 - a)) / 255,
            (overlay.getGreen() * a + base.getGreen() * (255 - a)) / 255,
            (overlay.getBlue() * a + base.getBlue() * (255 - a)) / 255);
    }

    public void setBaseColor(Color color)
    {
        panel.setBackground(color);
    }

    public JComponent getComponent()
    {
        return panel;
    }

    public JComponent getLabel()
    {
        return stateView;
    }

    public NamedItemPanel getLayout()
    {
        return stateView;
    }

    /** The detail panel holds only the last component given. */
    public void setComponent(JComponent component)
    {
        detail.removeAll();
        detail.add(component, BorderLayout.CENTER);
    }

    public void setPosition(EdgePosition position)
    {
    }

    public void setOrientation(EdgePosition orientation)
    {
    }

    public void setDataModel(DataModel model)
    {
        for (int i = 0; i < children.length; i++)
            if (children[i] != null)
                children[i].setDataModel(model);
    }

    /** Clicks on the frame (not on its children, which take their own handlers) select it. */
    public void setSelectionHandler(MouseInputAdapter handler)
    {
        panel.addMouseListener(handler);
        panel.addMouseMotionListener(handler);
    }

    public void removeHandler(MouseInputAdapter handler)
    {
        panel.removeMouseListener(handler);
        panel.removeMouseMotionListener(handler);
    }

    public void setProperty(InputHandler handler, Object eventType)
    {
        handler.register(eventType, this, true);
        setSelectionHandler(new InputForwarder(handler, eventType));
    }

    public ComponentHost2 getParentPanel()
    {
        return this;
    }

    /** The hosts this frame holds, in order (a place left empty is null). */
    public ComponentHost2[] getRenderers()
    {
        return children;
    }

    /**
     * The terminal's connectables (its display map) that a host of this frame is registered for,
     * each with the outermost such host: where the diagram draws a circuit's end and what a press
     * or a drop on the frame picks. Told anew each time the frame is laid out.
     */
    public Accessor getValueSource()
    {
        if (layout == null)
            layout = new CompositeValue(this::layout, new Accessor[] {ConnectionPort.createDisplayMap(scope), bounds});
        return layout;
    }

    private Map layout(Accessor[] ports)
    {
        Map layout = new HashMap();
        Map items = tracker != null ? tracker.getItems() : new HashMap();
        for (Object connectable : ((Map) ports[0].getValue()).keySet())
            for (Object item : items.keySet())
                if (item instanceof ConnectableMatcher && ((ConnectableMatcher) item).applies((CircuitConnectable) connectable))
                    for (Object view : (Set) items.get(item))
                    {
                        JComponent host = ((ComponentHost2) view).getComponent();
                        ComponentHost2 other = (ComponentHost2) layout.get(connectable);
                        if (panel.isAncestorOf(host) && (other == null || host.isAncestorOf(other.getComponent())))
                            layout.put(connectable, view);
                    }
        return layout;
    }

    /** Passes the registry and directions on to every child. */
    public void configure(HierarchyNode treeNode, DependencyRegistry registry, PortDirection[] directions)
    {
        tracker = registry.getTracker();
        for (int i = 0; i < children.length; i++)
            if (children[i] != null)
                children[i].configure(treeNode, registry, directions);
    }
}
