/*
 * Groups Callback subtypes under one more type name, adding no members.
 */
package unnamed;

public interface ExtendedFeature extends Callback
{
}
