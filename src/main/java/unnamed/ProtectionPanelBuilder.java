/*
 * Builds a Swing panel that draws port protection groups. There is one link-aggregation pair plus
 * one DPP pair per primary, each made of a grid renderer and selectors over the port set. The
 * constructor builds the pairs, the warning label and either the legend or the slot chooser. It
 * also binds change notifiers so listeners react to port, head and pair changes. refresh clears
 * the diagram panel and, when the head value is valid, lays out each enabled port's panels. It
 * then gives every pair the current cell lookup and replaces the controller with one whose mode
 * follows the head's EthernetType.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import wmt.common.components.LegendPanel;
import wmt.common.components.LineStyle;
import wmt.common.components.RouteSelectionModel;
import wmt.common.gui.utilities.GridConstraints;

public final class ProtectionPanelBuilder
{

    private static final Color DPP_COLOR = new Color(0xccffcc);
    private static final LineStyle DPP_STYLE = new LineStyle("DPP Protection", DPP_COLOR);

    /**
     * The LAG and DPP colors each feed both the legend style and every GridRenderer that addPair
     * builds for that kind of pair.
     */
    private static final Color LAG_COLOR = new Color(0xfefbb9);
    private static final LineStyle LAG_STYLE = new LineStyle("Link Aggregation", LAG_COLOR);


    /**
     * Margin around every port component placed in the diagram.
     */
    private static final Insets MARGIN = new Insets(6, 6, 6, 6);
    /**
     * Shared by every toggle created during refresh; each toggle registers under its port number
     * 49 + idx.
     */
    private final Layout layout = new Layout();

    /**
     * Shared by diagramPanel and every GridRenderer, while container uses its own separate
     * ColumnLayout.
     */
    private final ColumnLayout columnLayout = new ColumnLayout();
    private final ContainerPanel container = new ContainerPanel(new ColumnLayout());

    final ContainerPanel diagramPanel = new ProtectionDiagramPanel(this, columnLayout);

    private final PortSet portSet;

    private final RouteSelectionModel routeModel;
    private final CircuitProvider circuitProvider;

    /**
     * One GridRenderer per pair, in the same order as pairs.
     */
    final List diagrams = new ArrayList();
    /**
     * Index 0 is the LAG pair, followed by one DPP pair per primary index.
     */
    private final List pairs = new ArrayList();

    /**
     * Rebuilt by each refresh and set to null when the head value is invalid.
     */
    ProtectionController controller;

    private ComponentPanel slotZeroPanel = new ComponentPanel(new PortSlot("L1", 0, 0,
        PortChannel.AGGREGATION_ONE, ConstantValue.FALSE, ConstantValue.FALSE, new ConstantValue(0),
        ConstantValue.TRUE, ConstantValue.TRUE, ConstantValue.FALSE, ConstantValue.TRUE,
        new ConstantValue(PortType.DEFAULT), ConstantValue.FALSE, ConstantValue.FALSE,
        ConstantValue.ZERO));

    private final LegendPanel legend = new LegendPanel(LegendPanel.scale);

    /**
     * Head selectors of all pairs; their combination drives the warning panel.
     */
    private final List selectors = new ArrayList();

    private final TitledLabelPanel warningPanel;

    public ProtectionPanelBuilder(final PortSet portSet, final RouteSelectionModel routeModel)
    {
        this(portSet, routeModel, new DefaultCircuitProvider(portSet));
    }

    public ProtectionPanelBuilder(final PortSet portSet, final RouteSelectionModel routeModel, final CircuitProvider circuitProvider)
    {
        this.portSet = portSet;
        this.routeModel = routeModel;
        this.circuitProvider = circuitProvider;
        // Must run before the warning and the binders below, since they copy selectors and pairs
        // into arrays once and would miss anything added later.
        buildPairs();

        // Breaks the message onto two lines when the circuit provider is ready; otherwise the
        // parts are joined with a space.
        this.warningPanel = new TitledLabelPanel(new StringBuffer().append("<html>" +
            "DPP protection is connected in a way").append(circuitProvider.isReady() ? "<br>" : " ").append("that is not supported in this mode</html>").toString());
        // Bound to the negation of an all-true combination over every head selector.
        warningPanel.bind(NotFunction.negate(new CompositeValue(
            new AllTrueOperator(),
            (Accessor[])selectors.toArray(new Accessor[0]))));

        new Binder2().bind((ChangeNotifier[])pairs.toArray(new ProtectionPair[0]), diagramPanel, new PanelRefreshListener(this));
        bindRefreshListeners();


        diagramPanel.setOpaque(false);
        diagramPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        container.add(diagramPanel, new GridConstraints(0, 1).fillBoth().build());
        // With a ready provider, a slot chooser preset to the first slot goes at cell (0,2) and
        // the warning at (0,3). Otherwise the legend takes (0,2), with LAG listed before DPP, and
        // the warning sits at (0,0).
        if (this.circuitProvider.isReady())
        {
            final FormattedValueLabel chooser;
            chooser = new FormattedValueLabel(portSet.getSlots());
            chooser.select(0);
            container.add(chooser.getComponent(), new GridConstraints(0, 2).fillHorizontal().build());
            container.add(warningPanel.getComponent(), new GridConstraints(0, 3).fillHorizontal().build());
        }
        else
        {
            container.add(legend.getPanel(), new GridConstraints(0, 2).fillHorizontal().build());
            legend.addEntry(LAG_STYLE);
            legend.addEntry(DPP_STYLE);
            container.add(warningPanel.getComponent(), new GridConstraints(0, 0).fillHorizontal().build());
        }


        // The head, the combined flag and every port name notify a PortChangeListener. Port
        // enabled sources and the head are bound again in bindRefreshListeners.
        final List sources;
        sources = new ArrayList();
        sources.add(portSet.getHead());
        sources.add(portSet.getCombined());
        sources.addAll(Arrays.asList(portSet.getPortNames()));
        new Binder2().bind((ChangeNotifier[])sources.toArray(new ChangeNotifier[0]), diagramPanel, new PortChangeListener(this));
    }

    /**
     * Builds one map from each port to a group value, and one pair per map. With two primaries
     * this gives three pairs, LAG, DPP 0 and DPP 1, all keyed by the same ports.
     */
    private void buildPairs()
    {
        Map map;

        map = new HashMap();
        for (PortSlot descriptor : portSet.getPorts())
        {
            map.put(descriptor, descriptor.getLagGroup());
        }
        addPair(map, LAG_COLOR);

        for (int idx = 0; idx < portSet.getPrimaryCount(); idx++)
        {
            map = new HashMap();
            for (PortSlot descriptor : portSet.getPorts())
            {
                map.put(descriptor, descriptor.getDppGroup(idx));
            }
            addPair(map, DPP_COLOR);
        }
    }

    /**
     * Adds the renderer, the pair and the head selector to three lists in step, so diagrams, pairs
     * and selectors keep matching indices.
     */
    private void addPair(final Map map, final Color color)
    {
        final GridRenderer gridRenderer;
        gridRenderer = new GridRenderer(columnLayout, 7, 6, color);
        diagrams.add(gridRenderer);

        final TreeNodeWrapper headSelector;
        headSelector = new TreeNodeWrapper(new HeadSelector(map, portSet.getHead()));

        final ProtectionPair protectionPair;
        protectionPair = new ProtectionPair(gridRenderer,
            new TreeNodeWrapper(new ValueMapOperation(map)),
            headSelector);

        pairs.add(protectionPair);

        selectors.add(headSelector);
    }

    private void bindRefreshListeners()
    {
        final PortSlot ports[];
        ports = portSet.getPorts();

        final List list;
        list = new ArrayList();
        for (int idx = 0; idx < ports.length; idx++)
        {
            list.add(ports[idx].getEnabledSource());
        }

        list.add(portSet.getHead());
        new Binder2().bind(
            (ChangeNotifier[])list.toArray(new ChangeNotifier[list.size()]),
                diagramPanel, new PortChangeListener(this)
        );
    }

    public final void refresh()
    {
        final PortSlot ports[];
        final ComponentPanel panels[];
        final LookupSource lookup;
        ComponentPanel secondary;

        final boolean enabled;
        EthernetType type;

        diagramPanel.removeAll();
        // With an invalid head, the diagram stays empty after removeAll and no controller exists
        // until a later refresh.
        if (!portSet.getHead().isValid())
        {
            controller = null;
            diagramPanel.validate();
            return;
        }

        // Enabled only when the combined value is valid and true; in any other case every toggle
        // is disabled.
        enabled = portSet.getCombined().isValid() &&
            ((Boolean)portSet.getCombined().getValue()).booleanValue();
        type = (EthernetType)portSet.getHead().getValue();
        // LAG_MASTER positions cells with PositionMap and every other type uses SlotLookup, both
        // built with the same arguments.
        if(type == EthernetType.LAG_MASTER)
        {
            lookup = new PositionMap(portSet, 1, 5, 1);
        } else
        {
            lookup = new SlotLookup(portSet, 1, 5, 1);
        }

        ports = portSet.getPorts();
        panels = new ComponentPanel[ports.length];
        for (int idx = 0; idx < ports.length; idx++)
        {
            final PortSlot port;
            final ComponentPanel primary;
            port = ports[idx];
            // A primary panel is created and kept in panels for every port, including disabled
            // ones, but only enabled ports are added to the diagram.
            primary = panels[idx] = circuitProvider.createPrimary(port);
            if (port.isEnabled())
            {
                primary.hideLabel();
                diagramPanel.add(
                    primary.getComponent(),
                        new GridConstraints(lookup.getPrimaryCell(port)).insets(MARGIN).fillNone().build());

                // The secondary and the toggle share the secondary cell; their east and west
                // anchors keep them apart.
                if ((secondary = circuitProvider.createSecondary(port)) != null)
                {
                    diagramPanel.add(
                        secondary.getComponent(),
                            new GridConstraints(lookup.getSecondaryCell(port)).insets(MARGIN).anchorEast().fillNone().build());
                }

                final SelectionToggle toggle;
                if ((toggle = circuitProvider.createController(port)) != null)
                {
                    // The panel and the toggle get the same number 49 + idx, for example 51 for
                    // the third port, which pairs them in layout.
                    primary.setIndex(49 + idx);
                    toggle.addToLayout(layout, 49 + idx);
                    toggle.setEnabledState(enabled);
                    this.diagramPanel.add(
                        toggle.getComponent(),
                            new GridConstraints(lookup.getSecondaryCell(port)).insets(MARGIN).anchorWest().build());
                }
            }
        }

        // Three spacer panels with fixed padding of 35, 80 and 31. Only the middle one has a
        // nonzero weight (1.0), so it alone can take extra space.
        diagramPanel.add(
            new EmptyPanel(
                ), new GridConstraints(
                2, 0, 1, 4, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 35, 0));
        diagramPanel.add(
            new EmptyPanel(
                ), new GridConstraints(
                3, 0, 1, 4, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 80, 0));
        diagramPanel.add(
            new EmptyPanel(
                ), new GridConstraints(
                4, 0, 1, 4, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 31, 0));
        // Each pair gets the lookup built for this refresh before the controller is created over
        // the pairs.
        for (final Iterator it = pairs.iterator(); it.hasNext();)
        {
            final ProtectionPair pair = (ProtectionPair)it.next();
            pair.setLookup(lookup);
        }

        controller = new ProtectionController(slotZeroPanel, panels, pairs);
        // TRANSPARENT mode needs a non-null, active route model. A TRANSPARENT type without one
        // runs through the rest of the chain and, unless isLagSlave is true, gets a
        // ConnectionRenderer for the type, as do all types not listed.
        controller.setMode(
            type == EthernetType.TRANSPARENT && (routeModel != null) && routeModel.isActive() ? ProtectionController.TRANSPARENT_MODE :
            (type == EthernetType.BRIDGED_MIXED ? ProtectionController.BRIDGED_MIXED_MODE :
            (type == EthernetType.BRIDGED_VLAN ? ProtectionController.BRIDGED_VLAN_MODE :
            (type == EthernetType.LAG_MASTER ? ProtectionController.LAG_MASTER_MODE :
                (type.isLagSlave() ? ProtectionController.LAG_SLAVE_MODE :
                    new ConnectionRenderer(type)
                )))));

        // Needed after removeAll and the adds, so Swing lays out and repaints the changed
        // children.
        diagramPanel.revalidate();
        diagramPanel.repaint();
    }

    /**
     * Returns the outer container holding the diagram, the legend or chooser, and the warning, not
     * diagramPanel itself.
     */
    public final JComponent getComponent()
    {
        return container;
    }
}
