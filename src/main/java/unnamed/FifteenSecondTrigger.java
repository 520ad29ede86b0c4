/*
 * Chart style that marks every fifteenth whole second as a boundary, spans 15,000 ms, and has no
 * label or neighbouring style.
 */
package unnamed;

import java.awt.Color;
import java.util.Calendar;

public final class FifteenSecondTrigger implements ChartStyle {
	@Override
	public final boolean isBoundary(Calendar value) {
		long seconds;
		// Millis are truncated to whole seconds: 30,500 ms gives 30, a boundary, while 14,999
		// gives 14, and time zero is excluded.
		if (((seconds = value.getTimeInMillis() / 1000) != 0) && ((seconds
				% 15) == 0)) {
			return true;
		}
		return false;
	}

	@Override
	public final long getDuration() {
		return 15 * 1000;
	}

	@Override
	public final ChartStyle getPrevious() {
		return null;
	}

	@Override
	public final ChartStyle getNext() {
		return null;
	}

	@Override
	public final String getLabel(Calendar gc) {
		return "";
	}

	@Override
	public final Color getColor() {
		return new Color(10526880);
	}

	public FifteenSecondTrigger() {
		super();
	}
}
