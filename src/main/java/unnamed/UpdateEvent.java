package unnamed;

/**
 * What a diagram panel is updated from.
 */
public interface UpdateEvent {
}
