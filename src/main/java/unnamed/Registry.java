package unnamed;

import wmt.common.framework.ComponentEntry;
import wmt.common.framework.EntryTreeModel;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;

/**
 * A registry of event and alarm definitions, looked up by id or index.
 */
public interface Registry extends wmt.common.framework.ServiceHost {
    EventDefinition descriptorAt(int index);

    EventDefinition findById(int id);

    EventDefinition findDefinition(EventOID oid);

    ComponentEntry[] getEntries();

    EntryTreeModel getTreeBuilder();

    boolean isModelValid();

    boolean isServiceAvailable();
}
