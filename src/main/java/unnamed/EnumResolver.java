package unnamed;

/**
 * Makes the LinkRole entry of a code that no constant names; such a role is no slave.
 */
final class EnumResolver extends UnknownValueFactory {

    public EncodedEnum create(String name, int value)
    {
        return new LinkRole(name, value, false);
    }
}
