package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;

import wmt.common.framework.PortDirection;

/**
 * How a component tree or diagram draws its nodes; DEFAULT_SIZE is a node's size. The with...
 * methods and variants return changed copies; readOnly and emphasized may be set directly.
 */
public final class NodeConfig
{
    public static final Dimension DEFAULT_SIZE = new Dimension(160, 60);

    private static final HostRegistrar REGISTRAR = new HostRegistrar();

    /** The diagram offers no editing (no links to other screens, no action buttons). */
    public boolean readOnly;
    /** The node is drawn stressed: its label is extended with the short label. */
    public boolean emphasized;
    private boolean compact;
    private boolean interactive;
    private boolean auxMode;
    private boolean derived;
    private boolean bordered;
    private boolean titled = true;
    private PortDirection[] directions = {PortDirection.PRIMARY, PortDirection.SECONDARY};
    private Dimension size = DEFAULT_SIZE;
    private int gap;
    private Object parent;
    private Component emptyView;

    private NodeConfig copy()
    {
        NodeConfig c = new NodeConfig();
        c.readOnly = readOnly;
        c.emphasized = emphasized;
        c.compact = compact;
        c.interactive = interactive;
        c.auxMode = auxMode;
        c.derived = derived;
        c.bordered = bordered;
        c.titled = titled;
        c.directions = directions;
        c.size = size;
        c.gap = gap;
        c.parent = parent;
        c.emptyView = emptyView;
        return c;
    }

    /** The settings with every option at its default. */
    public NodeConfig withDefaults()
    {
        return new NodeConfig();
    }

    /** The protection screen's settings: the defaults. */
    public NodeConfig init()
    {
        return this;
    }

    /** The circuit editor's diagram: ports can be picked and dragged. */
    public NodeConfig standard()
    {
        NodeConfig c = copy();
        c.interactive = true;
        return c;
    }

    /** The auxiliary circuit editor's diagram: only auxiliary connections. */
    public NodeConfig auxVariant()
    {
        NodeConfig c = copy();
        c.auxMode = true;
        c.directions = new PortDirection[] {PortDirection.AUX};
        return c;
    }

    /** Small nodes for a tree of parts; expanded nodes keep the full size. */
    public NodeConfig derive(boolean small)
    {
        NodeConfig c = copy();
        c.derived = true;
        c.compact = compact || small;
        return c;
    }

    public NodeConfig withParent(Object parent)
    {
        NodeConfig c = copy();
        c.parent = parent;
        return c;
    }

    public NodeConfig withBorder()
    {
        NodeConfig c = copy();
        c.bordered = true;
        return c;
    }

    public NodeConfig withTitle()
    {
        NodeConfig c = copy();
        c.titled = true;
        return c;
    }

    public NodeConfig withSize(int width, int height)
    {
        NodeConfig c = copy();
        c.size = new Dimension(width, height);
        return c;
    }

    public NodeConfig withGap(int gap)
    {
        NodeConfig c = copy();
        c.gap = gap;
        return c;
    }

    /** Another name a caller uses for withGap: the space between nodes. */
    public NodeConfig withSpacing(int spacing)
    {
        return withGap(spacing);
    }

    /** The nodes show their ports: those of both directions. */
    public NodeConfig showPorts()
    {
        NodeConfig c = copy();
        c.directions = new PortDirection[] {PortDirection.PRIMARY, PortDirection.SECONDARY};
        return c;
    }

    /** The nodes offer their links to other screens (the diagram is not read-only). */
    public NodeConfig showLinks()
    {
        NodeConfig c = copy();
        c.readOnly = false;
        return c;
    }

    /** The nodes show their labels: another name a caller uses for withTitle. */
    public NodeConfig showLabels()
    {
        return withTitle();
    }

    /** The settings as built by the calls before: each of those already returns its own copy. */
    public NodeConfig build()
    {
        return this;
    }

    /** The settings of a node inside this one: compact, without its own title. */
    public NodeConfig child()
    {
        NodeConfig c = copy();
        c.compact = true;
        c.titled = false;
        return c;
    }

    /** The settings of the frame around this node: titled, no gap. */
    public NodeConfig outer()
    {
        NodeConfig c = copy();
        c.titled = true;
        c.gap = 0;
        return c;
    }

    public boolean isReadOnly() { return readOnly; }

    public boolean isCompact() { return compact; }

    public boolean isDetailed() { return !compact; }

    public boolean showsMessage() { return !compact; }

    public boolean isDerived() { return derived; }

    public boolean isInteractive() { return interactive && !readOnly; }

    public boolean isAuxMode() { return auxMode; }

    public boolean isRingMode() { return false; }

    public boolean isWideLayout() { return !compact && size.width > DEFAULT_SIZE.width; }

    public boolean isExtendedLabel() { return emphasized; }

    public boolean isActionVisible() { return !readOnly; }

    public boolean isHeaderShown() { return titled; }

    public boolean isToolbarShown() { return titled && !compact; }

    public boolean isBordered() { return bordered; }

    public String getLabelSuffix() { return ""; }

    public Dimension getPreferredSize() { return size; }

    public int getGap() { return gap; }

    public Object getParent() { return parent; }

    /** The directions whose connections a node registers for. */
    public PortDirection[] getDisplayMode() { return directions; }

    public MediaKind[] getMediaKinds() { return MediaKind.values(); }

    /** Shown in place of the diagram when it has no nodes; none by default. */
    public Component getEmptyView() { return emptyView; }

    /** What registers a node's connections with a diagram's dependency registry. */
    public HostRegistrar getConnectionRegistry() { return REGISTRAR; }

    public HostRegistrar getBinder() { return REGISTRAR; }

    public HostRegistrar getExporter() { return REGISTRAR; }

    /** What registers a connection cell's ports with a diagram's dependency registry. */
    public EntryFactory getEntryFactory() { return ProtectionItemWriter.INSTANCE; }

    public static Cursor getDefaultCursor() { return Cursor.getDefaultCursor(); }

    public static Cursor getHandCursor() { return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR); }

    public static Cursor getSelectionCursor() { return getHandCursor(); }
}
