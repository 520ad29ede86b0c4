package unnamed;

/**
 * Tagging interface with no members.
 */
public interface Marker
{
}
