/*
 * Groups port nodes under one terminal: the constructor takes the first node, later ones join
 * through addChild, and each gets this group as its parent. The array is never empty, so delegated
 * calls can always use its first element, while findPhysical and create search every node in
 * order. Identity answers are fixed here instead of delegated: name and type are TERMINAL, the
 * parent always counts as connected and there is no super model.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.AttributeValue;
import unnamed.Configuration;
import unnamed.ConstantValue;
import unnamed.Controller;
import unnamed.ResolveTarget;

// Presents a set of port nodes as one terminal; most calls go to the first node.
public final class TerminalGroup extends LifecycleComponent
implements ItemFactory, PortNode {
    private PortNode[] nodes;

    public TerminalGroup(PortNode node) {
        // The context is named after the first node, while getName always answers "TERMINAL".
        super(new NamedContext(node.getName()));
        this.nodes = new PortNode[] { node };
        this.nodes[0].setParent(this);
    }

    public final void setParent(PortNode node) {
        // A group can act only as a parent, so any attempt to give it a parent throws.
        throw new UnsupportedOperationException();
    }

    public final void addListener(UpdateListener l) { this.nodes[0].addListener(l); }
    public final void activate() { this.nodes[0].activate(); }
    public final boolean containsLocation(NodeReference node)
    {
        return this.nodes[0].containsLocation(node);
    }
    public final int compareTo(Object o) { return this.nodes[0].compareTo(o); }
    public final List getListing(int size) { return this.nodes[0].getListing(size); }
    public final void configure(Controller controller, Configuration configuration) {
        this.nodes[0].configure(controller, configuration);
    }
    public final void initialize() { this.nodes[0].initialize(); }
    public final ResolvedComponent resolveComponent(ResolveTarget target, Controller controller,
            boolean alarms) {
        return this.nodes[0].resolveComponent(target, controller, alarms);
    }

    public final ErrorReport getErrorReport() {
        return this.nodes[0].getErrorReport();
    }
    public final String getName() { return "TERMINAL"; }
    public final AttributeValue getMeta() { return this.nodes[0].getMeta(); }
    public final String getConfigValue() { return this.nodes[0].getConfigValue(); }
    public final void setConfigValue(String value) { this.nodes[0].setConfigValue(value); }
    public final boolean isParentConnected() { return true; }
    public final String getDescription(DisplayContext controller) { return this.nodes[0].getDescription(controller); }
    public final ComponentType getType() { return ComponentType.TERMINAL; }
    public final Location[] getLocations() { return this.nodes[0].getLocations(); }
    public final Location getParent() { return this.nodes[0].getParent(); }
    /**
     * Searches all nodes, not only the first, and returns the first non-null match, or null if no
     * node has one.
     */
    public final PhysicalComponent findPhysical(Location location) {
        PhysicalComponent candidate;
        for (int i = 0; i < this.nodes.length; i++) {
            if ((candidate = this.nodes[i].findPhysical(location)) != null) {
                return candidate;
            }
        }
        return null;
    }
    public final StatusInfo getComponentState() { return this.nodes[0].getComponentState(); }
    public final ComponentType getPhysicalStatus(Location parent) { return this.nodes[0].getPhysicalStatus(parent); }
    public final ProtectionType getProtectionType() { return this.nodes[0].getProtectionType(); }
    public final boolean isAvailable() { return this.nodes[0].isAvailable(); }
    /**
     * Returns the live array. addChild replaces it with a new one, so arrays returned earlier do
     * not see ports added later.
     */
    public final ModelElement[] getChildren() { return this.nodes; }
    public final ModelElement getSuperModel() { return null; }
    public final AttributeValue getPhysicalUnit() { return ConstantValue.FALSE_VALUE; }
    public final NodeOwner getOwner() { return this.nodes[0].getOwner(); }
    public final void populateState(ComponentSink dest) {
        this.nodes[0].populateState(dest);
        // The first node fills the sink before the type and children are set, so these two values
        // override what it wrote.
        dest.setType(ComponentType.TERMINAL);

        dest.setChildren(this.nodes);
    }

    public final boolean isActive() { return this.nodes[0].isActive(); }

    public final boolean isReadOnly() { return this.nodes[0].isReadOnly(); }

    public final boolean isEnabled() { return this.nodes[0].isEnabled(); }

    public final void addChild(PortNode port) {
        // The port is parented before the array grows. The copy keeps the existing order and
        // appends the port last, so two nodes become three with the port at index 2.
        port.setParent(this);

        PortNode[] temp = new PortNode[this.nodes.length + 1];
        System.arraycopy(this.nodes, 0, temp, 0, this.nodes.length);
        temp[temp.length - 1] = port;
        this.nodes = temp;
    }

    public final boolean equals(Object o) { return NodeEquality.areEqual(this, o); }
    public final int hashCode() { return NodeEquality.hashOf(this); }

    /**
     * Finds an existing node and never makes one: it returns the first node whose parent's name
     * equals group and whose type equals type, or null if none matches.
     */
    public final PortNode create(String group, ComponentType type) {
        PortNode candidate;
        for (int i = 0; i < this.nodes.length; i++) {
            candidate = this.nodes[i];
            if (candidate.getParent().getName().equals(group)
            && candidate.getType().equals(type)) {
                return candidate;
            }
        }
        return null;
    }
}
