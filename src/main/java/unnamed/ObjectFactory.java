/*
 * Each call creates a new PlainEncodedEnum from the given name and numeric code.
 */
package unnamed;

final class ObjectFactory extends UnknownValueFactory {
   public final EncodedEnum create(final String name, final int code) {
      return new PlainEncodedEnum(name, code);
   }
}
