/*
 * Runnable that also exposes the output targets it works with through getEntries.
 */
package unnamed;

public interface RunnableEntrySource
    extends Runnable
{

    public abstract OutputTarget[] getEntries();
}
