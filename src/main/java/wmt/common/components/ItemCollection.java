/*
 * Contract for adding, removing, updating and testing membership of protectable components.
 */
package wmt.common.components;

import wmt.common.framework.ProtectableComponent;

public interface ItemCollection
{
    void addItem(ProtectableComponent item);

    void removeItem(ProtectableComponent item);

    void updateItem(ProtectableComponent item);

    boolean containsItem(ProtectableComponent item);
}
