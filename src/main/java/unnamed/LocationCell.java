package unnamed;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.Location;

/**
 * Reads a circuit end's context column as the context of that location (a slot number, 0 for
 * none, or a context path).
 */
final class LocationCell implements ObjectMapper
{
    private final Location location;

    LocationCell(Location location)
    {
        this.location = location;
    }

    public Object create(Object value)
    {
        return new ContextDefault(ComponentContext.NONE).create(value);
    }
}
