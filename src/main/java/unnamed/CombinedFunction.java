/*
 * Builds the terminal's component tree from the pairing map and the component list. An active
 * pairing marks its two sides as held. The top level lists the components that are not held, then
 * the pairing components that are not held. Each node recurses through node, nesting a pair's two
 * sides beneath it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import wmt.common.framework.ComponentContext;

/**
 * The terminal's component tree: a node for each active pairing, holding the nodes of its two
 * sides, and a node for each component; the result lists the nodes that no pairing holds, the
 * components first.
 */
final class CombinedFunction implements Evaluator
{
    private final Accessor protection;
    private final Accessor components;

    CombinedFunction(CachedValueFactory factory, Accessor protection, Accessor components)
    {
        this.protection = protection;
        this.components = components;
    }

    public Object evaluate(Accessor[] args)
    {
        ProtectionInfoMap pairings = (ProtectionInfoMap) protection.getValue();
        // This set holds the sides of active pairings, which appear nested under their pairing
        // rather than at the top level.
        Set held = new HashSet();
        List pairs = new ArrayList();
        for (Iterator i = pairings.getInfo().iterator(); i.hasNext();)
        {
            ProtectionInfo info = (ProtectionInfo) i.next();
            if (info.isActive())
            {
                held.add(info.getOidB());
                held.add(info.getOidC());
                pairs.add(info.getOidA());
            }
        }
        List nodes = new ArrayList();
        for (Iterator i = ((List) components.getValue()).iterator(); i.hasNext();)
        {
            ComponentContext c = (ComponentContext) i.next();
            if (!held.contains(c))
                nodes.add(node(c, pairings));
        }
        for (Iterator i = pairs.iterator(); i.hasNext();)
        {
            ComponentContext c = (ComponentContext) i.next();
            if (!held.contains(c))
                nodes.add(node(c, pairings));
        }
        return nodes;
    }

    private static HierarchyNode node(ComponentContext c, ProtectionInfoMap pairings)
    {
        // The map must give info for every component passed in, sides included, because the result
        // is used without a check.
        ProtectionInfo info = (ProtectionInfo) pairings.getProtectionInfo(c);
        // Recursion stops at an inactive pairing or a non-internal component, which becomes a
        // leaf.
        if (!info.isActive() || !c.isInternal())
            return new HierarchyNode(c);
        return new HierarchyNode(c, node(info.getOidB(), pairings), node(info.getOidC(), pairings));
    }
}
