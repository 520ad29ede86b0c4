/*
 * Builds a map from CircuitConnectable ports to the sets of ComponentContexts that stand behind
 * them, starting from the HierarchyNode list held by the Accessor. Each node is handled by kind. A
 * leaf counts when the TargetResolver reports its target enabled. An aggregate counts when any
 * leaf beneath it is enabled. A ring takes its east and west children's entries and merges them
 * into one ring-port entry. The operation has no inverse.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.PortDirection;
import wmt.common.framework.ComponentContext;

public final class ChangeSetOperation
implements Operation {
    private final TargetResolver left;
    private final Accessor right;

    /**
     * The resolver decides whether leaves are enabled; the accessor must hold a List of
     * HierarchyNode when operate runs.
     */
    public ChangeSetOperation(TargetResolver topologyResolver, Accessor accessor) {
        this.left = topologyResolver;
        this.right = accessor;
    }

    @Override
    public final OutputTarget[] getOperands() {
        return new OutputTarget[]{this.left, this.right};
    }

    @Override
    public final void inverse(Object object) {
    }

    @Override
    public final Object operate() {
        // Entries from later nodes replace earlier ones that share the same CircuitConnectable
        // key.
        HashMap hashMap = new HashMap();
        for (HierarchyNode hierarchyNode : (List<HierarchyNode>)this.right.getValue()) {
            hashMap.putAll(this.buildMap(hierarchyNode));
        }
        return hashMap;
    }

    /**
     * Returns at most a default-port entry for a leaf or an aggregate; a ring can add up to three
     * entries, one each for its east, west and ring ports. Nodes of any other kind give an empty
     * map.
     */
    private Map buildMap(HierarchyNode hierarchyNode) {
        HashMap hashMap = new HashMap();
        ComponentContext componentContext = hierarchyNode.getItem();
        if (componentContext.isLeaf()) {
            if (this.left.resolve(componentContext).getTarget().isEnabled()) {
                hashMap.put(CircuitConnectable.of(componentContext, PortDirection.DEFAULT, PortType.defaultType), ChangeSetOperation.setOf(componentContext));
            }
        } else if (componentContext.isAggregate()) {
            // An aggregate is kept as a single set holding just itself rather than listing its
            // enabled leaves.
            if (this.containsOperand(hierarchyNode)) {
                hashMap.put(CircuitConnectable.of(componentContext, PortDirection.DEFAULT, PortType.defaultType), ChangeSetOperation.setOf(componentContext));
            }
        } else if (componentContext.isRing()) {
            HashSet hashSet = new HashSet();
            this.addSiblingEntries(hierarchyNode, PortType.east, hashMap, hashSet);
            this.addSiblingEntries(hierarchyNode, PortType.west, hashMap, hashSet);
            // The ring entry is skipped when neither side contributed, so an idle ring leaves no
            // empty set behind.
            if (!hashSet.isEmpty()) {
                hashMap.put(CircuitConnectable.of(componentContext, PortDirection.DEFAULT, PortType.ring), hashSet);
            }
        }
        return hashMap;
    }

    /**
     * The east side is child 0 and the west side is child 1. Only the child's own default-port
     * entry is kept and copied both to the ring's side port and into the shared ring set; any
     * deeper entries in the child's map are dropped. For example, an enabled leaf L as child 0
     * gives ring-east -> {L}, and {L} is added to the ring set.
     */
    private void addSiblingEntries(HierarchyNode hierarchyNode, PortType portType, HashMap hashMap, Set set) {
        HierarchyNode child = hierarchyNode.getChild(portType == PortType.east ? 0 : 1);
        Map map = this.buildMap(child);
        Set childSet = (Set)map.get(CircuitConnectable.of(child.getItem(), PortDirection.DEFAULT, PortType.defaultType));
        if (childSet != null) {
            hashMap.put(CircuitConnectable.of(hierarchyNode.getItem(), PortDirection.DEFAULT, portType), childSet);
            set.addAll(childSet);
        }
    }

    private static Set setOf(ComponentContext ... componentContexts) {
        return new HashSet(Arrays.asList(componentContexts));
    }

    /**
     * Searches depth-first and stops at the first enabled leaf. A node that is neither a leaf nor
     * has children gives false.
     */
    private boolean containsOperand(HierarchyNode hierarchyNode) {
        ComponentContext componentContext = hierarchyNode.getItem();
        if (componentContext.isLeaf()) {
            if (this.left.resolve(componentContext).getTarget().isEnabled()) {
                return true;
            }
        } else if (componentContext.hasChildren()) {
            HierarchyNode[] childNodes;
            int count = (childNodes = hierarchyNode.getChildren()).length;
            int index = 0;
            while (index < count) {
                if (this.containsOperand(childNodes[index])) {
                    return true;
                }
                ++index;
            }
        }
        return false;
    }
}
