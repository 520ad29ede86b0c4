/*
 * Describes a status tab for a hierarchy node. Its label is the text Localizer gives for
 * COMMON_STATUS and its help is the node's label. getItems builds one data source for the node and
 * one for each direct child. The integers given at construction are wrapped once as DecimalValues
 * and shared by all of those sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StatusTab implements Descriptor {
    private final HierarchyNode source;
    private final int kind;
    private final List items = new ArrayList();
    private final Owner owner;
    private int index = 0;

    public StatusTab(Owner owner, HierarchyNode source, int index, int[] values,
                     int sortOrder) {
        this.owner = owner;
        this.source = source;
        this.index = index;
        // kind is fixed at 2, so getPriority always returns 2.
        kind = 2;

        for (int j = 0; j < values.length; j++) {
            items.add(new DecimalValue(values[j]));
        }
    }

    public String getLabel() {
        return Localizer.getString("COMMON_STATUS");
    }

    public String getHelp() {
        return source.getLabel();
    }

    public boolean isReadOnly() {
        return false;
    }

    public int getPriority() {
        return kind;
    }

    public DataSource[] getItems(PanelSwitcher x) {
        List list = new ArrayList();
        // One Label, using the index from construction, is shared by the node's source and every
        // child's source.
        Label label = new Label(index, Localizer.getString("COMMON_STATUS"));

        list.add(new Builder(label, owner, source, 500,
                items).build());

        HierarchyNode[] children = source.getChildren();

        for (int i = 0; i < children.length; i++) {
            list.add(new Builder(label, owner,
                    children[i], 500, items)
                    .build());
        }

        return (DataSource[]) list
                .toArray(new DataSource[list.size()]);
    }
}
