/*
 * A ViewComponent under another name, adding no members.
 */
package wmt.common.components;

public interface SimpleComponent extends ViewComponent
{}
