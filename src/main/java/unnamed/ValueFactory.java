package unnamed;

/**
 * An UnknownValueFactory implementation that is used to get instances of the
 * AlarmPriority class.
 */
final class ValueFactory extends UnknownValueFactory {
	
	  /**
	   * Creates a new AlarmPriority for the given name-value pair.
	   * 
	   * @param name the name of the new object
	   * @param value the value of the object
	   * @return the new AlarmPriority object
	   */
	  public final EncodedEnum create(String name, int value) {
	    // Used for name-value pairs without a predefined constant; each call builds a new
	    // AlarmPriority.
	    return new AlarmPriority(name, value);
	  }
}
