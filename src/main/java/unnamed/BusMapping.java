package unnamed;

/**
 * One mapping of a bus, as BusMappings adds, lists and removes them.
 */
public interface BusMapping {
}
