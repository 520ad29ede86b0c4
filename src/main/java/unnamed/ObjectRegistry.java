package unnamed;

import java.util.Set;

/**
 * A set of Destination objects with change notification and in-place replacement.
 */
public interface ObjectRegistry {
	public void register(Destination o);
	public void unregister(Destination o);
	public abstract void notifyChanged(Destination o);
	public boolean contains(Destination o);
	public void replace(Destination oldVal, Destination newVal);
	public abstract Set getAll();
}
