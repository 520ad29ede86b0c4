/*
 * Combines the managed, configurable and framework-element roles into one type and adds no members
 * of its own.
 */
package wmt.common.framework;

public abstract interface CompositeComponent
  extends ManagedComponent, ConfigurableComponent, FrameworkElement
{
}
