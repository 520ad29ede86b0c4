package unnamed;

/**
 * An update, as an UpdateCallback is handed it.
 */
public interface Update
{
}
