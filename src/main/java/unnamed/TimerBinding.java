package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * Publishes, in a separate target entry, how far a source number has moved since the last restart.
 */
public class TimerBinding {
	
	  /**
	   * The group that owns this binding.
	   */
	  ChannelGroup owner;

	  /**
	   * The entry being monitored.
	   */
	  FormattedNumber sourceEntry;

	  /**
	   * The target entry that is being updated.
	   */
	  FormattedNumber targetEntry;

	  /**
	   * The source value when the timer was last restarted.
	   */
	  long startTime;

	  /**
	   * Listener that updates the target entry when the source entry changes.
	   */
	  private ChangeListener2 changeListener;

	  /**
	   * Constructs a timer binding entry from the source entry.
	   * 
	   * @param owner
	   *          the owning group
	   * @param sourceEntry
	   *          the source entry to monitor
	   */
	  public TimerBinding(ChannelGroup owner, FormattedNumber sourceEntry) {
	    this.owner = owner;
	    this.changeListener = new TimerRestartListener(this);

	    this.sourceEntry = sourceEntry;
	    // The target copies the source's name and format so both display alike.
	    this.targetEntry = new LongManagedObject(this.sourceEntry.getName());
	    this.targetEntry.setFormat(this.sourceEntry.getFormat());
	    // Registered last, once the target exists for the listener to update.
	    this.sourceEntry.addManagedObjectChangeListener(this.changeListener);
	  }

	  /**
	   * Returns the target entry.
	   * 
	   * @return the target entry
	   */
	  public final FormattedNumber getTargetEntry() {
	    return this.targetEntry;
	  }

	  /**
	   * Restarts the timer and changes the target entry to 0.
	   */
	  public final void restartTimer() {
	    // The target then shows the distance from this value. For example, a source of 1500 at
	    // restart and 1620 later gives 120.
	    this.startTime = this.sourceEntry.getNumber();
	    this.targetEntry.setNumber(0);
	  }

	  /**
	   * Sets the target entry to the value elapsed since the restart, or lets
	   * the owner restart its timers when the source value went backwards.
	   */
	  final void updateElapsed() {
	    long elapsed = this.sourceEntry.getNumber() - this.startTime;
	    // A source that went backwards, such as after a counter reset, makes the owner restart its
	    // timers instead of showing a negative value.
	    if (elapsed < 0L) {
	      this.owner.updateAll();
	      return;
	    }
	    this.targetEntry.setNumber(elapsed);
	  }

	public TimerBinding() {
		
	}

public static EncodedValue fromBuffer(BufferReader buffer) {
    // Only the first value of the attribute is decoded. An unrecognised code yields
    // EncodedValue.DEFAULT instead of an exception.
    try {
      return (EncodedValue) EncodedValue.DESCRIPTOR.decode(
          buffer.readInts(Attributes2.ENCODED_VALUE)[0]);
    } catch (UnknownEncodingException uEx) {
      return EncodedValue.DEFAULT;
    }
  }
}
