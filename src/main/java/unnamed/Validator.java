package unnamed;

/**
 * A validation utility.
 */
public interface Validator {
	/**
	 * Validates the input.
	 * @param number The value to be validated.
	 * @return True if valid, false otherwise.
	 */
	boolean validate(String number);
	
	/**
	 * The error message, if any.
	 * @return The error message.
	 */
	String getMessage();
}
