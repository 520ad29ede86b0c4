package unnamed;

/**
 * Converts between a compound value and an output target.
 *
 */
public interface Converter {

  /**
   * Given the scope representing the current state of the system, returns an OutputTarget.
   */
  OutputTarget toTarget(Scope s);

  /**
   * Converts an OutputTarget produced by this converter back to the compound value.
   */
  Object fromTarget(OutputTarget t);
}
