package wmt.common.framework;

/**
 * Instances can locate configurable subcomponents which match a given name and ComponentType.
 */
public interface SubComponentLocator {
	/**
	 * Both the id and the component type must match.
	 */
	ConfigurableComponent getMatchingSubComponent(String id, ComponentType componentType);
}
