package unnamed;

import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceInterface;

/**
 * Service exposing a model definition, item lookup by name, and read-only and modified flags.
 */
public interface EditableItemSource
extends ServiceInterface {
    public ModelEntry getDefinition();

    public PhysicalLocation findItem(String name);

    public boolean isReadOnly();

    public boolean isModified();
}
