/*
 * Builds a fixed group of value accessors for one hierarchy node's item and hands them out through
 * getters. Most accessors are fetched from the Owner by ServiceRequest, and some are wrapped in a
 * ParameterBinding with a converter. compositeView joins stateView and eventView, and allView
 * joins the lower limits of six ProtectionLimits panels with an OrFunction. Every field is final
 * and is set only in the constructor, where the order of assignment matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ControlPanelSet {
    /**
     * Holds exactly the six ProtectionLimits built in the constructor, keyed by PortChannel.
     */
    private final Map panelsByType = new HashMap();

    private final Accessor primaryView;
    private final Accessor allView;
    private final Accessor secondaryView;
    private final Accessor tertiaryView;
    private final Accessor stateView;
    private final Accessor eventView;
    private final Accessor faultView;
    private final Accessor compositeView;
    private final Accessor statusView;
    private final Accessor controlView;

    public ControlPanelSet(final Owner viewSource, final HierarchyNode node) {

        // Only the primary request omits the 4000 argument that each other request passes.
        final ServiceRequest primaryAttribute = ServiceRequest.create(
            node.getItem(), Attributes2.PRIMARY);
        final ServiceRequest secondaryAttribute = ServiceRequest.create(
            node.getItem(), Attributes2.SECONDARY, 4000);
        final ServiceRequest tertiaryAttribute = ServiceRequest.create(
            node.getItem(), Attributes2.TERTIARY, 4000);
        final ServiceRequest stateAttribute = ServiceRequest.create(
            node.getItem(), Attributes2.STATE, 4000);
        final ServiceRequest eventAttribute = ServiceRequest.create(
            node.getItem(), Attributes2.EVENT, 4000);
        final ServiceRequest faultAttribute = ServiceRequest.create(
            node.getItem(), Attributes2.FAULT, 4000);
        final ServiceRequest statusAttribute = ServiceRequest.create(
            node.getItem(), Attributes2.STATUS, 4000);

        // The fetched primary accessor is read through a FlagConverter built with true.
        this.primaryView = new ParameterBinding(viewSource.fetch(primaryAttribute),
            new FlagConverter(true));
        // The control accessor is fetched by ModelIdentifier instead of by request, and it is
        // given a ControlViewListener on this partly built object. If the listener fires before
        // the constructor ends, fields assigned after this line are still null.
        this.controlView = viewSource.fetch(new ModelIdentifier(
            ComponentKind.CONTROL, ColorKey.TERTIARY), node.getItem(), true,
            new ControlViewListener(this));

        this.secondaryView = viewSource.fetch(secondaryAttribute);

        this.tertiaryView = viewSource.fetch(tertiaryAttribute);

        this.stateView = new ParameterBinding(viewSource.fetch(stateAttribute),
            new ExpressionConverter());
        this.eventView = new ParameterBinding(viewSource.fetch(eventAttribute),
            new ExpressionConverter());
        this.faultView = new ParameterBinding(viewSource.fetch(faultAttribute),
            new ScaledValueConverter());

        this.statusView = viewSource.fetch(statusAttribute);
        // Must come after stateView and eventView are assigned, since it reads those fields. Built
        // earlier, it would receive nulls.
        this.compositeView = new CompositeValue(stateView, eventView, new CompositeViewFunction(this));

        // Each panel receives this object while it is still under construction, together with its
        // own PortChannel.
        panelsByType.put(PortChannel.PORT_ONE,
            new ProtectionLimits(viewSource, node, PortChannel.PORT_ONE, this));
        panelsByType.put(PortChannel.PORT_TWO,
            new ProtectionLimits(viewSource, node, PortChannel.PORT_TWO, this));
        panelsByType.put(PortChannel.PORT_THREE,
            new ProtectionLimits(viewSource, node, PortChannel.PORT_THREE, this));
        panelsByType.put(PortChannel.PORT_FOUR,
            new ProtectionLimits(viewSource, node, PortChannel.PORT_FOUR, this));
        panelsByType.put(PortChannel.CHANNEL_ONE,
            new ProtectionLimits(viewSource, node, PortChannel.CHANNEL_ONE, this));
        panelsByType.put(PortChannel.CHANNEL_TWO,
            new ProtectionLimits(viewSource, node, PortChannel.CHANNEL_TWO, this));

        // The order of parts follows HashMap iteration, not the order of the put calls above.
        final List parts = new ArrayList();
        for (final Iterator iterator = panelsByType.values().iterator(); iterator.hasNext();) {
            final ProtectionLimits pl = (ProtectionLimits) iterator.next();
            parts.add(pl.getLowerLimit());
        }
        // Built last, once all six panels exist, from each panel's lower-limit accessor.
        this.allView = new CompositeValue((Accessor[]) parts.toArray(new Accessor[parts.size()]), new OrFunction());
    }

    public final Accessor getPrimaryView() {
        return primaryView;
    }

    public final Accessor getSecondaryView() {
        return secondaryView;
    }

    public final Accessor getTertiaryView() {
        return tertiaryView;
    }

    public final Accessor getStateView() {
        return stateView;
    }

    public final Accessor getEventView() {
        return eventView;
    }

    public final Accessor getFaultView() {
        return faultView;
    }

    public final Accessor getCompositeView() {
        return compositeView;
    }

    public final Accessor getStatusView() {
        return statusView;
    }

    /**
     * Returns null for a PortChannel that is not one of the six keys.
     */
    public final ProtectionLimits getPanel(final PortChannel hex) {
        return (ProtectionLimits) panelsByType.get(hex);
    }

    public final Accessor getAllView() {
        return this.allView;
    }

    public final Accessor getControlView() {
        return controlView;
    }
}
