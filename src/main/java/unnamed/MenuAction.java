package unnamed;

/** The kinds of File menu items: open a new session, or one for a recent terminal. */
public enum MenuAction
{
    NEW, RESOURCE
}
