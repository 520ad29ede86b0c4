/*
 * Extends ViewBase without declaring members of its own.
 */
package wmt.common.framework;

public interface Marker2 extends ViewBase {
}
