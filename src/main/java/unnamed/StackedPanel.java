/*
 * Stacks IconLabelHolder components in a column. One empty placeholder's width tracks the widest
 * icon added so far, and updateAll refreshes every item's visibility in the order the items were
 * added.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import wmt.common.gui.utilities.GridConstraints;

public final class StackedPanel extends ContainerPanel {
   private Component placeholder = new EmptyPanel();
   private int placeholderSize = 0;
   private List items = new ArrayList();
   private int anchor;

   public StackedPanel() {
      this(17);
   }

   public StackedPanel(int anchor) {
      this.anchor = anchor;
      this.setLayout(new ColumnLayout());
      this.setOpaque(false);
   }

   public final void addItem(IconLabelHolder item) {
      this.placeholderSize = Math.max(this.placeholderSize, item.getIconWidth());
      // The placeholder is removed and added again, so it picks up the new width. Each time it
      // lands just before the newly added item.
      this.remove(this.placeholder);
      this.add(this.placeholder, this.makeConstraints(this.placeholderSize));
      this.add(item.getComponent(), this.makeConstraints(0));
      this.items.add(item);
   }

   private GridConstraints makeConstraints(int width) {
      // Every cell uses the same position, weights, anchor and zero insets; only the width
      // argument varies, and items pass 0.
      return new GridConstraints(0, 0, 1, 1, 0.0D, 0.0D, this.anchor, 0, new Insets(0,
         0, 0, 0), width, 0);
   }

   public final void updateAll() {
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         ((IconLabelHolder)iterator.next()).updateVisibility();
      }

   }
}
