package unnamed;

/** Finds the screen with a name; null when the name is not known. */
public interface LookupFunction
{
    ComponentItem find(String name);
}
