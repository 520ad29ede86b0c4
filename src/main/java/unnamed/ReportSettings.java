package unnamed;

/** The settings a report's header (ReportTabs, LabelledGraph) is shown with. */
public interface ReportSettings
{
}
