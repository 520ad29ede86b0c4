/*
 * Adds no members; an implementer is simply a ModelEventSource under this name.
 */
package wmt.common.components;

import wmt.common.framework.ModelEventSource;

public interface ModelListener extends ModelEventSource
{}
