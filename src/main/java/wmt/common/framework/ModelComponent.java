/*
 * Interface that joins ViewBase, ModelAware and ViewPart and adds no methods.
 */
package wmt.common.framework;

public interface ModelComponent extends ViewBase, ModelAware, ViewPart {
	
}
