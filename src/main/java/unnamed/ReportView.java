/*
 * Interface for a report that supplies a Swing component and shows a given time interval.
 */
package unnamed;

import javax.swing.JComponent;

public interface ReportView
{

	public JComponent getComponent();
	public void showReport(Interval timeRange);
}
