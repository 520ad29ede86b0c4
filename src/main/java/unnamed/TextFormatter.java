package unnamed;

/**
 * This interface retrieves formatted text identifying a component to 
 * the user.
 */ 
public interface TextFormatter {
  
	/**
	 * Query method
	 * @param type the component type
	 * @param context the component context
	 * @return the describing String
	 */
	public String format(wmt.common.framework.ComponentType type, wmt.common.framework.ComponentContext context);

	/**
	 * Query method
	 * @param type the component type
	 * @return the describing String
	 */
	public String format(wmt.common.framework.ComponentType type);

}
