package unnamed;

/**
 * Keeps the rows of a radio's path table that are in use (enabled).
 */
final class PortRowMapper implements ItemFilter
{
    PortRowMapper(OpticalPathModels models)
    {
    }

    public boolean applies(Instance row)
    {
        return Boolean.TRUE.equals(row.getValueAt(Attributes2.ENABLED_COLUMN));
    }
}
