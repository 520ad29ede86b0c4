package unnamed;

/**
 * The listener a Port2 is given. No code calls a member of it.
 */
public interface PortListener
{
}
