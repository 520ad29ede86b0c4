package unnamed;

final class ValueFactory3 extends UnknownValueFactory {

  /**
   * Builds a SoftwareLoadState from the name and encoded number.
   */
  public final EncodedEnum create(String original, int encoded) {
    return new SoftwareLoadState(original, encoded);
  }
}
