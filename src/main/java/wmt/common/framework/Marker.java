/*
 * Declares an interface with no members; implementing it adds no behaviour.
 */
package wmt.common.framework;

public interface Marker {
    
}
