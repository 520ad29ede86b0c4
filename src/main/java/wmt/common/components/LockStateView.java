/*
 * Marker view type that adds no members of its own to ViewBase.
 */
package wmt.common.components;

import wmt.common.framework.ViewBase;

public interface LockStateView extends ViewBase {}
