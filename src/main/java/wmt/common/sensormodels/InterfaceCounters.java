/*
 * Defines nine shared interface traffic counters, counting inbound and outbound packets and
 * octets, and lays them out in one CounterList that starts at offset 0. Each instance adds the
 * same static definitions in the same order, so the first counter always gets index 0 and each
 * later one gets the previous index plus the previous counter's width.
 */
package wmt.common.sensormodels;

public final class InterfaceCounters implements CounterSource {
  private final CounterList counters = new CounterList(0);
  /**
   * Public and shared by all instances; assigned only in the static block below.
   */
  public static final CounterDefinition IN_UNICAST_PKTS;
  public static final CounterDefinition IN_BROADCAST_PKTS;
  public static final CounterDefinition IN_MULTICAST_PKTS;
  public static final CounterDefinition HC_IN_OCTETS;
  public static final CounterDefinition IN_DISCARD_PKTS;
  public static final CounterDefinition OUT_UNICAST_PKTS;
  public static final CounterDefinition OUT_BROADCAST_PKTS;
  public static final CounterDefinition OUT_MULTICAST_PKTS;
  public static final CounterDefinition HC_OUT_OCTETS;

  public InterfaceCounters() {
    // The order of these adds fixes each counter's offset, and moving one shifts every later
    // index. setIndex is called on the static definitions themselves, so every InterfaceCounters
    // instance writes into the same shared objects.
    counters.add(IN_UNICAST_PKTS);
    counters.add(IN_BROADCAST_PKTS);
    counters.add(IN_MULTICAST_PKTS);
    counters.add(HC_IN_OCTETS);
    counters.add(IN_DISCARD_PKTS);
    counters.add(OUT_UNICAST_PKTS);
    counters.add(OUT_BROADCAST_PKTS);
    counters.add(OUT_MULTICAST_PKTS);
    counters.add(HC_OUT_OCTETS);
  }
  
  public final CounterDefinition[] getCounters() {
    // Returns a new array of the nine definitions in the order they were added.
    return counters.getCounters();
  }
  
  public final int getCount() {
    assert (false);
    return 0;
  }
  
  static {
    // Static initialization runs before any constructor, so these fields are already set when the
    // constructor adds them. Each definition has a distinct first value from 1 to 9, a second
    // value of 8, the interface category, a display name and a description. The first trailing
    // flag is true only for the two unicast counters, and the second only for In Discard Pkts.
    IN_UNICAST_PKTS = new CounterDefinition(1, 8, CounterDefinition.categoryInterface, "In Unicast Pkts", "The number of packets, delivered by this sub-layer to\n \ta higher (sub-)layer, which were not addressed to a\n \tmulticast or broadcast address at this sub-layer.", true, false);
    IN_BROADCAST_PKTS = new CounterDefinition(2, 8, CounterDefinition.categoryInterface, "In Broadcast Pkts", "The number of packets, delivered by this sub-layer to\n \ta higher (sub-)layer, which were addressed to a\n \tbroadcast address at this sub-layer.", false, false);
    IN_MULTICAST_PKTS = new CounterDefinition(3, 8, CounterDefinition.categoryInterface, "In Multicast Pkts", "The number of packets, delivered by this sub-layer to\n \ta higher (sub-)layer, which were addressed to a\n \tmulticast address at this sub-layer.  For a MAC layer\n \tprotocol, this includes both Group and Functional\n \taddresses.", false, false);
    HC_IN_OCTETS = new CounterDefinition(4, 8, CounterDefinition.categoryInterface, "HC In Octets", "The total number of octets received on the interface,\n \tincluding framing characters.", false, false);
    IN_DISCARD_PKTS = new CounterDefinition(5, 8, CounterDefinition.categoryInterface, "In Discard Pkts", "The number of inbound packets which were chosen to be\n \tdiscarded even though no errors had been detected to\n \tprevent their being deliverable to a higher-layer\n \tprotocol.", false, true);
    OUT_UNICAST_PKTS = new CounterDefinition(6, 8, CounterDefinition.categoryInterface, "Out Unicast Pkts", "The total number of packets that higher-level\n \tprotocols requested be transmitted, and which were not\n \taddressed to a multicast or broadcast address at this\n \tsub-layer, including those that were discarded or not\n \tsent.", true, false);
    OUT_BROADCAST_PKTS = new CounterDefinition(7, 8, CounterDefinition.categoryInterface, "Out Broadcast Pkts", "The total number of packets that higher-level\n \tprotocols requested be transmitted, and which were\n \taddressed to a broadcast address at this sub-layer,\n \tincluding those that were discarded or not sent.", false, false);
    OUT_MULTICAST_PKTS = new CounterDefinition(8, 8, CounterDefinition.categoryInterface, "Out Multicast Pkts", "The total number of packets that higher-level\n \tprotocols requested be transmitted, and which were\n \taddressed to a multicast address at this sub-layer,\n \tincluding those that were discarded or not sent.  For\n \ta MAC layer protocol, this includes both Group and\n \tFunctional addresses.", false, false);
    HC_OUT_OCTETS = new CounterDefinition(9, 8, CounterDefinition.categoryInterface, "HC Out Octets", "The total number of octets transmitted out of the\n \tinterface, including framing characters.", false, false);
  }
}
