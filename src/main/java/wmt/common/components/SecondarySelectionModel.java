package wmt.common.components;

import wmt.common.sensormodels.SensorUnit;

/** The selection of the event log's secondary list (the occurrences of the selected event). */
final class SecondarySelectionModel extends ItemListSelectionModel {

    private final EventLogDocument document;

    SecondarySelectionModel(EventLogDocument document) {
        super(null);
        this.document = document;
    }

    protected SensorUnit itemAt(int index) {
        return (SensorUnit) document.secondaryModel.getItems().get(index);
    }

    protected int indexOf(SensorUnit unit) {
        return document.secondaryModel.getItems().indexOf(unit);
    }
}
