/*
 * Joins MutableModel, ComponentModel and Keyed into one type and adds no methods.
 */
package wmt.common.framework;

import unnamed.MutableModel;

public interface MutableModelComponent extends MutableModel, ComponentModel, Keyed {
	
}
