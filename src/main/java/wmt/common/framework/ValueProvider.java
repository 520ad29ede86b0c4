/*
 * Declares one method that supplies a ComponentValue.
 */
package wmt.common.framework;

public interface ValueProvider {

	public ComponentValue getValue();
}
