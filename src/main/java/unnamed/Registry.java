package unnamed;

import wmt.common.framework.AlarmRef;
import wmt.common.framework.ComponentEntry;
import wmt.common.framework.EntryTreeModel;
import wmt.common.framework.EventDescriptor;

/**
 * A registry of event and alarm definitions, looked up by id or index.
 */
public interface Registry {
    EventDescriptor descriptorAt(int index);

    AlarmRef findById(int id);

    ComponentEntry[] getEntries();

    EntryTreeModel getTreeBuilder();

    boolean isModelValid();

    boolean isServiceAvailable();
}
