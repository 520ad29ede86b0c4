/*
 * Tracks the protection pairings of component contexts under the protection scope, and reads and
 * writes them through attribute columns that initAttributes binds. The pairings value holds a map
 * from context to ProtectionInfo and is refreshed by a ProtectionRefresher whenever the root
 * source or the attribute source notifies. Each lookup works on a fresh copy of that map, wrapped
 * in a ProtectionInfoMap. protectPair, removePairing and validatePairings make their changes
 * between Manager.beginUpdate and Manager.endUpdate, and they rewire a parent pairing's child
 * slots before changing the pairing itself. The static methods get the manager for a scope through
 * Scope.runWith with a Monitor key, and build tree views as CompositeValue objects over lookup
 * functions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;
import wmt.common.framework.ProtectionType;

/**
 * Manages the protection pairings of component contexts.
 */
public final class ProtectionManager
        implements OutputTarget
{

    /**
     * Holds the current map from ComponentContext to ProtectionInfo. Its listeners and its value
     * decide what isActive and hasOutput return.
     */
    final PublishedValue pairings;
    /**
     * The bound attribute source built by initAttributes. It also receives the conflict reports
     * from validatePairings and answers isLocal and getTarget.
     */
    CombinedSource logger;
    // the root scope context
    private final SelectableSource root;
    // the resolved protected set view context
    private final Accessor tree;

    /**
     * All the context attributes associated with protection that can be accessed at
     * the top-most scope.
     */
    public static final ColumnInfo primaryAttr = Attributes2.PROT_PRIMARY;
    public static final ColumnInfo secondaryAttr = Attributes2.PROT_SECONDARY;
    public static final ColumnInfo primaryChildAttr = Attributes2.PROT_PRIMARY_CHILD;
    public static final ColumnInfo secondaryChildAttr = Attributes2.PROT_SECONDARY_CHILD;
    /**
     * Keys that initAttributes binds to the context, type, primary and secondary attributes, each
     * with its own codec or default.
     */
    public static final ColumnKey protContextKey = new SimpleColumnKey("prot context", false);
    public static final ColumnKey primaryKey = new SimpleColumnKey("primary", true);
    public static final ColumnKey secondaryKey = new SimpleColumnKey("secondary", true);
    public static final ColumnKey typeKey = new SimpleColumnKey("type", true);
    /**
     * Candidate root node.
     */
    public static final ColumnInfo rootAttr = Attributes2.PROT_ROOT;
    /**
     * The attributes that the Scope constructor fetches from the protection scope.
     */
    private static ColumnInfo[] attributes = {
            rootAttr, Attributes2.PROT_CONTEXT, primaryAttr, secondaryAttr, Attributes2.PROT_TYPE, primaryChildAttr,
            secondaryChildAttr
    };
    // monitor keys
    private static final Monitor instanceCache = new Monitor();
    /**
     * Keys passed to Scope.runWith: protectionCache by getProtectionTree, ringCache by
     * getRingTree, and instanceCache by getInstance.
     */
    private static final Monitor protectionCache = new Monitor();
    private static final Monitor ringCache = new Monitor();

    /**
     * Fetches the attributes under the protection base scope, and wraps the scope in a
     * TerminalModel that serves as the root source.
     */
    private ProtectionManager(Scope root)
    {
        this(root.withBaseScope(ComponentContext.PROTECTION_SCOPE).fetchMany(attributes), new TerminalModel(root));
    }

    private ProtectionManager(CombinedSource attributeSource, SelectableSource rootSource)
    {
        root = rootSource;
        ColumnInfo keys[] = attributes;
        CombinedSource source = initAttributes(attributeSource);
        ArrayList list = new ArrayList(Arrays.asList(keys));
        list.addAll(Arrays.asList(new ColumnKey[] {
                protContextKey, typeKey, primaryKey, secondaryKey
        }));
        logger = source;
        pairings = new PublishedValue();
        // A change from either the root or the attribute source triggers the ProtectionRefresher.
        // logger has to be assigned before this line, because its current value is placed in the
        // notifier array.
        pairings.bindSources(new ChangeNotifier[] {
                root, logger
        }, new ProtectionRefresher(this));
        // The view returned by getProtectionView. It combines an UnprotectedFilter over this
        // manager with the manager as output target.
        tree = new CompositeValue(new UnprotectedFilter(this), this);
    }

    /**
     * Returns the bound columns of the manager that getInstance yields for this scope.
     */
    public static CombinedSource createAttributes(Scope root)
    {
        // The manager's own pairing columns, so that a swap or a new pair made there is the row read here.
        return getInstance(root).logger;
    }

    /**
     * Primary and secondary default to ComponentContext.UNSET. The context uses an EnumByteCodec
     * and the type uses ProtectionType.FACTORY.
     */
    private static CombinedSource initAttributes(CombinedSource attributeSource)
    {
        SettingsBinder source = new SettingsBinder(attributeSource);
        source.bind(protContextKey, Attributes2.PROT_CONTEXT, new EnumByteCodec());
        source.bind(typeKey, Attributes2.PROT_TYPE, ProtectionType.FACTORY);
        source.bind(primaryKey, Attributes2.PROT_PRIMARY, new ContextDefault(ComponentContext.UNSET));
        source.bind(secondaryKey, Attributes2.PROT_SECONDARY, new ContextDefault(ComponentContext.UNSET));
        return source;
    }

    /**
     * Lookups work on a snapshot of the current map. The value must be non-null, because the
     * HashMap copy constructor rejects null.
     */
    private HashMap copyPairings()
    {
        return new HashMap((Map) pairings.getValue());
    }

    /**
     * Returns the protection context that now holds the new pair, or null when every candidate for
     * the type is active; in that case nothing is changed. Throws for NON_PROTECTED, for a
     * non-unit type while the root is inactive, and when both children already sit under active
     * pairings with the same parent.
     */
    public final ComponentContext protectPair(ComponentContext first, ComponentContext second, ProtectionType pt)
    {
        Preconditions.checkBothNotNull(first, second);

        ComponentContext freeContext = null;

        // pick the first protection context of this type that is not in use
        ComponentContext candidates[] = ComponentContext.candidatesFor(pt);
        // Takes the first inactive candidate in order. For example, with candidates A, B and C,
        // where only A is active, B is chosen.
        for (int counter = 0, length = candidates.length; counter < length; counter++)
        {
            ComponentContext current = candidates[counter];
            if (!getProtectionInfo2(current).isActive())
            {
                freeContext = current;
                break;
            }
        }
        if (pt == ProtectionType.NON_PROTECTED)
        {
            throw new IllegalArgumentException("Protection type " + pt + " is not allowed!");
        }

        // While the root source is inactive, only unit protection types pass this check.
        if (!root.isActive() && !pt.isUnitProtection())
        {
            throw new IllegalStateException("Protection type " + pt
                    + " is not allowed! " + "unit does not support plug-in protection");
        }
        ProtectionInfo secondParent =
                getProtectionInfoByChild(second);
        ProtectionInfo firstParent = getProtectionInfoByChild(first);
        if (secondParent.isActive() && firstParent.isActive() && secondParent.getOidA() == firstParent.getOidA())
        {
            // At this point the two pairing candidates are protected.
            // Be sure that they are not used as pairs in the protection.
            throw new IllegalArgumentException("Child already used in protection is not allowed!");
        }

        if (freeContext != null)
        {

            ProtectionInfo pairing = getProtectionInfo2(freeContext);
            // The free pairing's own parent. It replaces each child in the old parent pairing that
            // the child is taken from.
            ComponentContext parent = pairing.getOidA();
            // The finally block makes sure endUpdate runs even when one of the setters throws.
            Manager.beginUpdate();

            try
            {

                // The parent of first is looked up again inside the update. Its slot that held
                // first now holds the free pairing's parent, and its type becomes the
                // toSuperProtection of its old type. The same is then done for second.
                final ProtectionInfo currentFirstParent =
                        getProtectionInfoByChild(first);
                if (currentFirstParent.isActive())
                {
                    // Break the 'first' branch of the free context
                    currentFirstParent.setContexts(otherSide(first, currentFirstParent.getOidB(),
                            parent), otherSide(first, currentFirstParent.getOidC(), parent), currentFirstParent.getFactory()
                                    .toSuperProtection());
                }
                secondParent = getProtectionInfoByChild(second);
                if (secondParent.isActive())
                {
                    // Break the 'second' branch of the free context
                    secondParent.setContexts(otherSide(second, secondParent.getOidB(),
                            parent), otherSide(second, secondParent.getOidC(), parent), secondParent.getFactory().toSuperProtection());
                }

                // Build the new pairing.
                pairing.setContexts(first, second, pt);
                // A new pairing starts with primary and secondary values of DecimalValue.ZERO.
                pairing.setPrimaryValue(DecimalValue.ZERO);
                pairing.setSecondaryValue(DecimalValue.ZERO);
            }
            finally
            {
                Manager.endUpdate();
            }
        }

        return freeContext;
    }

    /**
     * Looks up the pairing stored for this context. Each call copies the whole map, so a loop that
     * calls this copies the map once per iteration.
     */
    public final ProtectionInfo getProtectionInfo2(ComponentContext context)
    {
        final HashMap hashmap = copyPairings();
        return (ProtectionInfo) new ProtectionInfoMap(hashmap).getProtectionInfo(context);
    }

    /**
     * Returns the pairing that ProtectionInfoMap reports as the parent of child. Callers check
     * isActive before they treat getOidA as that parent.
     */
    public final ProtectionInfo getProtectionInfoByChild(ComponentContext child)
    {
        HashMap hashmap = copyPairings();
        return (ProtectionInfo) new ProtectionInfoMap(hashmap).getProtectionInfoByChild(child);
    }

    public final Accessor getProtectionView()
    {
        return tree;
    }

    /**
     * Swaps one child slot. For context X: a candidate of X gives the replacement, and a candidate
     * of Y gives Y unchanged.
     */
    private static ComponentContext otherSide(ComponentContext context, ComponentContext candidate,
            ComponentContext replacement)
    {
        return context == candidate ? replacement : candidate;
    }

    /**
     * Reads the type of the UNIT pairing. Any type that is not unit protection is reported as
     * NON_PROTECTED.
     */
    public final ProtectionType getUnitProtection()
    {
        final ProtectionType protection = getProtectionInfo2(ComponentContext.UNIT).getFactory();
        return protection.isUnitProtection() ? protection : ProtectionType.NON_PROTECTED;
    }

    public final void setUnitProtection(ProtectionType pt)
    {
        // NON_PROTECTED and the three hot-standby types are the only values accepted.
        Preconditions.checkArgument(
            pt == ProtectionType.NON_PROTECTED
                    || pt == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_ALWAYS_ON
                    || pt == ProtectionType.IDU_HOT_STANDBY_TRIBUTARY_Y_CABLE
                    || pt == ProtectionType.IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY,
            "Invalid unit protection type: " + pt + "!");
        getProtectionInfo2(ComponentContext.UNIT).setProtection(pt);
    }

    /**
     * Reads the live map without copying it. Active non-unit pairings are ordered by
     * ProtectionInfoComparator, and the TreeSet drops any pairing the comparator ranks equal to
     * one already added.
     */
    public final Collection getNonUnitPairings()
    {
        Map map = (Map) pairings.getValue();

        SortedSet sortedset = new TreeSet(new ProtectionInfoComparator());
        ComponentContext attributecontext;
        ProtectionInfo pairing;
        for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); )
        {
            attributecontext = (ComponentContext) iterator.next();
            pairing = (ProtectionInfo) map.get(attributecontext);
            if (pairing.isActive() && !pairing.getFactory().isUnitProtection())
            {
                sortedset.add(pairing);
            }
        }

        return sortedset;
    }

    /**
     * If the removed pairing is itself a child of an active parent, its first child takes its
     * place in that parent, and the parent keeps its type. For example, parent P holds (X, Y) and
     * X holds (X1, X2): after removing X, P holds (X1, Y).
     */
    public final void removePairing(ComponentContext context)
    {
        ProtectionInfo pairing = getProtectionInfo2(context);
        if (!pairing.isActive())
        {
            throw new IllegalArgumentException("Attempting to remove non-existent pairing " + context);
        }
        Manager.beginUpdate();
        try
        {
            ProtectionInfo parentPairing =
                    getProtectionInfoByChild(pairing.getOidA());
            if (parentPairing.isActive())
            {

                parentPairing.setContexts(otherSide(pairing.getOidA(), parentPairing.getOidB(),
                        pairing.getOidB()), otherSide(pairing.getOidA(), parentPairing.getOidC(), pairing.getOidB()),
                        parentPairing.getFactory());
            }
            pairing.clearProtection();
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    public final void addListener(Callback pair)
    {
        pairings.addListener(pair);
    }

    public final void removeListener(Callback pair)
    {
        pairings.removeListener(pair);
    }

    /**
     * Counts as active only while at least one listener is registered on pairings.
     */
    public final boolean isActive()
    {
        return pairings.hasListeners();
    }

    public final boolean hasOutput()
    {
        return pairings.hasValue();
    }

    public final boolean isLocal()
    {
        return logger.isLocal();
    }

    public final Selection getTarget()
    {
        return logger.getTarget();
    }

    /**
     * Unlike getChildTree, which returns a new CompositeValue on every call, this view and the
     * ring view go through runWith with their own Monitor keys.
     */
    public static Accessor getProtectionTree(Scope root)
    {
        ProtectionManager manager = getInstance(root);
        CompositeValue view = new CompositeValue(new PrimaryLookupFunction(
                manager, root), manager);
        return (Accessor) root.runWith(view, protectionCache);
    }

    public static Accessor getRingTree(Scope root)
    {
        ProtectionManager manager = getInstance(root);
        CompositeValue view = new CompositeValue(new ChildProtectionLookup(manager, root), manager);
        return (Accessor) root.runWith(view, ringCache);
    }

    public static Accessor getChildTree(Scope root)
    {
        ProtectionManager manager = getInstance(root);
        return new CompositeValue(new SecondaryLookupFunction(manager, root), manager);
    }

    /**
     * Rebases the scope before constructing, so a new manager is built on every call. The returned
     * instance is whatever runWith gives back for instanceCache.
     */
    public static ProtectionManager getInstance(Scope root)
    {
        root = root.withBaseScope(ComponentContext.PROTECTION_SCOPE);
        return (ProtectionManager) root.runWith(
                new ProtectionManager(root), instanceCache);
    }

    /**
     * Pre-order walk: an internal context is added before its branches, and an active pairing of a
     * composite context is followed into oidB and then oidC. For example, composite C holding (I1,
     * C2), where C2 holds (I2, I3), yields I1, I2, I3.
     */
    public static List collectSubtree(ProtectionManager manager, ComponentContext context)
    {
        ArrayList arraylist = new ArrayList();
        if (context.isInternal())
        {
            arraylist.add(context);
        }
        ProtectionInfo pairing;
        if (context.isComposite() && (pairing = manager.getProtectionInfo2(context)).isActive())
        {
            arraylist.addAll(collectSubtree(manager, pairing.getOidB()));
            arraylist.addAll(collectSubtree(manager, pairing.getOidC()));
        }
        return arraylist;
    }

    /**
     * Climbs through active parents while the context is internal or external. At the first ring
     * protection it resolves the ring's own root and returns it with port east when the context is
     * the ring's oidB, and west otherwise. With no ring on the way, it returns the topmost context
     * reached, with the default port type.
     */
    public final CircuitConnectable getRootContext(ComponentContext context)
    {
        ProtectionInfo pairing;
        // walk up the protection parents until a ring protection is found
        for (; (context.isInternal() || context.isExternal())
                && (pairing = getProtectionInfoByChild(context)).isActive(); context = pairing.getOidA())
        {
            if (pairing.getFactory().isRingProtection())
            {
                final CircuitConnectable parent = getRootContext(pairing.getOidA());
                final PortType pe = pairing.getOidB() == context ? PortType.east : PortType.west;
                return CircuitConnectable.of(parent.getContextId(), PortDirection.DEFAULT, pe);
            }
        }

        return CircuitConnectable.of(context, PortDirection.DEFAULT, PortType.defaultType);
    }

    /**
     * Removes pairings that conflict with the unit protection or with other pairings,
     * repeating until no more conflicts are found.
     *
     * @param pairingMap pairings to check
     */
    void validatePairings(Map pairingMap)
    {
        // The early return below still runs endUpdate through the finally block.
        Manager.beginUpdate();
        try
        {
            if (!pairings.hasValue())
            {
                return;
            }
            // Whether the UNIT pairing carries unit protection is read once and applies to every
            // pass.
            boolean unitProtection = getProtectionInfo2(ComponentContext.UNIT).getFactory().isUnitProtection();
            boolean removed;
            // A pass stops at the first invalid pairing and removes it, which rewires its parent.
            // The loop then starts a fresh pass with an empty usedChildren set, and it ends only
            // after a full pass removes nothing.
            do
            {
                removed = false;
                // Collects the children of pairings already accepted in this pass, so that
                // validateBranch can check later pairings against them.
                TreeSet usedChildren = new TreeSet();
                for (Iterator iterator = pairingMap.keySet().iterator(); iterator.hasNext(); )
                {
                    ComponentContext context = (ComponentContext) iterator.next();
                    ProtectionInfo pairing = getProtectionInfo2(context);
                    boolean valid;
                    if (pairing.isActive())
                    {
                        ComponentContext parent = pairing.getOidA();
                        if (unitProtection && !pairing.getFactory().isUnitProtection())
                        {
                            logger.report("Cannot have both unit protection and non-unit protection, protection "
                                    + parent + " removed");
                            valid = false;
                        }
                        else if (parent != ComponentContext.UNIT && pairing.getFactory().isUnitProtection())
                        {
                            logger.report("Cannot have both unit protection non prot0, protection "
                                    + parent + " removed");
                            valid = false;
                        }
                        else if (!unitProtection && (!pairing.validateBranch(true, usedChildren, pairingMap, logger)
                                || !pairing.validateBranch(false, usedChildren, pairingMap, logger)))
                        {
                            valid = false;
                        }
                        else
                        {
                            valid = true;
                        }
                    }
                    else
                    {
                        valid = true;
                    }
                    if (!valid)
                    {
                        removePairing(context);
                        removed = true;
                        break;
                    }
                    // Children are recorded only after their pairing has been accepted.
                    if (pairing.isActive())
                    {
                        usedChildren.add(pairing.getOidB());
                        usedChildren.add(pairing.getOidC());
                    }
                }
            }
            while (removed);
        }
        finally
        {
            Manager.endUpdate();
        }
    }

    /** Checks the pairings first read from the terminal (ProtectionRefresher). */
    static void rebuildPairs(ProtectionManager manager, Map pairingMap)
    {
        // Delegates to validatePairings with the map the refresher read.
        manager.validatePairings(pairingMap);
    }

    // Other names the callers use for the lookups above.
    public final ProtectionInfo getInfo(ComponentContext context)
    {
        return getProtectionInfo2(context);
    }

    public final ProtectionInfo getParentInfo(ComponentContext child)
    {
        return getProtectionInfoByChild(child);
    }

    /** Another name a caller uses for getProtectionView. */
    public final Accessor getAccessor()
    {
        return getProtectionView();
    }

    /** Another name a caller uses for getInfo. */
    public final ProtectionInfo getProtection(ComponentContext context)
    {
        return getInfo(context);
    }

    // TransactionalModel's names for protectPair and getInfo.
    public final ComponentContext createPairing(ComponentContext first, ComponentContext second, ProtectionType pt)
    {
        // Delegates to protectPair, so it returns the same free context or null.
        return protectPair(first, second, pt);
    }

    public final ProtectionInfo getPairing(ComponentContext context)
    {
        return getInfo(context);
    }
}
