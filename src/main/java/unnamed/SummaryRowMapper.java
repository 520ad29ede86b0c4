package unnamed;

/**
 * Keeps the rows of a radio's paths that are selected for the summary.
 */
final class SummaryRowMapper implements ItemFilter
{
    SummaryRowMapper(OpticalPathModels models)
    {
    }

    public boolean applies(Instance row)
    {
        return Boolean.TRUE.equals(row.getValueAt(Attributes2.SELECTED_COLUMN));
    }
}
