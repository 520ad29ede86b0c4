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

	// Other names the callers use for the members above.
	default void refresh(Destination o) { notifyChanged(o); }
	// contains answers whether no entry uses the destination yet (as BindingRegistry's does).
	default boolean isUnused(Destination o) { return contains(o); }
	default void replaceDestination(Destination oldVal, Destination newVal) { replace(oldVal, newVal); }
	default Set getDestinations() { return getAll(); }
}
