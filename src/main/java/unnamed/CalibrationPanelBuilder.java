/*
 * Builds one RFU's tab page: a five-column number field, bound to the scope's RFU calibration
 * value, with its label placed in cell (0, 0) and the field in cell (1, 0), anchored west, of a
 * column layout.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

/** One RFU's tab page: the RFU's power calibration offset. */
final class CalibrationPanelBuilder {
    private final Scope scope;

    CalibrationPanelBuilder(Scope scope) {
        this.scope = scope;
    }

    final JPanel buildPanel() {
        LabeledNumberField field = new LabeledNumberField(1);
        field.getLabel().setText("Power Calibration (dB)");
        field.setColumns(5);
        // Only the fetched RFU_CALIBRATION value is given to the binding; the first three
        // arguments are left null.
        field.bind(null, null, null, scope.fetch(Attributes2.RFU_CALIBRATION));
        ContainerPanel panel = new ContainerPanel(new ColumnLayout());
        panel.add(field.getLabel(), GridConstraints.at(0, 0).defaults().build());
        panel.add(field.getField(), GridConstraints.at(1, 0).anchorWest().build());
        return panel;
    }
}
