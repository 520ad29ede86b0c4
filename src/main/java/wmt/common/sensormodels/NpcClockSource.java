/*
 * Closed set of three clock sources, each with a display label and an integer code. The private
 * constructor leaves these constants as the only instances, so identity comparison works.
 * fromValue maps codes 0, 1 and 2 back to NONE, NCC and NPC, and rejects any other code with
 * IllegalArgumentException.
 */
package wmt.common.sensormodels;

public final class NpcClockSource {
  public static final NpcClockSource NONE = new NpcClockSource("None", 0);
  public static final NpcClockSource NCC = new NpcClockSource("Node Controller Card (NCC)", 1);
  public static final NpcClockSource NPC = new NpcClockSource("Node Protection Card (NPC) plug-in", 2);
  private final String label;
  private final int value;
  
  private NpcClockSource(String label, int value) {
    assert (label != null);
    this.label = label;
    this.value = value;
  }
  
  public final String toString() {
    return label;
  }
  
  public final int getValue() {
    return value;
  }
  
  public static NpcClockSource fromValue(int value) {
    switch(value) {
      case 0:
        return NONE;
      case 1:
        return NCC;
      case 2:
        return NPC;
      default:
        throw new IllegalArgumentException("'NpcTdmClockSource '" + value + "' not supported");
    }
  }
}
