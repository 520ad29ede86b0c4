/*
 * Reads a resource's default marker by treating the validatable model as a SignalSource; any other
 * model type fails the cast.
 */
package unnamed;

import wmt.common.framework.ValidatableModel;

final class ConnectableValueExtractor extends ValueExtractor
{
    public final Object extract(ValidatableModel resource)
    {
        final ValidatableModel shelfEntry=
            resource;
        return ((SignalSource)resource).getDefaultMarker();
    }
}
