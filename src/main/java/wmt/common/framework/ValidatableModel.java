package wmt.common.framework;

/**
 * Model element with a validity flag, a name and listeners to its changes.
 */
public abstract interface ValidatableModel extends ModelElement {
	public abstract boolean isModelValid();

	public abstract String getName();

	public abstract void addModelChangeListener(UpdateListener listener);

	public abstract void removeModelChangeListener(UpdateListener listener);
}
