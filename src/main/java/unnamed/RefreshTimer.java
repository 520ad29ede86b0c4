package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * The sampling clock of one counter item (ComponentItemPanel): ticks every interval milliseconds
 * while started, and keeps the last capacity samples taken, oldest first.
 */
final class RefreshTimer
{
	private final Timer timer;
	private final int capacity;
	private final List samples = new ArrayList();

	RefreshTimer(int interval, int capacity)
	{
		this.timer = new Timer(interval, null);
		this.capacity = capacity;
	}

	/** The listener is told of each tick. */
	final void addTickListener(ActionListener listener)
	{
		timer.addActionListener(listener);
	}

	final void start()
	{
		timer.start();
	}

	final void stop()
	{
		timer.stop();
	}

	/** Keeps the sample; once capacity samples are kept, the oldest goes. */
	final void add(long sample)
	{
		samples.add(Long.valueOf(sample));
		while (samples.size() > capacity)
			samples.remove(0);
	}

	final void clear()
	{
		samples.clear();
	}

	/** The samples kept, oldest first. */
	final long[] getSamples()
	{
		long result[] = new long[samples.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = ((Long)samples.get(i)).longValue();
		return result;
	}
}
