package unnamed;

/**
 * The state a MergeSource makes of its two values.
 */
public interface MergedState {
}
