/*
 * Combines StateListener2's start and stop hooks with ViewBase, adding no members of its own.
 */
package wmt.common.framework;

public interface ExtendedStateListener extends StateListener2, ViewBase {

}
