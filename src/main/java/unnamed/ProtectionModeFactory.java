package unnamed;

/**
 * Makes the ProtectionMode2 entry of a code that no constant names.
 */
final class ProtectionModeFactory extends UnknownValueFactory
{
    public EncodedEnum create(String name, int value)
    {
        return new ProtectionMode2(name, value);
    }
}
