package wmt.common.components;

/**
 * A panel whose table selection is copied into a table model's own selection (SelectionSyncListener).
 */
interface TableSelectionPanel
{
    void copySelectionToModel(ModelDelegate model);
}
