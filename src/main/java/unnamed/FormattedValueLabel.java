package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.Format;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A component which displays a label for a live data item.  The component does the following:
 * <ul>
 *  <li>listens to the live data item</li>
 *  <li>changes its colour to show when it is out of date</li>
 * </ul>
 *
 *
 */
public final class FormattedValueLabel
  implements ComponentSource2 {
  final ContainerPanel panel;
  final LimitedTextField label;
  final Format format;
  private final Binder2 binder;
  private char mnemonic;

  public FormattedValueLabel(final Accessor jp) {
    this();
    bind(jp);
  }

  public FormattedValueLabel() {
    // The cast selects the String constructor; a bare null would be ambiguous with the Accessor
    // one.
    this((String) null);
  }

  public FormattedValueLabel(final Accessor jp, final ObjectMapper pinReader) {
    this(new ParameterBinding(jp, pinReader));
  }

  public FormattedValueLabel(final String toolTip) {
    this(new PassThroughFormat(), toolTip);
  }

  /**
   * All public constructors end here with a pass-through format.
   */
  private FormattedValueLabel(final Format format, final String toolTip) {
    panel = new ContainerPanel(new BorderLayout());
    label = new LimitedTextField();
    binder = new Binder2();
    this.format = format;
    // The label is read-only and takes no focus, so it only displays the bound value.
    label.setFocusable(false);
    label.setEditable(false);
    label.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    label.setName("label");
    label.setToolTipText(toolTip);
    panel.add(label, BorderLayout.CENTER);
    panel.setOpaque(false);
    // Starts in the placeholder state until a bound value arrives.
    refreshLabel();
  }

  public final void bind(final Accessor jp) {
    binder.bind(jp, panel, new FormattedFieldUpdater(this, jp));
    Binder.attach(label, jp);
  }

  public final JComponent getComponent() {
    return panel;
  }

  /**
   * Shows a placeholder until a value is known.
   */
  final void refreshLabel() {
    // Marks the label invalid and shows "...", so no old value passes for a current one.
    this.panel.setValid(this.label, false);
    this.label.setText("...");
  }

  /** The width of the shown value, in characters. */
  public final void setDisplayWidth(final int columns) {
    label.setColumns(columns);
  }

  /** The mnemonic (Alt+key) that moves the focus to the component this label names. */
  public final void setSeparator(final char mnemonic) {
    this.mnemonic = mnemonic;
  }

  /** The component this label names; its mnemonic focuses it. */
  public final void setComponent(final JComponent target) {
    panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
        KeyStroke.getKeyStroke(KeyEvent.getExtendedKeyCodeForChar(mnemonic), InputEvent.ALT_DOWN_MASK), "focusNamed");
    panel.getActionMap().put("focusNamed", new AbstractAction() {
      public void actionPerformed(final ActionEvent e) {
        target.requestFocusInWindow();
      }
    });
  }

  /** Puts the caret at the position, so the text is shown from there. */
  public final void select(final int position) {
    label.select(position, position);
  }

  public final void setFont(final java.awt.Font font) {
    label.setFont(font);
  }

  public final void setForeground(final java.awt.Color color) {
    label.setForeground(color);
  }

  public final void setBackground(final java.awt.Color color) {
    label.setBackground(color);
  }

  /** Shows the text until the bound value next changes. */
  public final void setText(final String text) {
    label.setText(text);
  }

  /** Another name a caller uses for bind. */
  public final void setAccessor(final Accessor jp) {
    bind(jp);
  }

  /** Another name a caller uses for bind. */
  public final void setSource(final Accessor jp) {
    bind(jp);
  }

  /** Makes the label wide enough for the text, such as the longest value it shows. */
  public final void setLabel(final String text) {
    label.setColumns(text.length());
  }

  public final void setAlignment(final int alignment) {
    label.setHorizontalAlignment(alignment);
  }
}
