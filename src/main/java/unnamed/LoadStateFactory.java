/*
 * Builds a SoftwareLoadState from the given string and encoding.
 */
package unnamed;

final class LoadStateFactory extends UnknownValueFactory {

  public final EncodedEnum create(String original, int encoded) {
    return new SoftwareLoadState(original, encoded);
  }
}
