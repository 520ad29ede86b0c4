package unnamed;

/**
 * Names one object to create: its definition, instance and context.
 */
public interface ObjectSpec {
    ColumnInfo getDefinition();

    VersionNumber getVersion();

    DatabaseContext getEntityKey();
}
