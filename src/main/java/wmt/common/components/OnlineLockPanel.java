/*
 * Draws the bus and lines showing which of its two modules is online for Rx and Tx and which feeds
 * the receive path, above a traffic-loss warning note. refresh() reads locks and modes from the
 * RxTxSource and lets an active lock override its mode. It turns each result into a set of modules
 * and picks tooltip texts, then puts the bus diagram in statusPanel and the lines in lockPanel.
 * The helpers read fields refresh() writes, so bus and resolver must be set before them.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.Preconditions;
import unnamed.ConnectorPanel;
import unnamed.ConnectorShape;
import java.awt.GridBagLayout;
import unnamed.DeviceModel;
import unnamed.ScopeTablePanel;
import unnamed.DiagramNode;
import unnamed.DiagramSettings;
import unnamed.FreeLayout;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.LabeledNode;
import unnamed.LayeredLayout;
import unnamed.LinkNode;
import unnamed.ProtectionState;
import unnamed.NodeLookup;
import unnamed.NoteLabel;
import unnamed.Panel;

import wmt.common.framework.BusHandle;
import wmt.common.framework.ComponentModel;
import wmt.common.framework.PortNode;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PlaceholderPanels;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class OnlineLockPanel implements OnlineLockView {
    private static final Color textColor;
    private static final Color lineColor;
    private static final Color backgroundColor;
    private static final Color inactiveColor;
    /**
     * Receive messages for when the primary module is online, keyed by the effective Rx source
     * mode.
     */
    private final Map primaryMessages = new HashMap();
    private final Map secondaryMessages = new HashMap();
    /**
     * Only PRIMARY and SECONDARY have entries, so any other key yields null.
     */
    private final Map onlineMessages = new HashMap();
    private final DiagramSettings layout = new DiagramSettings();
    private final JPanel mainPanel = new Panel(new GridBagLayout());
    private final JPanel statusPanel = new Panel(new LayeredLayout());
    private final NoteLabel noteLabel = new NoteLabel();
    private final RxTxSource source;
    private final DeviceModel context;
    final Icon icon;
    /**
     * The sets hold modules of the bus. The first three come from effective modes and decide which
     * lines are drawn; the last three come from raw lock states and decide which lines get a
     * listener.
     */
    private Set rxOnlineBuses;
    private Set rxSourceBuses;
    private Set txOnlineBuses;
    private Set rxOnlineStateBuses;
    private Set rxSourceStateBuses;
    private Set txSourceStateBuses;
    /**
     * Replaced on every refresh so node lookups match the diagram just built.
     */
    private NodeLookup resolver;
    JPanel lockPanel;
    private ToolTipBuilder rxMessage;
    private ToolTipBuilder txMessage;
    private ProtectionState rxOnlineMode;
    private ProtectionState rxSourceMode;
    private ProtectionState txOnlineMode;
    /**
     * Holds the raw Tx online lock, not a source lock.
     */
    private ProtectionState txSourceState;
    private BusHandle bus;
    /**
     * The bus diagram now in statusPanel, kept so the next refresh can remove it before adding a
     * new one.
     */
    private JComponent busPanel;
    private ProtectionState rxOnlineState;
    private ProtectionState rxSourceState;

    static {
        textColor = Color.BLACK;
        lineColor = Color.BLACK;
        backgroundColor = Color.WHITE;
        inactiveColor = Color.GRAY;
    }

    public OnlineLockPanel(RxTxSource source, DeviceModel context)
    {
        // Scale hint 4 is Image.SCALE_SMOOTH, giving a smooth 16x16 lock icon.
        icon = new ImageIcon(Icons.LOCK.getIcon(this, false).getImage().getScaledInstance(16, 16, 4));
        lockPanel = new Panel(new FreeLayout());
        rxMessage = new ToolTipBuilder();
        txMessage = new ToolTipBuilder();
        Preconditions.checkNoNulls(source, context);
        this.source = source;
        this.context = context;
        noteLabel.setPreferredSize(new Dimension(400, 0));
        noteLabel.setNoteIcon(Icons.WARNING.getIcon(this, false));
        noteLabel.setNote("Removing the online module or using a lock to change the online module will cause traffic loss.");
        noteLabel.setFont(PortalLookAndFeel.getSmallFont());
        mainPanel.add(statusPanel, new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.add(noteLabel, new GridConstraints(1, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 12, 0, 0), 0, 0));
        lockPanel.setOpaque(false);
        statusPanel.add(lockPanel);
        // Diagram nodes are drawn without labels or icons, cannot be edited, and are 350 pixels
        // wide at the default height.
        layout.spacing = 40;
        layout.showLabels = false;
        layout.showIcons = false;
        layout.editable = false;
        layout.nodeSize = new Dimension(350, DiagramSettings.DEFAULT_NODE_SIZE.height);
        // The option names match the keys passed to setVisible in updateMessages, so each "locked"
        // phrase is tied to whether that lock is active. With the Rx online lock OFF and the
        // source lock PRIMARY, the first option is hidden and the second shown.
        primaryMessages.put(ProtectionState.PRIMARY, new LockMessage(Icons.RX_PRIMARY_FROM_PRIMARY, "<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the primary ODU.</xml>"));
        primaryMessages.put(ProtectionState.SECONDARY, new LockMessage(Icons.RX_PRIMARY_FROM_SECONDARY, "<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the secondary ODU.</xml>"));
        primaryMessages.put(ProtectionState.PRIMARY_AND_SECONDARY, new LockMessage(Icons.RX_PRIMARY_FROM_EITHER, "<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving from either the primary or secondary ODU.</xml>"));
        secondaryMessages.put(ProtectionState.PRIMARY, new LockMessage(Icons.RX_SECONDARY_FROM_PRIMARY, "<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the primary ODU.</xml>"));
        secondaryMessages.put(ProtectionState.SECONDARY, new LockMessage(Icons.RX_SECONDARY_FROM_SECONDARY, "<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the secondary ODU.</xml>"));
        secondaryMessages.put(ProtectionState.PRIMARY_AND_SECONDARY, new LockMessage(Icons.RX_SECONDARY_FROM_EITHER, "<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving from either the primary or secondary ODU.</xml>"));
        // Used for an unprotected module, where there is no ODU source to describe.
        onlineMessages.put(ProtectionState.PRIMARY, new ToolTipBuilder("<xml>The primary Rx is online (writing to bus)</xml>"));
        onlineMessages.put(ProtectionState.SECONDARY, new ToolTipBuilder("<xml>The secondary Rx is online (writing to bus)</xml>"));
    }

    public final void refresh()
    {
        // A new layout pass is built on every refresh from the shared settings and the device
        // model.
        ScopeTablePanel layoutPass = new ScopeTablePanel(layout);
        layoutPass.setModel(context);
        bus = source.getBus();
        // With no bus the lines and old diagram are cleared and the panel collapses to 0x0. The
        // mode, set and message fields keep their previous values.
        if (bus == null) {
            lockPanel.removeAll();
            if (busPanel != null)
                statusPanel.remove(busPanel);
            busPanel = null;
            statusPanel.setPreferredSize(new Dimension(0, 0));
            statusPanel.revalidate();
            statusPanel.repaint();
            return;
        }
        DiagramNode busNode = layoutPass.build(bus);
        ((LabeledNode) busNode.getInner()).setLabel("BUS");
        // txSourceState receives the Tx online lock.
        rxOnlineState = source.getRxOnlineLock();
        rxSourceState = source.getRxSourceLock();
        txSourceState = source.getTxOnlineLock();
        // For example a SECONDARY mode with the lock OFF stays SECONDARY, but a PRIMARY lock turns
        // it into PRIMARY.
        rxOnlineMode = selectMode(source.getRxOnlineMode(), rxOnlineState);
        rxSourceMode = selectMode(source.getRxSourceMode(), rxSourceState);
        // Dual transmit forces both modules as the fallback, though an active Tx lock still wins.
        txOnlineMode = selectMode(bus.getConfig().isDualTransmit() ? ProtectionState.PRIMARY_AND_SECONDARY : source.getTxOnlineMode(), txSourceState);
        rxOnlineBuses = collectBuses(rxOnlineMode);
        rxSourceBuses = collectBuses(rxSourceMode);
        txOnlineBuses = collectBuses(txOnlineMode);
        // These sets are built from the raw lock values, so an OFF lock gives an empty set and its
        // lines get no listener.
        rxOnlineStateBuses = collectBuses(source.getRxOnlineLock());
        rxSourceStateBuses = collectBuses(source.getRxSourceLock());
        txSourceStateBuses = collectBuses(source.getTxOnlineLock());
        // Must be assigned before updateMessages and layoutRows, which both look nodes up through
        // it.
        resolver = layoutPass.getNodeLookup();
        // When the effective Rx online mode is neither PRIMARY nor SECONDARY, rxMessage is left as
        // it was.
        if (rxOnlineMode == ProtectionState.PRIMARY)
            updateMessages(bus.getPrimary(), primaryMessages);
        else
        if (rxOnlineMode == ProtectionState.SECONDARY)
            updateMessages(bus.getSecondary(), secondaryMessages);
        if (txOnlineMode == ProtectionState.PRIMARY)
            txMessage = new ToolTipBuilder("<xml>The primary Tx is <option name=\"txOnlineLock\">locked </option>online.</xml>");
        else
        if (txOnlineMode == ProtectionState.SECONDARY)
            txMessage = new ToolTipBuilder("<xml>The secondary Tx is <option name=\"txOnlineLock\">locked </option>online.</xml>");
        else
        if (txOnlineMode == ProtectionState.PRIMARY_AND_SECONDARY)
            txMessage = new ToolTipBuilder("<xml>Both the primary Tx and secondary Tx are <option name=\"txOnlineLock\">locked </option>online.</xml>");
        else
            txMessage = new ToolTipBuilder();
        // The "locked" phrase appears only while the Tx lock is not OFF.
        txMessage.setVisible("txOnlineLock", isActive(txSourceState));
        // The old lines and bus diagram are dropped before the new ones are added, so each refresh
        // starts from an empty overlay.
        lockPanel.removeAll();
        if (busPanel != null)
            statusPanel.remove(busPanel);
        busPanel = busNode.getComponent();
        statusPanel.add(busPanel);
        // statusPanel takes the diagram's preferred size, which gives the overlaid lockPanel the
        // same area.
        statusPanel.setPreferredSize(busNode.getComponent().getPreferredSize());
        // Runs last because it reads the module sets, the messages and resolver set above.
        layoutRows(bus);
        // Swing needs a revalidate and repaint after children are added or removed.
        statusPanel.revalidate();
        statusPanel.repaint();
    }

    // An active lock takes precedence over the configured mode.
    private ProtectionState selectMode(ProtectionState fallback, ProtectionState candidate) {
        // Returns the lock whenever it is not OFF, else the configured mode.
        return isActive(candidate) ? candidate : fallback;
    }

    private static boolean isActive(ProtectionState mode) {
        return mode != ProtectionState.OFF;
    }

    /**
     * Called only with the bus's primary or secondary module.
     */
    private void updateMessages(PortNode node, Map messages) {
        // A protected module gets a status text and tooltip chosen by the Rx source mode; a
        // missing key such as OFF falls back to an empty LockMessage.
        if (node.getAttributes().isProtected()) {
            LockMessage item = (LockMessage) messages.get(rxSourceMode);
            if (item == null)
                item = new LockMessage();
            DiagramNode portNode = resolver.nodeFor(node);
            portNode.setStatus(item.getText());
            rxMessage = item.getTooltip();
        } else {
            rxMessage = (ToolTipBuilder)onlineMessages.get(rxOnlineMode);
        }
        // Guards against a missing entry so the setVisible calls below always have a builder.
        if (rxMessage == null)
            rxMessage = new ToolTipBuilder();
        rxMessage.setVisible("rxOnlineLock", isActive(rxOnlineState));
        rxMessage.setVisible("rxSourceLock", isActive(rxSourceState));
    }

    /**
     * Maps a state to the modules it selects: PRIMARY_AND_SECONDARY gives both, OFF or any other
     * value an empty set. Reads the bus field, so bus must be set first.
     */
    private Set collectBuses(ProtectionState mode) {
        Set result = new HashSet();
        if (mode == ProtectionState.PRIMARY)
            result.add(bus.getPrimary());
        else
        if (mode == ProtectionState.SECONDARY)
            result.add(bus.getSecondary());
        else
        if (mode == ProtectionState.PRIMARY_AND_SECONDARY) {
            result.add(bus.getPrimary());
            result.add(bus.getSecondary());
        }
        return result;
    }

    public final JComponent getComponent()
    {
        // Callers get mainPanel, holding the status diagram and note, through
        // PlaceholderPanels.wrap.
        return PlaceholderPanels.wrap(mainPanel, null);
    }

    private void layoutRows(PortNode busPort)
    {
        ComponentModel rows[] = busPort.getModules();
        DiagramNode busGroup = resolver.nodeFor(busPort).getInner();
        // Only checked when assertions are enabled; the loop itself handles any length.
        assert rows.length == 2;
        for (int i = 0; i < rows.length; i++) {
            ComponentModel resource = rows[i];
            // The first row is drawn above the bus, the second below it.
            int offset = i == 0 ? -8 : 8;
            DiagramNode resourceNode = resolver.nodeFor(resource).getInner();
            // An Rx line runs from the module to the bus, with a listener only when a lock rather
            // than a mode selects it.
            if (rxOnlineBuses.contains(resource)) {
                ConnectorPanel line = ConnectorPanel.inbound(resourceNode, busGroup, new Point(0, offset), textColor, lineColor, rxMessage.getHtml());
                if (rxOnlineStateBuses.contains(resource))
                    attachListener(line);
                lockPanel.add(line);
                // On a non-tributary bus a source line is also drawn from the other row, rows[1 -
                // i], into this module. It is black when that module is in the Rx source set and
                // gray otherwise.
                if (!busPort.getConfig().isTributary()) {
                    ComponentModel backup = rows[1 - i];
                    Color color = rxSourceBuses.contains(backup) ? lineColor : inactiveColor;
                    ConnectorPanel sourceLine = new ConnectorPanel(i != 0 ? ConnectorShape.BOTTOM : ConnectorShape.TOP, resolver.nodeFor(backup).getInner(), resourceNode, new Point(-2, 0));
                    sourceLine.setForeground(color);
                    sourceLine.setColor(color);
                    sourceLine.setToolTipText(rxMessage.getHtml());
                    lockPanel.add(sourceLine);
                }
            }
            // A Tx line runs from the bus out to the module.
            if (txOnlineBuses.contains(resource)) {
                ConnectorPanel line = ConnectorPanel.outbound(busGroup, resourceNode, new Point(0, -offset), textColor, backgroundColor, txMessage.getHtml());
                if (txSourceStateBuses.contains(resource))
                    attachListener(line);
                lockPanel.add(line);
            }
            // Internal link lines are drawn only for protected modules that are not locked.
            if (!resource.getAttributes().isProtected() || resource.isLocked())
                continue;
            // Assumes a protected module's node is a LinkNode; its second end feeds the first on
            // the receive path.
            LinkNode group = (LinkNode) resolver.nodeFor(resource);
            DiagramNode portNodes[] = group.getEnds();
            Color color = rxSourceBuses.contains(resource) ? lineColor : inactiveColor;
            ConnectorPanel line = ConnectorPanel.inbound(portNodes[1], portNodes[0], new Point(0, offset), color, color, rxMessage.getHtml());
            if (rxSourceStateBuses.contains(resource))
                attachListener(line);
            lockPanel.add(line);
            if (txOnlineBuses.contains(resource)) {
                line = ConnectorPanel.outbound(portNodes[0], portNodes[1], new Point(0, -offset), textColor, backgroundColor, txMessage.getHtml());
                if (txSourceStateBuses.contains(resource))
                    attachListener(line);
                lockPanel.add(line);
            }
        }

    }

    /**
     * Only lines selected by an active lock reach here.
     */
    private void attachListener(ConnectorPanel line)
    {
        line.addComponentListener(new PortLayoutListener(this, line));
    }
}
