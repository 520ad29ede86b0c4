/*
 * Binary tree node: split turns a node into a branch with two fresh leaf children, and setValue
 * stores an int in a leaf; a leaf whose value is 256 counts as terminal.
 */
package unnamed;

public final class SlotNode {

    boolean initialized = false;
    private SlotNode[] children;
    private int value;

    public final boolean isLeaf() {
        return (children == null);
    }

    public final int getValue() {
        assert (initialized);
        assert (isLeaf());
        return value;
    }

    /**
     * Call only on a branch node
     */
    public final SlotNode getChild(int which) {
        // Throws NullPointerException on a leaf, and ArrayIndexOutOfBoundsException for any index
        // other than 0 or 1.
        return children[which];
    }

    /**
     * Call from a leaf node
     */
    public final boolean isTerminal() {
        assert (isLeaf());
        return (value == 256);
    }

    public final void split() {
        final SlotNode[] newChildren = new SlotNode[2];
        children = newChildren;
        for (int i = 0; i < children.length; i++) {
            final SlotNode aChild = new SlotNode();
            newChildren[i] = aChild;

        }
        initialized = true;
    }

    /**
     * Call from a leaf node
     */
    public final void setValue(int newValue) {
        value = newValue;
        initialized = true;
    }

    @Override
    public final String toString() {
        return ((!isTerminal()) ? Integer.toHexString(this.getValue()) : "T") + " " + 0;
    }
}
