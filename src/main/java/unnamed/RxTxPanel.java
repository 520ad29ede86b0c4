/*
 * Shows labelled receive and transmit values side by side in a two-column grid. The no-argument
 * constructor fills both fields with placeholder text. The accessor constructor then binds each
 * field to a model with the default display format.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class RxTxPanel {
  private final ContainerPanel panel=new ContainerPanel(new GridLayout(1,2,6,6));
  private final FormattedValueLabel rxField=new FormattedValueLabel();
  private final FormattedValueLabel txField=new FormattedValueLabel();

  public RxTxPanel() {
    panel.add(
      labeledRow(
          Localizer.getString("COMMON_RX"),
          rxField.getComponent()));
    panel.add(
      labeledRow(
          Localizer.getString("COMMON_TX"),
          txField.getComponent()));
    try {
      // The placeholder is 1000.0 in the default format. If formatting fails, the trace is printed
      // and the fields stay as created.
      String blank = DisplayFormats.DEFAULT.format(new DecimalValue(1000.0));

      rxField.setText(blank);
      txField.setText(blank);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public RxTxPanel( final Accessor rxModel,
                    final Accessor txModel) {
    // Builds the layout and placeholder first, so the bound accessors replace the placeholder
    // text.
    this();
    rxField.setAccessor(new ParameterBinding(rxModel, DisplayFormats.DEFAULT));
    txField.setAccessor(new ParameterBinding(txModel, DisplayFormats.DEFAULT));

  }

  private static ContainerPanel labeledRow( String h,
                                            JComponent c) {
    ContainerPanel inner = new ContainerPanel(new BorderLayout(6,6));
    // The trailing space separates the label from the value, and the border gaps of 6 add further
    // spacing.
    inner.add(new JLabel(h + " "),"West");
    inner.add(c,"Center");
    return inner;
  }

  public final JComponent getPanel() {
    return panel;
  }
}
