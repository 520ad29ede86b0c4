package unnamed;

/**
 * This interface retrieves formatted text identifying a component to 
 * the user.
 */ 
public interface TextFormatter {
  
	/**
	 * Query method
	 * @param arg1 the component type
	 * @param arg0 the component context
	 * @return the describing String
	 */
	public String format(wmt.common.framework.ComponentType arg1, wmt.common.framework.ComponentContext arg0);

	/**
	 * Query method
	 * @param arg0 the component type
	 * @return the describing String
	 */
	public String format(wmt.common.framework.ComponentType arg0);

}
