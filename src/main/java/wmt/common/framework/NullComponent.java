package wmt.common.framework;

import unnamed.Marker;

/**
 * Null object implementation of the marker.
 * 
 */
public final class NullComponent implements Marker {
}
