package unnamed;

/**
 * Makes the ModemCapacity entry of a code that no constant names.
 */
final class CapacityConverter extends UnknownValueFactory
{
    public EncodedEnum create(String name, int value)
    {
        return new ModemCapacity(name, value);
    }
}
