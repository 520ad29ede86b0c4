package unnamed;

import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

/** One RFU's tab page: the RFU's antenna coupling unit: its loss (Tx power at the antenna port is the RFU output less it). */
final class AcuPanelBuilder {
    private final Scope scope;

    AcuPanelBuilder(Scope scope) {
        this.scope = scope;
    }

    final JPanel buildPanel() {
        LabeledNumberField field = new LabeledNumberField(1);
        field.getLabel().setText("ACU Loss (dB)");
        field.setColumns(5);
        field.bind(null, null, null, scope.fetch(Attributes2.ACU_LOSS));
        ContainerPanel panel = new ContainerPanel(new ColumnLayout());
        panel.add(field.getLabel(), GridConstraints.at(0, 0).defaults().build());
        panel.add(field.getField(), GridConstraints.at(1, 0).anchorWest().build());
        return panel;
    }
}
