package unnamed;

/**
 * The vendor role's login password, which the terminal's maker derives from the text entered. It
 * is the maker's own access: no encoding is made for it here, so such a login goes out with an
 * empty password and the terminal refuses it.
 */
final class PasswordEncoder
{
    private PasswordEncoder()
    {
    }

    /** Null: no encoded password. */
    static byte[] encode(String text)
    {
        return null;
    }
}
