/*
 * Empty class with no members that only marks its instances as a Marker.
 */
package unnamed;

public final class Placeholder implements Marker
{
}
