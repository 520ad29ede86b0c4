/*
 * ModelElement that is also Comparable and adds no methods of its own.
 */
package wmt.common.framework;

public interface SortableItem extends Comparable, ModelElement {
	
}
