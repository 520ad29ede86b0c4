package unnamed;

/**
 * One choice of the link restore timer: a delay in seconds. Two choices are equal when their
 * delays are.
 */
final class TimerChoice {
	final int delay;

	TimerChoice(int delay) {
		this.delay = delay;
	}

	public final boolean equals(Object other) {
		return other instanceof TimerChoice && ((TimerChoice) other).delay == delay;
	}

	public final int hashCode() {
		return delay;
	}

	public final String toString() {
		return delay == 0 ? "Off" : delay + " seconds";
	}
}
