package wmt.common.framework;

import java.util.Set;

/**
 * A group of a ModelTreeModel's items: the items it contains, shown under it, and whether it is a
 * branch (has children) rather than a leaf. Nothing creates one yet.
 */
final class TreeGroup {
    private final Set contents;
    private final boolean branch;

    TreeGroup(Set contents, boolean branch) {
        this.contents = contents;
        this.branch = branch;
    }

    static Set getContents(TreeGroup group) {
        return group.contents;
    }

    static boolean isBranch(TreeGroup group) {
        return group.branch;
    }
}
