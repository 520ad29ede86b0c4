package unnamed;

/**
 * Tagging interface that adds no members to ManagedValue.
 */
public interface Marker extends ManagedValue
{
}
