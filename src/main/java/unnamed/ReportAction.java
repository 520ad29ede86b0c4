/*
 * Action listener that, on each event, gives the panel a newly created RequestStatistics through
 * setData.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.RequestStatistics;

final class ReportAction implements ActionListener {
	private G821Panel panel;

	ReportAction(G821Panel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		RequestStatistics statistics = new RequestStatistics();
		this.panel.setData(statistics);
	}
}
