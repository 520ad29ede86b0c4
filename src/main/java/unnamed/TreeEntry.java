package unnamed;

import wmt.common.framework.EventOID;

/**
 * An alarm of an alarm tree (EntryTreeModel): placed under the entry of its location's parent,
 * indexed by id; selectable while raised; refresh() takes up the state last set.
 */
public interface TreeEntry extends ValueChange
{
    EventOID getLocation();

    int getId();

    boolean isSelectable();

    void refresh();
}
