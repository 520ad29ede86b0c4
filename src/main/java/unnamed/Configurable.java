/*
 * Interface for objects that expose a ManagedObjectList through getOptions.
 */
package unnamed;

public interface Configurable
{
	public ManagedObjectList getOptions();
}
