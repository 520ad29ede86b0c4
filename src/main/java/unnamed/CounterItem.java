package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * One counter of ComponentItemPanel: its source's value (CounterSource's reportLoadFailure),
 * sampled on each tick of its timer while started. The panel's buttons call it under these names:
 * Reset activate (the samples are cleared), Start deactivate (sampling starts) and Stop stop.
 */
final class CounterItem implements ActionListener
{
	private final RefreshTimer timer;
	private final CounterSource source;
	/** The item's place in the panel it was first built for (kept with the cached item). */
	private final int index;
	private final List listeners = new ArrayList();

	CounterItem(RefreshTimer timer, CounterSource source, int index)
	{
		this.timer = timer;
		this.source = source;
		this.index = index;
		timer.addTickListener(this);
	}

	/** The Reset button: clears the samples taken so far. */
	final void activate()
	{
		timer.clear();
		changed();
	}

	/** The Start button: starts sampling. */
	final void deactivate()
	{
		timer.start();
		changed();
	}

	/** The Stop button: stops sampling; the samples taken are kept. */
	final void stop()
	{
		timer.stop();
		changed();
	}

	/** A tick: the source's value is sampled. */
	public final void actionPerformed(ActionEvent e)
	{
		timer.add(source.reportLoadFailure());
		changed();
	}

	/** The samples kept, oldest first. */
	final long[] getSamples()
	{
		return timer.getSamples();
	}

	/** The listener runs after each sample, reset, start and stop. */
	final void addListener(Runnable listener)
	{
		listeners.add(listener);
	}

	private void changed()
	{
		for (int i = 0; i < listeners.size(); i++)
			((Runnable)listeners.get(i)).run();
	}
}
