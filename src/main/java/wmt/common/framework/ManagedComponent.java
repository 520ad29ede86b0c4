/*
 * Joins ValueComponent, ConfigurableComponent and Changeable into one type with no members of its
 * own.
 */
package wmt.common.framework;

import unnamed.ValueComponent;

public interface ManagedComponent extends ValueComponent, ConfigurableComponent, Changeable {

}
