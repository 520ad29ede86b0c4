package unnamed;

/** Where a component resolved from a context is looked up and kept. */
public enum BindScope
{
    SELF, SHARED, LOCAL, REMOTE
}
