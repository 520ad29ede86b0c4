package unnamed;

/** Made once when Condition3 loads (Condition3.initialized); it holds nothing. */
final class ConditionSetup {
}
