/*
 * Polls the monitor until interrupted, waiting 5 s per recorded failure between rounds.
 */
package wmt.common.app;

final class PollLoop implements Runnable {
    private ConnectionMonitor monitor;

    private PollLoop(ConnectionMonitor monitor, byte unused) {
        this.monitor = monitor;
    }

    public final void run() {
    	try {
    		while ( ! Thread.interrupted()) {
                // failures goes up after each poll here, and at 10 or more no poll runs; each
                // round then sleeps failures times 5 s, so a count of 3 gives 15 s.
                if (monitor.failures < 10) {
                    ConnectionMonitor.pollOnce(monitor);
                    ++monitor.failures;
                }
    
                for (int i = 0; i < monitor.failures; ++i) {
                    Thread.sleep(5000);
                }
            }
    	} catch (InterruptedException e) {
        } catch (Exception e) {
            e.printStackTrace();
            monitor.reportFailure();
        }
    }

    PollLoop(ConnectionMonitor monitor) {
        this(monitor, (byte) 0);
    }
}
