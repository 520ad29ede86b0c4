/*
 * Shows named ReportViews as tabs, each inside a borderless scroll pane, under a header graph that
 * carries the localized report title and is fed from the given source. Showing an interval updates
 * the header and then each view in the order added, and an invalid interval is ignored entirely.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import wmt.common.framework.TimeSeriesSource;

public final class ReportTabs
{
	private final List reports;
	private final LabelledGraph header;
	private final JTabbedPane tabs;

	public ReportTabs(TimeSeriesSource reportsource) {
		this.reports = new ArrayList();

		this.tabs = new JTabbedPane();

		this.header = new LabelledGraph(Localizer.get("COMMON_REPORT") + ":");
		this.header.setSource(reportsource);
	}

	public final LabelledGraph getHeader() {
		return this.header;
	}

	/** The header above the tabs (the callers' other names: toolbar, tab bar). */
	public final LabelledGraph getToolbar() {
		return this.header;
	}

	public final LabelledGraph getTabBar() {
		return this.header;
	}

	public final void showReport(Interval interval) {
		if (!interval.isValid()) {
			return;
		}
		this.header.showReport(interval);

		for (Iterator iterator = this.reports.iterator(); iterator.hasNext();) {
			// A view that throws is skipped, so the remaining views still receive the interval.
			try {
				ReportView reportview = (ReportView) iterator.next();
				reportview.showReport(interval);
			} catch (Exception e) {
			}
		}
	}

	public final void addReport(String name, ReportView report) {
		this.reports.add(report);
		// The two-pixel empty border pads the view inside its scroll pane, whose own border is
		// removed.
		report.getComponent().setBorder(
				BorderFactory.createEmptyBorder(2, 2, 2, 2));
		JScrollPane scrollPane = new JScrollPane(report.getComponent());
		scrollPane
				.setBorder(null);
		this.tabs.add(name, scrollPane);
	}

	public final JComponent getComponent() {
		return this.tabs;
	}

	public final void setSettings(ReportSettings reportsettings) {
		this.header.setSettings(reportsettings);
	}
}
