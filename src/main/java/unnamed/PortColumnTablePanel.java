/*
 * Passes only the model and index to the base panel, with null and false.
 */
package unnamed;

final class PortColumnTablePanel extends ColumnTablePanel {
    PortColumnTablePanel(PortTablePanel lsrp, String protId, RowSource model, boolean enabled, int index) {
        super(null, model, false, index);
    }
}
