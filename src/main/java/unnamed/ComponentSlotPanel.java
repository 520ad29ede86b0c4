/*
 * Builds a Swing panel for one slot. It shows a SlotPresenter node view and, in detailed mode, a
 * status message, a value chooser and an editor cell. Three Accessors (slot, foundSlot and
 * expectedSlot) drive updateMessage, which writes the HTML message and sets up and places the fix
 * button; a RefreshCallback is attached to changes in all three. The background follows the
 * primary and secondary selection flags, with primary winning. Mouse handlers are added to or
 * removed from the whole component tree, skipping the fix button and its children.
 */
package unnamed;

import java.awt.GridBagLayout;
import javax.swing.event.MouseInputAdapter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import wmt.common.framework.ComponentType;
import wmt.common.framework.DataModel;
import wmt.common.framework.PortDirection;
import wmt.common.gui.utilities.IconSources;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;

public final class ComponentSlotPanel implements ComponentHost2 {

  /**
   * Both statics are shared by every instance: the panel border and the unselected background.
   */
  private static Border defaultBorder = BorderFactory.createLineBorder(Color.GRAY);
  private static Color defaultBackground = Color.WHITE;

  final JPanel panel;
  private final SlotPresenter nodeView;

  final JLabel messageLabel = new JLabel();
  private final FormattedValueLabel slotChooser = new FormattedValueLabel();
  private final JPanel editorHolder = new JPanel(new BorderLayout());

  /**
   * In updateMessage, slot holds the expected ComponentType, foundSlot holds the discovered one,
   * and expectedSlot holds a StatusType.
   */
  final Accessor expectedSlot;
  final NodeConfig nodeConfig;
  private boolean primarySelected;
  private boolean secondarySelected;

  /**
   * setFixListener applies fixButtonVisible. updateMessage sets it to false when the slot is
   * reported or already matches.
   */
  JButton fixButton = new JButton();
  boolean fixButtonVisible = true;

  final Accessor foundSlot;

  final Accessor slot;

  private final HierarchyNode context;
  final ActionListener buttonListener;

  /**
   * ModelOperands built from the scope supply the icon, the name and the three slot values.
   * SlotPanel.createStatusModel supplies the chooser's model.
   */
  public ComponentSlotPanel(final Scope dependencies, final NodeConfig isShelf) {
    this(dependencies, new ModelOperands(dependencies), SlotPanel.createStatusModel(dependencies), isShelf);
  }

  private ComponentSlotPanel(final Scope dependencies, final ModelOperands operands,
                             final Accessor valuesModelOfSlotStatus, final NodeConfig isShelf) {
    this(dependencies,
         new ConstantValue(IconSources.SLOT_ICONS.iconFor(operands, false)), operands.getName(), operands.getPrimary(), operands.getSecondary(), operands.getStatus(),
         null, valuesModelOfSlotStatus, isShelf);
  }

  private ComponentSlotPanel(final Scope dockable, final Accessor iconModel, final Accessor nameTooltipModel,
                             final Accessor slot, final Accessor foundSlot, final Accessor expectedSlot,
                             final ValueHolder7 sepPanel, final Accessor chooserRepresentation,
                             final NodeConfig isShelf) {
    // This HierarchyNode is captured once and passed to every binding made in configure.
    context = dockable.getScope();

    this.slot = slot;
    this.foundSlot = foundSlot;
    this.expectedSlot = expectedSlot;

    this.nodeConfig = isShelf;
    this.nodeView = new SlotPresenter(isShelf, nameTooltipModel, null, iconModel);

    editorHolder.setOpaque(false);

    slotChooser.bind(chooserRepresentation);

    ComponentSlotPanel self = this;
    panel = new JPanel(new GridBagLayout());
    panel.setBorder(defaultBorder);

    final JComponent nodePanel = self.nodeView.getComponent();
    self.panel.add(nodePanel, new GridConstraints(0, 0, 1, 3, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    // Message, chooser and the editor set by setComponent appear only in detailed mode. When
    // showsMessage is false, an unattached blank label holds the message cell instead.
    if (self.nodeConfig.isDetailed()) {
      // A gray line on the right separates the node view from the detail cells.
      nodePanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.GRAY));
      self.panel.add((self.nodeConfig.showsMessage() ? (JComponent) self.messageLabel : new JLabel()), new GridConstraints(1, 0, 1, 2, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 2), 0, 0));
      self.panel.add(self.slotChooser.getComponent(), new GridConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 2), 0, 0));
      self.panel.add(self.editorHolder, new GridConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 3, 2, 2), 0, 0));
    }

    // This runs before the bindings are attached, so the node view starts from DataModel.DEFAULT.
    setDataModel(DataModel.DEFAULT);
    // Both selection flags are still false, so this applies the shared white background.
    updateBackground();


    buttonListener = new OpenPanelListener(this, dockable);


    final RefreshCallback rc = new RefreshCallback(this);
    final ChangeNotifier[] changeSources = {expectedSlot, slot, foundSlot};
    // Changes in any of the three slot Accessors trigger the refresh callback for this panel.
    new Binder2().attach(changeSources, panel, rc);
  }

  /**
   * Writes "an" only for NODE_PROTECTION_CARD and "a" for every other type, followed by the bold
   * slot label, for example "a <b>label</b>".
   */
  private static void appendSlotName(final StringBuffer sb,final ComponentType type) {
    if (type == ComponentType.NODE_PROTECTION_CARD) {
      sb.append("an <b>");
    }
    else {
      sb.append("a <b>");
    }
    sb.append(type.getSlotLabel());
    sb.append("</b>");
  }

  /**
   * The text goes into a 200-pixel-wide HTML table cell, so a long tooltip wraps instead of
   * stretching into one line.
   */
  private void setTooltip(final String text) {
    fixButton.setToolTipText("<html><table><tr><td width=\"200\">" + text + "</td></tr></table></html>");
  }

  /**
   * Replaces any earlier editor. The holder is only on the panel in detailed mode.
   */
  public final void setComponent(final JComponent comp) {
    this.editorHolder.removeAll();
    this.editorHolder.add(comp, BorderLayout.CENTER);
  }

  public final JComponent getComponent() {
    return this.panel;
  }

  public final void setPrimarySelected(final boolean primaryNodeSelected) {
    this.primarySelected = primaryNodeSelected;
    updateBackground();
  }

  public final void setSecondarySelected(final boolean selected) {
    this.secondarySelected = selected;
    updateBackground();
  }

  /**
   * Primary selection takes precedence over secondary; with neither set, the shared default is
   * used.
   */
  private void updateBackground() {
    Color backgroundColor;
    if (this.primarySelected) {
      backgroundColor = PortalLookAndFeel.getColor("PrimaryTwo");
    }
    else if (this.secondarySelected) {
      backgroundColor = PortalLookAndFeel.getColor("PrimaryThree");
    }
    else {
      backgroundColor = defaultBackground;
    }
    this.panel.setBackground(backgroundColor);
  }

  public final void setPosition(final EdgePosition e) {
  }

  public final void setOrientation(final EdgePosition isHorizontal) {
  }

  public final void setDataModel(final DataModel model) {
    this.nodeView.setModel(model);
  }

  /**
   * Every descendant is cast to JComponent, so each child must be one. The fix button and anything
   * under it get no handler.
   */
  public final void setSelectionHandler(final MouseInputAdapter mouseListener) {
    addHandlerRecursive(this.panel, mouseListener);
  }

  public final void removeHandler(final MouseInputAdapter mouseListener) {
    removeHandlerRecursive(this.panel, mouseListener);
  }

  /**
   * Visibility comes from the current fixButtonVisible. Swing keeps duplicate listeners, so
   * calling this twice adds the listener twice.
   */
  public final void setFixListener(final ActionListener listener) {
    fixButton.setVisible(fixButtonVisible);
    fixButton.addActionListener(listener);
  }

  private void addHandlerRecursive(final JComponent c, final MouseInputAdapter mouseListener) {
    if (c != fixButton) {
      c.addMouseListener(mouseListener);
      c.addMouseMotionListener(mouseListener);
      final Component[] children = c.getComponents();
      for (int i = 0; i < children.length; i++) {
        this.addHandlerRecursive((JComponent) children[i], mouseListener);
      }
    }
  }

  private void removeHandlerRecursive(final JComponent c, final MouseInputAdapter mouseListener) {
    if (c != fixButton) {
      c.removeMouseListener(mouseListener);
      c.removeMouseMotionListener(mouseListener);
      final Component[] children = c.getComponents();
      for (int i = 0; i < children.length; i++) {
        this.removeHandlerRecursive((JComponent) children[i], mouseListener);
      }
    }
  }

  /**
   * Registers this panel with the handler for eventType, then routes mouse input from the whole
   * panel tree through an InputForwarder.
   */
  public final void setProperty(final InputHandler handler, final Object eventType) {
    handler.register(eventType, this, true);
    setSelectionHandler(new InputForwarder(handler, eventType));
  }

  public final NamedItemPanel getLayout() {
    return null;
  }

  /**
   * Each call returns a new constant that holds a fresh, empty HashMap.
   */
  public final Accessor getValueSource() {
    return new ConstantValue(new HashMap());
  }

  public final ComponentHost2 getParentPanel() {
    return this;
  }

  /**
   * Binds once per direction, in array order, and always passes the context captured at
   * construction.
   */
  public final void configure(final HierarchyNode ctx, final DependencyRegistry _orderedRegistry, final PortDirection[] dir) {
    for (PortDirection aDir : dir) {
      this.nodeConfig.getBinder().bind(_orderedRegistry, this, ctx, aDir, this.context);
    }
  }

  public final JComponent getLabel() {
    return null;
  }

  // Rebuilds the status message and the fix button from the expected and found slot contents.
  static void updateMessage(final ComponentSlotPanel self) {
    self.messageLabel.setFont(PortalLookAndFeel.getLabelFont());
    final StringBuffer sb = new StringBuffer();
    sb.append("<html>");
    // The button is hidden at the start of each rebuild, and none of the branches below shows it
    // again.
    self.fixButton.setVisible(false);
    // When slot or foundSlot has no value, the label gets an empty html pair and the button stays
    // hidden.
    if (self.slot.hasValue() && self.foundSlot.hasValue()) {
      final ComponentType found = (ComponentType) self.foundSlot.getValue();
      final ComponentType expected = (ComponentType) self.slot.getValue();
      if (self.expectedSlot.hasValue()
          && (((StatusType) self.expectedSlot.getValue()).isReported() || self.expectedSlot.getValue() == StatusType.REPORTED)) {
        sb.append("<b>");
        sb.append(((StatusType) self.expectedSlot.getValue()).getLabel());
        sb.append(":</b> ");
        sb.append(found.getSlotLabel());
        self.fixButtonVisible = false;
      }
      else if (expected == found) {
        sb.append("<b>New:</b> ");
        sb.append(expected.getSlotLabel());
        self.fixButtonVisible = false;
      }
      else {
        // On a mismatch, the message and the button text describe how to make the configuration
        // match what was found.
        self.fixButton.setFont(PortalLookAndFeel.getLabelFont());
        self.fixButton.setMargin(new Insets(0, 4, 0, 4));
        if (expected == ComponentType.EMPTY) {
          assert found != ComponentType.EMPTY;
          sb.append("Expecting the slot to be <b>empty</b>");
          // Compact mode, or a built-in expected type, leaves out the "found" part of the message.
          if (!self.nodeConfig.isCompact() && !expected.isBuiltIn()) {
            sb.append(" but<br>found ");
            appendSlotName(sb, found);
          }
          self.fixButton.setText("Expect " + found.getSlotLabel());
          self.setTooltip("Add the discovered component to the node configuration.");
        }
        else if (found == ComponentType.EMPTY) {
          sb.append("Expecting ");
          appendSlotName(sb, expected);
          if (!self.nodeConfig.isCompact() && !expected.isBuiltIn()) {
            sb.append("<br>");
            if (found.isPlaceholder()) {
              sb.append(" but the slot is empty");
            }
          }
          self.fixButton.setText("Expect empty slot");
          self.setTooltip("Remove the missing component from the node configuration.");
        }
        else {
          sb.append("Expecting ");
          appendSlotName(sb, expected);
          // found can be null here. In that case the button keeps whatever text it had before.
          if (found != null) {
            if (!self.nodeConfig.isCompact() && !found.isBuiltIn()) {
              sb.append(" but<br>found ");
              appendSlotName(sb, found);
            }
            self.fixButton.setText("Expect " + found.getSlotLabel());
          }
          self.setTooltip("Replace the missing component with the discovered component in the node configuration.");
        }
        // Clearing the preferred size makes Swing recompute it from the new text and margin, and
        // setting it again fixes that size for the layout.
        self.fixButton.setPreferredSize(null);
        final Dimension preferredSize = self.fixButton.getPreferredSize();
        self.fixButton.setPreferredSize(preferredSize);
      }
      // found can be null here, which is why it is checked before isBuiltIn.
      final boolean builtIn = expected.isBuiltIn() || (found != null && found.isBuiltIn());
      if (!self.nodeConfig.isCompact()) {
        // Removing the button first keeps repeated rebuilds from adding it twice. In compact mode
        // this method does not place the button at all.
        self.panel.remove(self.fixButton);
        if (builtIn) {
          self.panel.add(self.fixButton, new GridConstraints(1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        }
        else {
          self.panel.add(self.fixButton, new GridConstraints(2, 1, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 2), 0, 0));
        }
      }
    }
    sb.append("</html>");
    self.messageLabel.setText(sb.toString());
  }

}
