/*
 * Declares a validatable model that sets a string value for a user role and reports whether it is
 * valid.
 */
package unnamed;

public abstract interface ValueEditor extends wmt.common.framework.ValidatableModel
{
	public abstract void setValue(UserRole identifier, String value);

	public abstract boolean isValid();

}
