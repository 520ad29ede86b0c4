/*
 * Read access to a named component model: its descriptor, label, attributes, child and parent
 * keys, status and lock state, config, sub-models and super-model. setName is the only setter.
 */
package wmt.common.framework;

import unnamed.Descriptor;
import unnamed.ModelConfig;

public interface ComponentModel extends ModelElement {
	
    String getName();

    Descriptor getDescriptor();

    String getLabel();

    void setName(String name);

    boolean isEnabled();

    String describe(Describer describer);

    ComponentType getAttributes();

    ComponentKey[] getChildren();

    ComponentKey getParent();

    StatusEntry lookupEntry(ComponentKey key);

    ModelConfig getConfig();

    ComponentType getSlot(ComponentKey key);

    ProtectionType getStatus();

    boolean isLocked();

    ComponentModel[] getSubModels();

    ComponentModel getSuperModel();

    Descriptor getOwnerType();
    
}
