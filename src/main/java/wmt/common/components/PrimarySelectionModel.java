/*
 * Maps selection indices of the event log's primary list to SensorUnit items and back, reading the
 * document's primaryModel on every call instead of keeping a copy of it.
 */
package wmt.common.components;

import wmt.common.sensormodels.SensorUnit;

/** The selection of the event log's primary list (the events shown). */
final class PrimarySelectionModel extends ItemListSelectionModel {

    private final EventLogDocument document;

    PrimarySelectionModel(EventLogDocument document) {
        super(null);
        this.document = document;
    }

    protected SensorUnit itemAt(int index) {
        return (SensorUnit) document.primaryModel.getItems().get(index);
    }

    protected int indexOf(SensorUnit unit) {
        // Gives -1 for a unit that is not in the list, as List.indexOf does.
        return document.primaryModel.getItems().indexOf(unit);
    }
}
