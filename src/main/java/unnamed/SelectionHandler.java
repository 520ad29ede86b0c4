package unnamed;

/** Told of the selection a list holds now. */
public interface SelectionHandler
{
    void onSelection(Object selection);
}
