package unnamed;

/**
 * Receives the object definitions read from the XML definitions file.
 */
public interface ConfigListener {
    void setVersion(String version);

    void addColumn(ColumnInfo column);

    void addCapability(StatusCode capability);

    void addAlarm(String alarmUnit, String module, wmt.common.framework.EventDefinition alarm);
}
