/*
 * Joins ViewComponent and Controller into one type without adding members.
 */
package wmt.common.components;

import wmt.common.framework.Controller;

public interface ConfigurableComponent extends ViewComponent, Controller
{
}
