package unnamed;

/**
 * Names one object to create: its definition, instance and context.
 */
public interface ObjectSpec {
    ColumnInfo getDefinition();

    VersionNumber getVersion();

    DatabaseContext getEntityKey();

    // Other names a caller (PollTask, a queued SET of one object) uses for the three above.
    default ColumnInfo getColumn() { return getDefinition(); }

    default VersionNumber getContext() { return getVersion(); }

    default DatabaseContext getFlag() { return getEntityKey(); }
}
