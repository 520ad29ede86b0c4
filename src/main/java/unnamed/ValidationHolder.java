/*
 * Wraps an AddressCondition as a Marker.
 */
package unnamed;

public final class ValidationHolder implements Marker {
private final AddressCondition _validation;

    public ValidationHolder(AddressCondition validation) {
	this._validation = validation;
    }

    /**
     * Any two ValidationHolder instances are equal whatever conditions they wrap, and hashCode
     * returns one value for all of them, so a hash set holds at most one holder.
     */
    public final boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	if (!(obj instanceof ValidationHolder)) {
	    return false;
	}
	return true;
    }

    public final int hashCode() {
	return ValidationHolder.class.hashCode();
    }

    public final AddressCondition getValidation() {
	return this._validation;
    }
}
