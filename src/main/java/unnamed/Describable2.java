/*
 * Interface returning ModelIdentifier descriptors and building a ViewPanel from a Context.
 */
package unnamed;

public interface Describable2
{
	public ModelIdentifier[] getDescriptors();

	public ViewPanel createRuntime(Context ctx);
}
