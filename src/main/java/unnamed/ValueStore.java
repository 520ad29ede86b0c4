package unnamed;

/**
 * Where an Environment keeps the values of one binding.
 */
public interface ValueStore {
}
