/*
 * Turns a flat array of configurable components into an ItemGroup. Each channel from the channel
 * model, other than dual ODU ones, pairs a primary and a secondary component into one logical
 * protection node. The first node controller becomes a group that lists Ethernet-specific
 * components as fake children, and every component that no protection consumed is converted to its
 * logical node kind. Components are found through a map keyed by location context, which
 * applyProtections updates as it replaces pairs. Pairings that fail are cleared on their channel
 * and gathered into error text carried by the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentType;
import wmt.common.framework.CompositeComponent;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.DataList;
import wmt.common.framework.FrameworkException;
import wmt.common.framework.LogicalAuxHeadComponent;
import wmt.common.framework.LogicalDacLinkComponent;
import wmt.common.framework.LogicalEthernetHeadComponent;
import wmt.common.framework.LogicalLinkComponent;
import wmt.common.framework.LogicalRingComponent;
import wmt.common.framework.LogicalSuperFrequencyComponent;
import wmt.common.framework.LogicalSuperRingComponent;
import wmt.common.framework.NameResolver;
import wmt.common.framework.NmsLogicalComponent;
import wmt.common.framework.NodeWrapper;
import wmt.common.framework.NsmComponent;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ProtectionPairChecker;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TextReport;
import wmt.common.framework.SingleChildComponent;

/**
 * Builds the component group, combining protected pairs into protection nodes
 */
public final class ProtectionGroupBuilder extends ServiceComponentBase implements GroupProvider
{
    /**
     * Supplies the ProtectionInfo channels that applyProtections walks; it and pairChecker are the
     * only collaborators registered as service dependencies.
     */
    private final ChannelModel channelModel;
    /**
     * Formats default node names from a component type and a location context; every logical node
     * built here is named through it.
     */
    private final TextFormatter namer;
    /**
     * The service context, factory and scope resolver are passed unchanged to every logical node
     * constructor called here.
     */
    private final AddressBearing serviceContext;
    private final OperationFactory2 settings;
    private final ModelProvider scopeResolver;
    private final ProtectionPairChecker pairChecker;
    /**
     * Gives each protection node its custom name, looked up by the channel's group oid.
     */
    private NameResolver nameProvider;

    public ProtectionGroupBuilder(ServiceDescriptor serviceDescription, ChannelModel channelModel,
                                NameResolver nameProvider,
                                ProtectionPairChecker pairChecker,
                                TextFormatter namer,
                                AddressBearing serviceContext,
                                OperationFactory2 factory,
                                ModelProvider context)
    {
        super(serviceDescription);
        Preconditions.checkNoNulls(new Object[]{
                channelModel, nameProvider, pairChecker, namer, serviceContext, factory, context});

        this.channelModel = channelModel;
        this.nameProvider = nameProvider;
        this.pairChecker = pairChecker;
        this.namer = namer;
        this.serviceContext = serviceContext;
        this.settings = factory;
        this.scopeResolver = context;

        addServiceDependencies(channelModel);
        addServiceDependencies(pairChecker);
    }

    /**
     * Creates the group
     *
     * @param fixedChildren fixed children of the group
     * @return the group
     */
    public final ItemGroup build(ConfigurableComponent fixedChildren[])
    {
        Preconditions.checkNoNulls(fixedChildren, false);

        // Every child is detached from its parent and stripped of alternate model providers before
        // the set, map and nodes below are built from it.
        for (ConfigurableComponent node : fixedChildren)
        {
            node.setParent(null);
        }

        for (ConfigurableComponent child : fixedChildren)
        {
            child.clearAlternateModelProviders();
        }

        // The TreeSet keeps the not yet consumed children in LocationComparator order, which also
        // fixes the order in which leftovers are converted and added; children that compare equal
        // collapse into one entry.
        Set allChildren = new TreeSet(new LocationComparator(this));

        allChildren.addAll(Arrays.asList(fixedChildren));

        // Keyed by ComponentContext.of each child's location; if two children share a location,
        // the later one in the array wins.
        Map nodeMap = indexByLocation(fixedChildren);
        ArrayList errors = new ArrayList();
        // applyProtections removes the paired members from allChildren, so the two steps after it
        // only see components that no protection node consumed.
        List result = applyProtections(errors, allChildren, nodeMap);

        // Order matters: addFakeGroup takes the node controller out of allChildren, so
        // addSpecificChildren does not wrap it in a second group.
        addFakeGroup(result, allChildren);
        addSpecificChildren(result, allChildren);
        // Protection nodes come first, then the controller group if any, then the converted
        // leftovers; the error text is null when every pairing succeeded.
        return new ItemGroup(
                                 (ConfigurableComponent[]) result.toArray(new ConfigurableComponent[result.size()]), formatErrors(errors));
    }

    /**
     * Combines the protected pairs into protection nodes
     * @param errors        list to hold pairing errors
     * @param remains       set of remaining nodes
     * @param nodeMap       map of location based name->nodes
     * @return              the list of protection nodes
     */
    private List applyProtections(List errors, Set remains, Map nodeMap)
    {
        List nodes = new ArrayList();
        // The channel collection is read once and walked in both passes.
        Collection channels = channelModel.getChannels();

        // Pass one handles channels whose factory is not a super protection, and pass two handles
        // only super protections, so the nodes built in pass one are already indexed in nodeMap
        // when super protections look up their members.
        for(Boolean primaryFirst : new Boolean[]{BooleanExpression.toBoolean(false), BooleanExpression.toBoolean(true)})
        {
            for (ProtectionInfo item : (Collection<ProtectionInfo>)channels)
            {
            // A FrameworkException from any step for one channel clears that channel's protection
            // data and records its report, then the loop moves to the next channel; earlier
            // channels keep their nodes.
            try
            {
                ProtectionInfo info = item;

                if (info.getFactory().isSuperProtection() != primaryFirst)
                {
                    continue;
                }

                //dual ODU (skip this)
                if (info.getFactory() == ProtectionType.DUAL_ODU_PROTECTION) {
                    continue;
                }

                Map model = nodeMap;
                ProtectionInfo protInfo = info;
                ProtectionGroupBuilder self = this;
                NodeWrapper primaryOid = protInfo.getPrimaryOid();
                NodeWrapper secondaryOid = protInfo.getSecondaryOid();
                CompositeComponent primaryNode = (CompositeComponent) lookup(primaryOid, model);
                CompositeComponent secondaryNode = (CompositeComponent) lookup(secondaryOid, model);
                ProtectionType protection = protInfo.getFactory();
                // The unconverted members are kept because the super branches replace primaryNode
                // and secondaryNode with converted nodes, while remains still holds the originals.
                CompositeComponent originalPrimary = primaryNode;
                CompositeComponent originalSecondary = secondaryNode;

                //make sure these types can be paired
                if (!self.pairChecker.canPair(primaryNode, secondaryNode, protection))
                {
                    // The report is one line giving the primary name, the secondary name and the
                    // protection type, in the form A and B - type.
                    TextReport error = new TextReport();
                    error.append(ComponentContext.of(protInfo.getPrimaryOid()).getName());
                    error.append(" and ");
                    error.append(ComponentContext.of(protInfo.getSecondaryOid()).getName());
                    error.append(" - ");
                    error.append(protInfo.getFactory());
                    error.appendNewlineChar('\n');

                    throw new DataList("Protection not possible", error);
                }

                //create the protection node
                NsmMarker ledgerEntry = null;

                // Ring protection wraps the primary as found; the super diversity and super ring
                // branches first run both members through convert, so their node holds logical
                // nodes rather than raw cards.
                if (protection == ProtectionType.RING_PROTECTION)
                {
                    CompositeComponent primary = primaryNode;
                    LogicalRingComponent nsm;

                    nsm = new LogicalRingComponent(
                        self.nameFor(ComponentType.RING, primary.getPrimaryPhysicalLocation()),
                        self.serviceContext,
                        self.settings,
                        self.scopeResolver,
                        primary.getScope());

                    nsm.setPrimary(primary);
                    ledgerEntry = nsm;
                }
                else if (protection == ProtectionType.SUPER_FREQUENCY_DIVERSITY)
                {
                    primaryNode = (CompositeComponent)self.convert(primaryNode);
                    secondaryNode = (CompositeComponent)self.convert(secondaryNode);

                    LogicalSuperFrequencyComponent nsm;

                    nsm = new LogicalSuperFrequencyComponent(
                            self.nameFor(ComponentType.DUAL_PROTECTED_LINK, primaryNode.getPrimaryPhysicalLocation()),
                            self.serviceContext,
                            self.settings,
                            self.scopeResolver,
                            primaryNode.getScope());

                    nsm.setPrimary(primaryNode);
                    ledgerEntry = nsm;
                }
                else if (protection == ProtectionType.SUPER_RING_PROTECTION)
                {
                    primaryNode = (CompositeComponent)self.convert(primaryNode);
                    secondaryNode = (CompositeComponent)self.convert(secondaryNode);

                    LogicalSuperRingComponent nsm;

                    nsm = new LogicalSuperRingComponent(
                            self.nameFor(ComponentType.RING_PROTECTED, primaryNode.getPrimaryPhysicalLocation()),
                            self.serviceContext,
                            self.settings,
                            self.scopeResolver,
                            primaryNode.getScope());

                    nsm.setPrimary(primaryNode);
                    ledgerEntry = nsm;
                }
                else if (protection == ProtectionType.TRIBUTARY_ALWAYS_ON ||
                         protection == ProtectionType.TRIBUTARY_Y_CABLE)
                {
                    // The card type of the primary picks the tributary node kind. Any other type
                    // trips the assertion; with assertions off, the pairing is rejected.
                    if(primaryNode.getType() == ComponentType.DATA_ACCESS_CARD)
                    {
                        ledgerEntry = self.createDualNode(primaryNode);
                    }
                    else if(primaryNode.getType() == ComponentType.DATA_ACCESS_CARD_155OM)
                    {
                        ledgerEntry = self.createPrimaryNode(primaryNode);
                    }
                    else if(primaryNode.getType() == ComponentType.NSM_CARD)
                    {
                        ledgerEntry = self.createFixedNode(primaryNode);
                    }
                    else
                    {
                        assert false: "Invalid protection configuration";
                        TextReport error = new TextReport();
                        error.append("Invalid protection configuration");
                        error.appendNewlineChar('\n');
                        throw new DataList("Protection not possible", error);
                    }
                }
                else
                {
                    // Every other protection type becomes a link node around the primary.
                    ledgerEntry = self.createSingleNode(primaryNode);
                }

                if (ledgerEntry != null)
                {
                    // The secondary joins under the channel's group oid, and the node's custom
                    // name is whatever nameProvider returns for that oid.
                    CompositeComponent secondary = secondaryNode;
                    //this node replaces the primary
                    ledgerEntry.setSecondary(protInfo.getGroupOid(), secondary);
                    ledgerEntry.setCustomName(self.nameProvider.getName(
                        protInfo.getGroupOid()));
                }

                // Taking both originals out of remains keeps them from being converted again as
                // leftovers at the end of build.
                remains.remove(originalPrimary);
                remains.remove(originalSecondary);

                ConfigurableComponent node = ledgerEntry;

                // When a member is itself a protection node built earlier in this call, it is
                // dropped from the result list; for example, a ring node paired into a super ring
                // then appears only inside the super ring node.
                nodes.remove(lookup(info.getPrimaryOid(), nodeMap));
                nodes.remove(lookup(info.getSecondaryOid(), nodeMap));
                // The group oid entry is dropped and the new node is indexed under its own
                // location, where later channels can find it.
                nodeMap.remove(info.getGroupOid());
                nodes.add(node);
                nodeMap.put(ComponentContext.of(node.getLocation()), node);
            }
            catch (FrameworkException e)
            {
                //remove protection data
                item.clearProtection();

                //record the failure
                errors.add(e.fallback());
            }
            }
        }

        // Only protection nodes are returned; unpaired children remain in the set the caller
        // passed in.
        return nodes;
    }

    /**
     * Groups Ethernet specific modules under a fake node controller group
     * @param result    list of nodes
     * @param all       set of all children
     */
    private void addFakeGroup(List result, Set all)
    {
        // Only the first node controller in location order becomes the group, and it leaves the
        // set so it is not converted again.
        SingleChildComponent controller = null;

        //find the node controller
        for(Iterator i = all.iterator(); i.hasNext();)
        {
            ConfigurableComponent item = (ConfigurableComponent) i.next();

            if(item.getType() == ComponentType.NODE_CONTROLLER_CARD)
            {
                i.remove();

                ConfigurableComponent shelf = item;

                controller = createGroup(shelf);
                break;
            }
        }

        //add just the ethernet specific items as fake children
        if(controller != null)
        {
            // Ethernet-specific items become fake children but stay in the set, so
            // addSpecificChildren also converts and adds them on their own.
            for(ConfigurableComponent item : (Set<ConfigurableComponent>)all)
            {
                if(item.getType().isEthernetSpecific())
                {
                    controller.addFakeChild(item);
                }
            }

            // The group is added only when a controller was found; otherwise Ethernet-specific
            // items appear only as converted leftovers.
            result.add(controller);
        }
    }

    private static Map indexByLocation(ConfigurableComponent nodeIndex[])
    {
        Map byLocation = new HashMap();

        for (int index = 0; index < nodeIndex.length; index++)
        {
            ConfigurableComponent node = nodeIndex[index];

            byLocation.put(ComponentContext.of(node.getLocation()), node);
        }

        return byLocation;
    }

    private void addSpecificChildren(List result, Collection remaining)
    {
        //convert the remaining nodes
        for (ConfigurableComponent node : (Collection<ConfigurableComponent>)remaining)
        {
            // Each leftover goes through convert, so plain cards become logical nodes and
            // unmatched types are added as they are.
            result.add(convert(node));
        }
    }

    /**
     * Returns null when nothing is indexed under the key.
     */
    private static ConfigurableComponent lookup(NodeWrapper key, Map local)
    {
        return (ConfigurableComponent)local.get(key);
    }

    /**
     * Gives null for no errors, otherwise a header line followed by each report's text; each
     * element must be a TextReport or the cast fails.
     */
    private static String formatErrors(List errors)
    {
        if (errors.isEmpty())
        {
            return null;
        }

        StringBuffer buffer = new StringBuffer();

        buffer.append("Invalid protection pairings were removed:\n");

        for (Iterator i = errors.iterator(); i.hasNext();)
        {
            TextReport element = (TextReport)i.next();

            buffer.append(element);
        }

        return buffer.toString();
    }

    /**
     * Components that are already NsmMarker nodes pass through, so converting a protection node a
     * second time leaves it as it is; otherwise the card type picks the logical node, and a type
     * with no branch is returned unchanged.
     */
    private ConfigurableComponent convert(ConfigurableComponent generic)
    {
        if (generic instanceof NsmMarker)
        {
            return generic;
        }
        else if (generic.getType().isRadioAccessCard())
        {
            // Radio access cards become link nodes, the same kind used for the default protection
            // type.
            return createSingleNode((CompositeComponent) generic);
        }
        else if (generic.getType() ==
                 ComponentType.DATA_ACCESS_CARD)
        {
            return createDualNode((CompositeComponent) generic);
        }
        else if (generic.getType() ==
                 ComponentType.NSM_CARD)
        {
            return createFixedNode(generic);
        }
        else if (generic.getType() ==
                 ComponentType.DATA_ACCESS_CARD_155OM)
        {
            return createPrimaryNode((CompositeComponent) generic);
        }
        else if (generic.getType() ==
                 ComponentType.AUXILIARY_CARD)
        {
            CompositeComponent primary = (CompositeComponent)generic;
            ProtectionGroupBuilder self = this;

            LogicalAuxHeadComponent nsm;
            nsm = new LogicalAuxHeadComponent(
                    self.nameFor(ComponentType.AUXILIARY, primary.getPrimaryPhysicalLocation()),
                    self.serviceContext,
                    self.settings,
                    self.scopeResolver,
                    primary.getScope());

            nsm.setPrimary(primary);
            return nsm;
        }
        else if (generic.getType() ==
                 ComponentType.DATA_ACCESS_CARD_ES ||
                 generic.getType() ==
                 ComponentType.DATA_ACCESS_CARD_GE)
        {
            // Both the ES and the GE data access cards map to an Ethernet tributary head node.
            CompositeComponent primary = (CompositeComponent)generic;
            ProtectionGroupBuilder self = this;

            LogicalEthernetHeadComponent nsm;
            nsm = new LogicalEthernetHeadComponent(
                    self.nameFor(ComponentType.ETHERNET_TRIBUTARY, primary.getPrimaryPhysicalLocation()),
                    self.serviceContext,
                    self.settings,
                    self.scopeResolver,
                    primary.getScope());

            nsm.setPrimary(primary);
            return nsm;
        }
        else if(generic.getType() == ComponentType.NODE_CONTROLLER_CARD)
        {
            // A node controller that reaches here becomes its own group without fake children.
            return createGroup(generic);
        }
        else
        {
            return generic;
        }
    }

    private static SingleChildComponent createGroup(ConfigurableComponent generic)
    {
        return new SingleChildComponent(generic);
    }

    private NsmMarker createSingleNode(
        CompositeComponent primary)
    {
        // The link name comes from lookupName with the location's context, the same lookup nameFor
        // makes for the other node kinds.
        ComponentContext location = primary.
                                    getPrimaryPhysicalLocation().getContext();

        LogicalLinkComponent nsm;
        ProtectionGroupBuilder self = this;

        nsm = new LogicalLinkComponent(
            self.lookupName(ComponentType.LINK, location),
            self.serviceContext,
            self.settings,
            self.scopeResolver,
            primary.getScope());

        nsm.setPrimary(primary);
        return nsm;
    }

    /**
     * Creates a data access card node
     */
    private NsmMarker createDualNode(CompositeComponent primary)
    {
        ProtectionGroupBuilder self = this;
        LogicalDacLinkComponent nsm;

        nsm = new LogicalDacLinkComponent(
            self.nameFor(ComponentType.DATA_NSM, primary.getPrimaryPhysicalLocation()),
            self.serviceContext,
            self.settings,
            self.scopeResolver,
            primary.getScope());

        nsm.setPrimary(primary);

        return nsm;
    }

    /**
     * Creates an NSM tributary node
     */
    private NsmMarker createFixedNode(ConfigurableComponent primary)
    {
        ProtectionGroupBuilder self = this;
        NsmComponent nsm;

        nsm = new NsmComponent(
            self.nameFor(ComponentType.NSM_TRIBUTARY, primary.getPrimaryPhysicalLocation()),
            self.serviceContext,
            self.settings,
            self.scopeResolver,
            primary.getScope());

        // The cast requires the NSM card to be a CompositeComponent, although the parameter type
        // is wider.
        nsm.setPrimary((CompositeComponent)primary);

        return nsm;
    }

    /**
     * Creates a multiplexed tributary node
     */
    private NsmMarker createPrimaryNode(CompositeComponent primary
        )
    {
        ProtectionGroupBuilder self = this;
        NmsLogicalComponent nsm;

        nsm = new NmsLogicalComponent(
            self.nameFor(ComponentType.MULTIPLEXED_TRIBUTARY, primary.getPrimaryPhysicalLocation()),
            self.serviceContext,
            self.settings,
            self.scopeResolver,
            primary.getScope());

        nsm.setPrimary(primary);

        return nsm;
    }

    /**
     * Both naming helpers end in namer.format, so a default name depends only on the node type and
     * the location's context.
     */
    private String nameFor(ComponentType type, PhysicalLocation primary)
    {
        return lookupName(type, primary.getContext());
    }

    private String lookupName(ComponentType type, ComponentContext location)
    {
        return namer.format(type, location);
    }
}
