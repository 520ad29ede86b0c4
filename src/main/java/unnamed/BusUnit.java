package unnamed;

/**
 * A bus of a system, which mappings can be made for (see BusMappings, which names buses only by
 * this type).
 */
public interface BusUnit {
}
