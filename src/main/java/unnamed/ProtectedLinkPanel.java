package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.ProtectionType;
import wmt.common.gui.utilities.GridConstraints;

/**
 * The controls of a protected link: the selectors of its two sides, each under the side's
 * description, the source selector, the protection type and the model's display. The secondary
 * and source rows are shown only when protection is enabled.
 */
public final class ProtectedLinkPanel extends JPanel {
  private final JLabel typeLabel = new JLabel();
  private final JLabel primaryLabel = new JLabel();
  private final JLabel secondaryLabel = new JLabel();
  private final JLabel sourceLabel = new JLabel("Source:");
  private final JPanel primarySlot = new JPanel(new BorderLayout());
  private final JPanel secondarySlot = new JPanel(new BorderLayout());
  private final JPanel sourceSlot = new JPanel(new BorderLayout());
  private final JPanel displaySlot = new JPanel(new BorderLayout());
  private final boolean editable;

  /**
   * @param protectionEnabled whether the secondary side and the source are shown
   * @param editable whether the selectors take input
   */
  public ProtectedLinkPanel(boolean protectionEnabled, boolean editable) {
    super(new ColumnLayout());
    add(typeLabel, constraints(0, 0, 2));
    add(primaryLabel, constraints(0, 1, 1));
    add(primarySlot, constraints(1, 1, 1));
    add(secondaryLabel, constraints(0, 2, 1));
    add(secondarySlot, constraints(1, 2, 1));
    add(sourceLabel, constraints(0, 3, 1));
    add(sourceSlot, constraints(1, 3, 1));
    add(displaySlot, new GridConstraints(0, 4, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));
    secondaryLabel.setVisible(protectionEnabled);
    secondarySlot.setVisible(protectionEnabled);
    sourceLabel.setVisible(protectionEnabled);
    sourceSlot.setVisible(protectionEnabled);
    this.editable = editable;
  }

  private static GridConstraints constraints(int x, int y, int width) {
    return new GridConstraints(x, y, width, 1, x, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(6, x == 0 ? 0 : 12, 0, 0), 0, 0);
  }

  public void setPrimary(Component selector) {
    place(primarySlot, selector);
  }

  public void setSecondary(Component selector) {
    place(secondarySlot, selector);
  }

  public void setMode(ProtectionType type) {
    typeLabel.setText(type == null ? "" : type.toString());
  }

  public void setDelay(Component sourceSelector) {
    place(sourceSlot, sourceSelector);
  }

  /** The descriptions of the primary and the secondary side. */
  public void setTimes(String primary, String secondary) {
    primaryLabel.setText(primary);
    secondaryLabel.setText(secondary);
  }

  public void setOptions(Component display) {
    place(displaySlot, display);
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setTree(this, enabled && editable);
  }

  /** Enables or disables every component inside the container. */
  private static void setTree(Container container, boolean enabled) {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++) {
      children[i].setEnabled(enabled);
      if (children[i] instanceof Container) {
        setTree((Container) children[i], enabled);
      }
    }
  }

  /** Shows the component in the slot, in place of what it showed. */
  private static void place(JPanel slot, Component component) {
    if (component != null && component.getParent() == slot) {
      return;
    }
    slot.removeAll();
    if (component != null) {
      slot.add(component, BorderLayout.CENTER);
    }
    slot.revalidate();
    slot.repaint();
  }
}
