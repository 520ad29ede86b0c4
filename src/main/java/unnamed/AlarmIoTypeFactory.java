/*
 * Factory that builds an AlarmIoType from the name and numeric value it is given.
 */
package unnamed;

final class AlarmIoTypeFactory extends UnknownValueFactory {
    public final EncodedEnum create(String name, int value) {
        return new AlarmIoType(name, value);
    }
}
