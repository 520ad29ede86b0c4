package unnamed;

/**
 * Resolves requests for the terminal's attributes into live sources: a RadioKey into a table of
 * its columns for its context, a ServiceRequest into one value.
 */
public interface Owner
{
    CombinedSource resolve(RadioKey key);

    Accessor resolve(ServiceRequest request);

    /** Like resolve, but the source is filled in the background. */
    Accessor resolveAsync(ServiceRequest request);

    Accessor resolve(HierarchyNode node, ColumnInfo column);

    /** The column's value decoded by the codec. */
    Accessor resolveMapped(HierarchyNode node, ColumnInfo column, EnumCodec codec);

    Accessor resolve(RunRequest request);

    Object resolve(ContextKey key);

    Object resolve(ContextKey key, Object param);

    /** A value made from a model of the terminal by the converter. */
    Accessor createValue(ModelIdentifier model, wmt.common.framework.ComponentContext context, boolean optional, ModelConverter converter);

    // Other names the callers use for the members above.
    default CombinedSource lookup(RadioKey key) { return resolve(key); }
    default CombinedSource request(RadioKey key) { return resolve(key); }
    default CombinedSource subscribe(RadioKey key) { return resolve(key); }
    default CombinedSource fetch(RadioKey key) { return resolve(key); }
    default CombinedSource getSource(RadioKey key) { return resolve(key); }
    default CombinedSource createSource(RadioKey key) { return resolve(key); }
    default CombinedSource createSensor(RadioKey key) { return resolve(key); }
    default Accessor lookup(ServiceRequest request) { return resolve(request); }
    default Accessor request(ServiceRequest request) { return resolve(request); }
    default Accessor fetch(ServiceRequest request) { return resolve(request); }
}
