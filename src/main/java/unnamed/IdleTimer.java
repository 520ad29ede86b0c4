/*
 * Derives an elapsed-time attribute from a numeric source. The timer copies the source's name and
 * unit. reset records the source's current value as the start and zeroes the timer, and access$700
 * publishes the source value minus that start.
 */
package unnamed;

final class IdleTimer {
    final NumericAttribute source;
    final NumericAttribute timer;
    private final Listener listener;
    long startTime;
    IdleMonitor owner;

    public IdleTimer(IdleMonitor o, NumericAttribute v) {
        owner = o;
        listener = new IdleTimerListener(this);

        source = v;
        timer = new BasicNumericAttribute(source.getName());
        timer.setUnit(source.getUnit());
        source.addListener(listener);
    }

    public final NumericAttribute getTimer() {
        return timer;
    }

    public final void reset() {
        // startTime is 0 until reset runs, so any publish before then reports the raw source
        // value.
        startTime = source.getValue();
        timer.setValue(0L);
    }

    // Publishes the time passed since reset(); a negative span is handed back to the owner.
    static void access$700(IdleTimer idleTimer) {
        long elapsed = idleTimer.source.getValue() - idleTimer.startTime;
        // For example, after a reset at 500, a source value of 200 gives -300, and the timer keeps
        // its previous value.
        if (elapsed < 0L) {
            IdleMonitor.access$700(idleTimer.owner);
            return;
        }
        idleTimer.timer.setValue(elapsed);
    }
}
