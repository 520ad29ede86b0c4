package unnamed;

/**
 * <p>The state of diagnostic control: on or off.</p>
 *
 */
public final class DiagnosticState {
  private final String label;
  private final int value;
  /**
   * ON is -1 and OFF is 0; fromDuration reverses this mapping, so any new state needs a case there
   * too.
   */
  public static final DiagnosticState ON = new DiagnosticState("On", -1);
  public static final DiagnosticState OFF = new DiagnosticState("Off", 0);

  private DiagnosticState(final String name, final int value) {
    assert name != null;
    this.label = name;
    this.value = value;
  }

  public final String getName() {
    return this.label;
  }

  /**
   * Returns the numeric value: -1 for ON, 0 for OFF.
   */
  public final int getDuration() {
    return this.value;
  }

  /**
   * <p>Returns the string representation of this <b>DiagnosticState</b>.</p>
   * <p>The contents of the string conform to human-speak.</p>
   * <P>The string has the following format: <p>
   * <tt>DiagnosticControlState[label]</tt>
   * where label is the label of the state
   *
   * @return the string representation of this <b>DiagnosticState</b>
   */
  public final String toString() {
    // For example "DiagnosticControlState[On]".
    return new StringBuffer().append("DiagnosticControlState[").append(this.label).append(
        "]").toString();
  }

  /**
   * Only -1 and 0 are accepted; any other value, such as 5, throws BadInputException.
   */
  public static DiagnosticState fromDuration(final int value) {
    DiagnosticState result;
    switch (value) {
      case -1:
        result = DiagnosticState.ON;
        break;
      case 0:
        result = DiagnosticState.OFF;
        break;
      default:
        throw new BadInputException("Duration '" + value + "' not supported");
    }
    return result;
  }
}
