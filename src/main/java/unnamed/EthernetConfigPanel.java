/*
 * Builds a panel for editing the weights of aggregation members: a custom-weights control sits
 * above a grid of member rows, each a node label plus a spinner from 0 to 16. Binders set up in
 * the constructor call WarningUpdater and ItemsUpdater when the model's warning and card states
 * change. rebuildItems clears and refills the grid. updateSlotRange adds or removes a member's
 * coloured range in the shared slot range set. Colours come from a six-entry ramp, so indices
 * wrap.
 */
package unnamed;

import java.awt.GridBagLayout;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

public final class EthernetConfigPanel {

    final Model model;
    private final Panel topPanel;
    final Panel itemsPanel;
    final SlotRangeSet slotRanges;
    final JLabel warningLabel;
    private final StatusHolder ethWeights;
    static final Icon ascendingIcon;
    static final Icon descendingIcon;
    /**
     * colorFor takes index i to colorRamp[i % 6], darkened; for example, index 8 gives a darker
     * YELLOW.
     */
    static final Color colorRamp[] = {
        Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA
    };
    static final Insets rowInsets;

    public EthernetConfigPanel(Model model1, Layout settings) {
        topPanel = new Panel(new BorderLayout());
        itemsPanel = new Panel(new GridBagLayout());
        // The 16 in the warning text is the same literal used for the slot range capacity and the
        // spinner maximum.
        warningLabel = new JLabel((new StringBuilder()).append(Localizer.get("ETH_AGG_WARN")).append(" ").append(16).append(".").toString());
        model = model1;
        slotRanges = new SlotRangeSet(16);
        ethWeights = new StatusHolder(Localizer.get("ETH_CUSTOM_WEIGHTS"), null);
        ethWeights.getComponent().setName("custom");
        ethWeights.bind(settings, 83);
        topPanel.add(itemsPanel, "Center");
        topPanel.add(ethWeights.getComponent(), "North");
        Item item = model1.getRootItem();
        ethWeights.setSource(item);
        new ItemBinder(item, topPanel, itemsPanel);
        new Binder2().bind(model.getWarningState(), warningLabel, new WarningUpdater(this));
        new Binder2().bind(model.getCardsState(), itemsPanel, new ItemsUpdater(this));
    }

    public final JComponent getComponent() {
        return topPanel;
    }

    static Color colorFor(int i) {
        return colorRamp[i % colorRamp.length].darker();
    }

    /**
     * removeAll also drops the slot range and warning components, so both are re-added at fixed
     * positions and each call builds rows only from the current members.
     */
    static void rebuildItems(EthernetConfigPanel panel) {
        panel.itemsPanel.removeAll();
        panel.itemsPanel.add(panel.slotRanges.getComponent(), new GridConstraints(2, 1).span(1, 4).build());
        CellLayout cellLayout = new GridCellLayout(panel.model, 1, 3, 1);
        AggregationMember[] members = panel.model.getMembers();
        for (int i = 0; i < members.length; i++) {
            AggregationMember member = members[i];
            Node node = new Node(member);
            NumberSpinner spinner = new NumberSpinner();
            spinner.getEditor().getTextField().setColumns(2);
            spinner.setup(new DecimalValue(0), new DecimalValue(16), new DecimalValue(1), member.getWeight());
            panel.itemsPanel.add(node.getComponent(), new GridConstraints(cellLayout.labelCell(member)).anchorWest().insets(rowInsets).fillHorizontal().build());
            panel.itemsPanel.add(spinner.getComponent(), new GridConstraints(cellLayout.fieldCell(member)).anchorWest().insets(rowInsets).fillHorizontal().build());
            new ItemBinder(member.getItem(), panel.itemsPanel, node.getComponent());
            // Reversed members count their colour index back from the end of the range
            int colorIndex = panel.model.getMember(i).getDirection().isReversed()
                    ? colorRamp.length * panel.model.getGroupIndex() + panel.model.getMemberCount() - i - 1
                    : i;
            node.setColor(colorFor(colorIndex));
            // Each member's binder watches its enabled flag and weight and hands MemberUpdater the
            // same colorIndex the node was painted with.
            new Binder2().bind(new Accessor[]{member.getEnabled(), member.getWeight()}, panel.itemsPanel, new MemberUpdater(panel, member, colorIndex));
        }
        panel.itemsPanel.add(panel.warningLabel, new GridConstraints(0, 20).spanRow().insets(new Insets(12, 0, 0, 0)).build());
        // validate lays out the new children once, after all the bulk adds.
        panel.itemsPanel.validate();
    }

    /**
     * Removal uses only the index; the colour is computed even when the range is only being
     * removed.
     */
    static void updateSlotRange(EthernetConfigPanel panel, int index, boolean visible, int weight) {
        Color color = colorFor(index);
        if (visible) {
            panel.slotRanges.add(index, color, weight);
            return;
        }
        panel.slotRanges.remove(index);
    }

    static  {
        ascendingIcon = Icons.ASCENDING.getIcon();
        descendingIcon = Icons.DESCENDING.getIcon();
        rowInsets = new Insets(6, 6, 0, 6);
    }
}
