package wmt.common.framework;

/**
 * Model element with a validity flag and a name.
 */
public abstract interface ValidatableModel extends ModelElement {
	public abstract boolean isModelValid();

	public abstract String getName();
}
