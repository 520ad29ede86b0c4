package unnamed;

import java.util.Arrays;

/**
 * <p>
 * This class simplifies precondition checking by extracting
 * most of the boilerplate code into static methods.
 * 
 * </p>
 */
public final class Preconditions {

	/**
	 * Checks a single object for nullness;
	 * if the object is null, 
	 * then throws an exception.
	 * 
	 * @param object object to check
	 */
	public static void checkNoNulls(Object object) {
		// The argument is wrapped in an array, so a null one is reported as parameter number 1.
		checkNoNulls( new Object[] { object }, true);
	}
	
	/**
	 * Checks two objects for nullness;
	 * if one of the objects is null, 
	 * then throws an exception.
	 * 
	 * @param first object to check
	 * @param second object to check
	 */
	public static void checkBothNotNull(Object first, Object second) {
		checkNoNulls(first, second);
	}

	/** Whether exactly one of the two holds. */
	public static boolean xor(boolean a, boolean b) {
		return a != b;
	}

	public static void checkNoNulls(Object first, Object second) {
		checkNoNulls( new Object[] { first, second }, true);
	}

	/**
	 * Checks three objects for nullness;
	 * if one of the objects is null, 
	 * then throws an exception.
	 * 
	 * @param first object to check
	 * @param second object to check
	 * @param third object to check
	 */
	public static void checkNoNulls(Object first, Object second, Object third) {
		checkNoNulls( new Object[] { first, second, third }, true);
	}

	/**
	 * Checks four objects for nullness;
	 * if one of the objects is null, 
	 * then throws an exception.
	 * 
	 * @param first object to check
	 * @param second object to check
	 * @param third object to check
	 * @param fourth object to check
	 */
	public static void checkNoNulls(Object first, Object second, Object third, Object fourth) {
		checkNoNulls( new Object[] { first, second, third, fourth }, true);
	}

	/**
	 * Checks an array of objects for nulls.
	 * A null array is accepted.
	 * 
	 * @param params parameters array to be checked
	 */
	public static void checkNoNulls(Object[] params) {
		// A null array is accepted here. Call the two-argument form with false to reject it.
		checkNoNulls(params, true);
	}

	/** Another name for checkNoNulls. */
	public static void checkNotNull(Object... params) {
		checkNoNulls(params, true);
	}

	/**
	 * Checks an array of objects for nulls.
	 * 
	 * @param params N object parameters
	 * @param allowEmptyArray if true then this method
	 * will not throw an exception if <code>params</code> 
	 * <code>== null</code>.
	 */
	public static void checkNoNulls(Object[] params, boolean allowEmptyArray) {
		// The flag only governs a null array. A zero-length array always passes.
		if (params == null) {
			if (!allowEmptyArray)
				throw new NullPointerException("Object array is null!");
		}
		else {
			for (int i=0; i < params.length; i++) {
				// Numbering starts at 1, so a null params[0] is reported as "Parameter number
				// [1]".
				if (params[i] == null)
					throw new NullPointerException(
						"Parameter number ["+(i+1)+"] is null. Verbotten!");
			}
		}
	}

	/**
	 * Checks if given object is instance of <code>clazz</code> or not.
	 * 
	 * @param clazz one of the instances of the object.
	 * @param valueObj object to be checked.
	 */
	public static void checkInstance(Class clazz, Object valueObj) {
		// The message is built on every call, so valueObj.toString() runs even when the check
		// passes. A null valueObj is never an instance and throws.
		String msg = "Object "+valueObj+" is not an instance of "+clazz;
		Object o = valueObj;
		Class c = clazz;
		assert(c != null);
		if (!c.isInstance(o))
			throw new IllegalArgumentException(msg);
	}

	/**
	 * Verifies that a value is not negative.
	 * 
	 * @param value value to check
	 * @param limit not checked
	 */
	public static void checkRange(int value, int limit) {
		// limit is ignored. Any value from 0 to Integer.MAX_VALUE passes, so checkRange(5, 3)
		// passes and checkRange(-1, 10) throws.
		checkInRange(value, 0, Integer.MAX_VALUE);
	}
	
	/**
	 * Check that a value is in a specified range.
	 * 
	 * @param value value to check
	 * @param min minimum allowable value
	 * @param max maximum allowable value
	 */
	public static void checkInRange(int value, int min, int max) {
		// Both bounds are inclusive, so checkInRange(3, 3, 3) passes.
		if (value < min || value > max) {
			throw new IllegalArgumentException(
				value + " must be in range ["+min+","+max+"]"
			);
		}
	}
	
	/**
	 * Verify if a boolean expression is true.
	 * 
	 * @param expr expression
	 * @param exMessage exception message
	 */
	public static void checkArgument(boolean expr, String exMessage) {
		if (!expr)
			throw new IllegalArgumentException(exMessage);
	}
	
	/**
	 * Verify if a boolean expression is true.
	 * 
	 * @param expr expression
	 * @param exMessage exception message
	 */
	public static void checkState(boolean expr, String exMessage) {
		if (!expr)
			throw new IllegalStateException(exMessage);
	}
	
	/**
	 * Ensures that given two objects are equal.
	 * <code>null</code> == <code>null</code> returns <code>true</code>.
	 * 
	 * @param o1 object to compare
	 * @param o2 object to compare
	 * @return <code>true</code> if the given objects 
	 * are equal or both of them are <code>null</code>.
	 */
	public static boolean equalOrNull(Object o1, Object o2) {
		if (o1 == null) {
			if (o2 == null)
				return true;
			return false;
		}
		// A non-null o1 with a null o2 relies on equals returning false for null.
		return o1.equals(o2);
	}

	/**
	 * Verifies that the contents of both arrays are equal.
	 * 
	 * @param a1 array to compare
	 * @param a2 other array to compare
	 * @return <code>true</code> if a1 and a2 have equal contents
	 */
	public static boolean arraysEqual(Object[] a1, Object[] a2) {
		// A null array makes Arrays.asList throw NullPointerException before any comparison.
		java.util.ArrayList t1 = new java.util.ArrayList( Arrays.asList(a1) );
		java.util.ArrayList t2 = new java.util.ArrayList( Arrays.asList(a2) );
		return t1.equals(t2);
	}

	/**
	 * Unwraps a boolean value.
	 * 
	 * If <code>negate</code> is false, then the <code>value</code>
	 * is returned.
	 * Otherwise <code>value</code> is negated.
	 * 
	 * @param value value to negate, if at all
	 * @param negate whether the value should be negated
	 * @return <code>value != negate</code>
	 */
	public static boolean negateIf(boolean value, boolean negate) {
		// Same as value != negate: (true, true) gives false and (false, true) gives true.
		if (negate) {
			if (value)
				return false;
			else
				return true;
		}
		else
			return value;
	}
}
