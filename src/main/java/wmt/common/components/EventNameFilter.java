package wmt.common.components;

import wmt.common.sensormodels.SensorUnit;

/** A ModelFilter that lets through only the events of one name, e.g. "Configuration changed". */
public final class EventNameFilter extends ModelFilter {
    private final String eventName;

    public EventNameFilter(String name, String eventName) {
        super(name);
        this.eventName = eventName;
    }

    public boolean accepts(SensorUnit unit) {
        return eventName.equals(unit.getModelName());
    }
}
