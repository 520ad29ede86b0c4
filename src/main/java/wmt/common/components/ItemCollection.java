package wmt.common.components;

import wmt.common.framework.ManagedItem;

/**
 * Managed items that callers add, remove, update and test for membership.
 */
public interface ItemCollection
{
    void addItem(ManagedItem item);

    void removeItem(ManagedItem item);

    void updateItem(ManagedItem item);

    boolean containsItem(ManagedItem item);
}
