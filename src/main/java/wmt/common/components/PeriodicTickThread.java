package wmt.common.components;

final class PeriodicTickThread
		extends Thread
{
	PeriodicTickThread(ModemStateMonitor parent, String title)
	{
		super(title);
		owner = parent;
	}

	/**
	 * Each tick calls update(6). At clock time 1130 ms it sleeps 120 ms. An interrupt ends the
	 * loop, at the check or during sleep.
	 */
	public final void run()
	{
		try
		{
			// ticks aligned to 250 ms boundaries of the system clock
			for (; !isInterrupted(); owner.ticker.update(6))
				Thread.sleep(250L - System.currentTimeMillis() % 250L);

		}
		catch (InterruptedException e) { }
	}

	private ModemStateMonitor owner;
}
