/*
 * Groups a ReportExporter source, a label and a ReportType handler, each set once by the
 * constructor.
 */
package unnamed;

public final class Binding
{
  ReportExporter source;
  String label;
  ReportType handler;

  public Binding(ReportExporter source,
                 String label,
                 ReportType handler)
  {
    this.source = source;
    this.label = label;
    this.handler = handler;
  }
}
