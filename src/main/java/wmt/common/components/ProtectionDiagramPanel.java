/*
 * Draws a protection group as a tree of component renderers with connector lines laid over it. The
 * connectors show which of the two members is online for receive and for transmit, which member
 * the receive side takes data from, and which of these are locked. updateView reads the group and
 * its mode and lock states from the ProtectionStateModel and turns each state into a set of
 * members. It then adds connectors for the members in those sets, with tooltips whose lock phrases
 * appear only while the matching lock is active. The state sets, renderers and rxNotes are rebuilt
 * on each update and read by the helpers updateView calls, so those helpers only hold during an
 * update.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;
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

import unnamed.ConnectorPanel;
import unnamed.FreeLayout;
import unnamed.ConnectorSide;
import unnamed.ProtectionManager;
import unnamed.ChangeNotifier;
import unnamed.Binder2;
import unnamed.ScopeTablePanel;
import unnamed.NodeConfig;
import unnamed.ComponentHost2;
import wmt.common.gui.utilities.GridConstraints;
import unnamed.Panel;
import java.awt.GridBagLayout;
import unnamed.Preconditions;
import unnamed.NoteLabel;
import unnamed.ProtectionState;
import unnamed.FillLayout;
import unnamed.ComponentStatusModel;
import unnamed.HierarchyNode;
import unnamed.Accessor;
import unnamed.CachedValueFactory;
import unnamed.UpdateEvent;
import unnamed.Scope;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ProtectionDiagramPanel implements ConfigurablePanel
{

    /**
     * blackColor and activeColor are both black, and inactiveColor grays out receive paths whose
     * source is not selected.
     */
    private static final Color blackColor = Color.BLACK;
    private static final Color activeColor = Color.BLACK;
    private static final Color whiteColor = Color.WHITE;
    private static final Color inactiveColor = Color.GRAY;
    
    /**
     * Keyed by ProtectionState. primaryNotes and secondaryNotes hold icon and text pairs for ODU
     * members, and onlineNotes holds plain tooltips for other members, with no entry for
     * PRIMARY_AND_SECONDARY.
     */
    private final Map primaryNotes = new HashMap();
    private final Map secondaryNotes = new HashMap();
    private final Map onlineNotes = new HashMap();
    private final NodeConfig layout;
    private final JPanel mainPanel;
    private final JPanel sidebarPanel;
    private final NoteLabel notePanel;
    private final ProtectionStateModel model;
    final Icon icon;
    /**
     * Group members derived on each update from the effective states and from the raw lock states;
     * membership decides which connectors are drawn and which are watched.
     */
    private Set rxOnlineSet, rxSourceSet, txOnlineSet;
    private Set rxPrimaryLockSet,
                rxSecondaryLockSet, txLockSet;
    /**
     * Maps component locations to their renderers in the current tree and is replaced on every
     * update.
     */
    private unnamed.BidirectionalMap renderers;
    JPanel connectorPanel;
    private ToolTipBuilder rxNotes;
    private ToolTipBuilder txNotes;
    private ProtectionState rxState, sourceState, txState;
    private ProtectionState txOnlineState;
    private wmt.common.framework.NsmMarker protectionGroup;
    /**
     * The tree component currently in sidebarPanel, kept so the previous one can be removed before
     * a new one is added.
     */
    private JComponent currentView;
    private ProtectionState rxOnlineState;
    private ProtectionState rxSourceState;
    private Scope context;
    private final ComponentStatusModel sourceIndicator;
    private final ProtectionManager dataIndicator;
    private final Binder2 layoutHelper;
    private Accessor timingSource;

    public ProtectionDiagramPanel(Scope aContext,
                                  ProtectionStateModel aModel,
                                  UpdateEvent aEvent) {
        this.layoutHelper = new Binder2();
        this.connectorPanel = new Panel(new FreeLayout());
        this.rxNotes = new ToolTipBuilder();
        this.txNotes = new ToolTipBuilder();
        mainPanel = new Panel(new GridBagLayout());
        sidebarPanel = new Panel(new FillLayout());
        notePanel = new NoteLabel();

        // The group icon is scaled to 16 by 16 pixels with smooth scaling.
        icon = new ImageIcon(
               wmt.common.gui.utilities.Icons.PROTECTION_GROUP.getIcon(this, false).getImage()
               .getScaledInstance(16, 16, Image.SCALE_SMOOTH));

        this.context = aContext;
        this.sourceIndicator = ComponentStatusModel.create(aContext);
        this.dataIndicator = ProtectionManager.getInstance(aContext);
        this.timingSource = CachedValueFactory.createWrapped(aContext);

        layoutHelper.bindAll(new ChangeNotifier[] {timingSource, sourceIndicator, dataIndicator},
                                    mainPanel,
                                    new ActionDelegate(this));
        Preconditions.checkNoNulls(aModel, aEvent);
        model = aModel;

        notePanel.setPreferredSize(new Dimension(400, 0));
        notePanel.setIcon(wmt.common.gui.utilities.Icons.WARNING.getIcon(this, false));
        notePanel.setMessage("Removing the online module or using a lock to change the online module will cause traffic loss.");
        notePanel.setFont(wmt.common.gui.utilities.PortalLookAndFeel.getDefaultFont());

        // The note label gets the horizontal weight and fill, so spare width goes to it while the
        // sidebar keeps its natural size.
        mainPanel.add(sidebarPanel, new GridConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.add(notePanel, new GridConstraints(1, 0, 1, 1, 1.0, 0.0,
                                GridBagConstraints.NORTHWEST,
                                GridBagConstraints.HORIZONTAL,
                                new Insets(0, 12, 0, 0), 0, 0));
        connectorPanel.setOpaque(false);
        sidebarPanel.add(connectorPanel);
        // Layout settings passed to buildTree for every rebuilt tree.
        layout = new NodeConfig().
        withSpacing(40).showPorts().showLinks().showLabels()
        .withSize(300, NodeConfig.DEFAULT_SIZE.height)
        .build();

        // loadNotes shows or hides the option sections named rxOnlineLock and rxSourceLock,
        // depending on whether each lock is active.
        primaryNotes.put(ProtectionState.PRIMARY,
                new LockNote(wmt.common.gui.utilities.Icons.RX_PRIMARY_FROM_PRIMARY,
                        "<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>"
                        + "online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>"
                        + "receiving data from the primary ODU.</xml>"));
        primaryNotes.put(ProtectionState.SECONDARY,
                new LockNote(wmt.common.gui.utilities.Icons.RX_PRIMARY_FROM_SECONDARY,
                        "<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>"
                        + "online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>"
                        + "receiving data from the secondary ODU.</xml>"));
        primaryNotes.put(ProtectionState.PRIMARY_AND_SECONDARY,
                new LockNote(wmt.common.gui.utilities.Icons.RX_PRIMARY_FROM_EITHER,
                        "<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>"
                        + "online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>"
                        + "receiving from either the primary or secondary ODU.</xml>"));

        secondaryNotes.put(ProtectionState.PRIMARY,
                new LockNote(wmt.common.gui.utilities.Icons.RX_SECONDARY_FROM_PRIMARY,
                        "<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>"
                        + "online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>"
                        + "receiving data from the primary ODU.</xml>"));
        secondaryNotes.put(ProtectionState.SECONDARY,
                new LockNote(wmt.common.gui.utilities.Icons.RX_SECONDARY_FROM_SECONDARY,
                        "<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>"
                        + "online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>"
                        + "receiving data from the secondary ODU.</xml>"));
        secondaryNotes.put(ProtectionState.PRIMARY_AND_SECONDARY,
                new LockNote(wmt.common.gui.utilities.Icons.RX_SECONDARY_FROM_EITHER,
                        "<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>"
                        + "online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>"
                        + "receiving from either the primary or secondary ODU.</xml>"));
        
        onlineNotes.put(ProtectionState.PRIMARY,
                new ToolTipBuilder("<xml>The primary Rx is "
                        + "online (writing to bus)</xml>"));
        onlineNotes.put(ProtectionState.SECONDARY,
                new ToolTipBuilder("<xml>The secondary Rx is "
                        + "online (writing to bus)</xml>"));
    }

    public final void update() {
        updateView();
    }

    final void updateView() {
        protectionGroup = model.getProtectionGroup();

        // Without a group, or before layoutHelper is ready, the old tree and connectors are
        // removed and the sidebar's preferred size is reset, which leaves the panel empty.
        if (protectionGroup == null || !layoutHelper.isReady()) {
            if (currentView != null) {
                sidebarPanel.remove(currentView);
            }
            currentView = null;
            connectorPanel.removeAll();
            sidebarPanel.setPreferredSize(null);
            sidebarPanel.revalidate();
            sidebarPanel.repaint();
            return;
        }

        renderers = new unnamed.BidirectionalMap();
        // Builds a new renderer tree from the timing source's current hierarchy and fills
        // renderers with the location-to-renderer entries used below.
        ComponentHost2 rootRenderer = ScopeTablePanel.buildTree((HierarchyNode) timingSource.getValue(),
                context, sourceIndicator, dataIndicator, layout, null, renderers);

        rxOnlineState = model.getRxOnlineLock();
        rxSourceState = model.getRxSourceLock();
        txOnlineState = model.getTxOnlineLock();
        // Each effective state is the reported mode unless the matching lock is active. For
        // transmit, a type that transmits on both plugins starts from PRIMARY_AND_SECONDARY, yet
        // an active PRIMARY lock still narrows it to PRIMARY.
        rxState = pickState(model.getRxOnlineMode(), rxOnlineState);
        sourceState = pickState(model.getRxSourceMode(), rxSourceState);
        txState = pickState(protectionGroup.getProtectionType().isTransmitOnBothPlugins() ?
                    ProtectionState.PRIMARY_AND_SECONDARY :
                        model.getTxOnlineMode(),
                    txOnlineState);
        

        rxOnlineSet = collectComponents(rxState);
        rxSourceSet = collectComponents(sourceState);
        txOnlineSet = collectComponents(txState);
        // These sets use the raw lock states, so a member is in them only when a lock names it.
        // They decide which connectors get a CenteredLabelListener.
        rxPrimaryLockSet = collectComponents(model.getRxOnlineLock());
        rxSecondaryLockSet = collectComponents(model.getRxSourceLock());
        txLockSet = collectComponents(model.getTxOnlineLock());

        // loadNotes runs only when rxState names a single member; otherwise rxNotes is left as it
        // was.
        if (rxState == ProtectionState.PRIMARY) {
            loadNotes(protectionGroup.getPrimaryComponent(), primaryNotes);
        } else if (rxState == ProtectionState.SECONDARY) {
            loadNotes(protectionGroup.getSecondaryComponent(), secondaryNotes);
        }

        if (txState == ProtectionState.PRIMARY) {
            txNotes = new ToolTipBuilder("<xml>The primary Tx is "
                    + "<option name=\"txOnlineLock\">locked </option>online.</xml>");
        } else if (txState == ProtectionState.SECONDARY) {
            txNotes = new ToolTipBuilder("<xml>The secondary Tx is "
                    + "<option name=\"txOnlineLock\">locked </option>online.</xml>");
        } else if (txState == ProtectionState.PRIMARY_AND_SECONDARY) {
            txNotes = new ToolTipBuilder("<xml>Both the primary Tx and secondary Tx are "
                    + "<option name=\"txOnlineLock\">locked </option>online.</xml>");
        } else {
            txNotes = new ToolTipBuilder();
        }

        // The lock phrase in the transmit tooltip appears only while a transmit lock is active.
        txNotes.setVisible("txOnlineLock", isActive(txOnlineState));

        // The old connectors and tree are removed before new ones are added, so repeated updates
        // do not stack them.
        connectorPanel.removeAll();

        if (currentView != null) {
            sidebarPanel.remove(currentView);
        }
        currentView = rootRenderer.getComponent();
        sidebarPanel.add(currentView);

        final ConfigurableComponent group = protectionGroup;
        final ConfigurableComponent[] components = group.getChildren();
        // The group's own label is the shared end point of every receive and transmit connector to
        // the members.
        final JComponent infiniBandRenderer =
                renderers.lookup(locationOf(group)).getLabel();
        // The loop expects exactly two members, so components[1 - i] is the other one.
        assert components.length == 2;
        for (int i = 0; i < components.length; i++) {
            final ConfigurableComponent component = components[i];
            // Member 0 gets an offset of -8 and member 1 gets +8. Receive connectors use the
            // offset and transmit connectors its negation, so for member 0 the receive line sits
            // at y -8 and the transmit line at y +8, which keeps the two apart.
            final int lengthMultiplier = (i == 0 ? -1 : 1);
            final int length = 8 * lengthMultiplier;

            final ComponentHost2 ifRenderer =
                    renderers.lookup(locationOfComponent(component)).getParentPanel();

            if (rxOnlineSet.contains(component)) {
                ConnectorPanel toInfiniband = ConnectorPanel.createFromComponents(
                        ifRenderer.getComponent(), infiniBandRenderer,
                        new Point(0, length), blackColor, activeColor,
                        rxNotes.getHtml());
                // Only connectors for members named in the lock sets are watched.
                if (rxPrimaryLockSet.contains(component)) {
                    watchComponent(toInfiniband);
                }
                connectorPanel.add(toInfiniband);

                // Unless the type is tributary protection, a line from the other member shows
                // whether that member is a selected receive source: black if it is in rxSourceSet,
                // gray if not. The first member's line uses the upper side and the second member's
                // the lower.
                if (!group.getProtectionType().isTributaryProtection()) {
                    final ConfigurableComponent otherComponent =
                            components[1 - i];
                    final Color sourceColor =
                            rxSourceSet.contains(otherComponent) ? activeColor : inactiveColor;
                    final ConnectorPanel rxLineConnector;
                    if (i == 0) {
                        rxLineConnector = new ConnectorPanel(ConnectorSide.UPPER,
                            renderers.lookup(locationOfComponent(otherComponent)).getParentPanel(),
                            ifRenderer,
                            new Point(-2, 0));
                    } else {
                        rxLineConnector = new ConnectorPanel(ConnectorSide.LOWER,
                            renderers.lookup(locationOfComponent(otherComponent)).getParentPanel(),
                            ifRenderer,
                            new Point(-2, 0));
                    }
                    rxLineConnector.setForeground(sourceColor);
                    rxLineConnector.setColor(sourceColor);
                    rxLineConnector.setToolTipText(rxNotes.getHtml());
                    connectorPanel.add(rxLineConnector);
                }
            }

            if (txOnlineSet.contains(component)) {
                ConnectorPanel fromInfiniband = ConnectorPanel.createReversedFromComponents(
                        infiniBandRenderer, ifRenderer.getComponent(),
                        new Point(0, -length),
                        blackColor, whiteColor, txNotes.getHtml());
                if (txLockSet.contains(component)) {
                    watchComponent(fromInfiniband);
                }
                connectorPanel.add(fromInfiniband);
            }

            // Only ODU members without a mismatch get the inner connectors between the two
            // renderers of their ComponentPair.
            if (!component.getType().isOdu() || component.isMismatch()) {
                continue;
            }

            final unnamed.ComponentPair renderer =
                    (unnamed.ComponentPair) renderers.lookup(locationOfComponent(component));
            // This local array shadows the renderers field for the rest of the loop body.
            final ComponentHost2[] renderers = renderer.getRenderers();
            final ConfigurableComponent mate = component;
            final Color color =
                    rxSourceSet.contains(mate) ? activeColor : inactiveColor;
            // Runs from the second inner renderer to the first and is black only when this member
            // is in rxSourceSet.
            ConnectorPanel lockedConnector = ConnectorPanel.create(
                    renderers[1], renderers[0],
                    new Point(0, length), color, color, rxNotes.getHtml());
            if (rxSecondaryLockSet.contains(component)) {
                watchComponent(lockedConnector);
            }
            connectorPanel.add(lockedConnector);

            // A reversed transmit connector is added between the same two renderers when the
            // member is transmit-online.
            if (txOnlineSet.contains(component)) {
                lockedConnector = ConnectorPanel.createReversed(
                        renderers[0], renderers[1],
                        new Point(0, -length), blackColor, whiteColor, txNotes.getHtml());
                if (txLockSet.contains(component)) {
                    watchComponent(lockedConnector);
                }
                connectorPanel.add(lockedConnector);
            }
        }

        sidebarPanel.revalidate();
        sidebarPanel.repaint();
    }

    // An active lock overrides the reported state.
    private ProtectionState pickState(ProtectionState state, ProtectionState onlineLock) {
        if (isActive(onlineLock)) {
            state = onlineLock;
        }
        return state;
    }

    /**
     * OFF is the only inactive state; any other value, including PRIMARY_AND_SECONDARY, counts as
     * active.
     */
    private static boolean isActive(ProtectionState state) {
        return state != ProtectionState.OFF;
    }

    /**
     * For an ODU container, the LockNote for the current sourceState supplies both the container
     * renderer's icon and the receive tooltip, with an empty LockNote when the map has no entry.
     * Other containers take the online note for rxState. Both lock phrases are then set from the
     * current lock states, which also resets the flags on builders shared through the maps.
     */
    private void loadNotes(ConfigurableComponent container, Map lockNotes) {
        if (container.getType().isOdu()) {
            LockNote tuning = (LockNote) lockNotes.get(sourceState);
            if (tuning == null) {
                tuning = new LockNote();
            }
            final ComponentHost2 renderer =
                    renderers.lookup(locationOf(container));
            renderer.setComponent(tuning.getIcon());
            rxNotes = tuning.getText();
        } else {
            rxNotes = (ToolTipBuilder) onlineNotes.get(rxState);
        }
        if (rxNotes == null) {
            rxNotes = new ToolTipBuilder();
        }

        rxNotes.setVisible("rxOnlineLock", isActive(rxOnlineState));
        rxNotes.setVisible("rxSourceLock", isActive(rxSourceState));
    }

    /**
     * Renderers are keyed by location: the group by its own location and members by their primary
     * physical location.
     */
    private static wmt.common.framework.ComponentContext locationOf(ConfigurableComponent aContainer) {
        return wmt.common.framework.ComponentContext.of(aContainer.getLocation());
    }

    private static wmt.common.framework.ComponentContext locationOfComponent(ConfigurableComponent aComponent) {
        return wmt.common.framework.ComponentContext.of(aComponent.getPrimaryPhysicalLocation().toLocation());
    }

    /**
     * OFF or any other state yields an empty set. Members come from protectionGroup as set by the
     * current update.
     */
    private Set collectComponents(ProtectionState state) {
        final Set components = new HashSet();
        if (state == ProtectionState.PRIMARY) {
            components.add(protectionGroup.getPrimaryComponent());
        } else if (state == ProtectionState.SECONDARY) {
            components.add(protectionGroup.getSecondaryComponent());
        } else if (state == ProtectionState.PRIMARY_AND_SECONDARY) {
            components.add(protectionGroup.getPrimaryComponent());
            components.add(protectionGroup.getSecondaryComponent());
        }
        return components;
    }

    public final JComponent getComponent() {
        return wmt.common.gui.utilities.PlaceholderPanels.wrap(mainPanel, null);
    }

    /**
     * Used for every connector drawn for a locked member.
     */
    private void watchComponent(ConnectorPanel connector) {
        connector.addComponentListener(new CenteredLabelListener(this, connector));
    }
}
