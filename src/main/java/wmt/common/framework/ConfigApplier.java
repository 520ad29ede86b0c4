/*
 * Applies a configuration to a ConfigTarget for the given ControlId.
 */
package wmt.common.framework;

public interface ConfigApplier {
	
    void apply(ConfigTarget target, ControlId controlId);
    
}
