/*
 * Represents a selection over seven port slots as a fixed array, where a non-null NodeKey marks a
 * selected slot. A set can come from the predefined static tables, from fromBitmask (bit i maps to
 * slot i), or from a private constructor that takes explicit NodeKeys carrying per-port values.
 * Equality, hashing, toString and toBitmask look only at which slots are filled, so a set built
 * from NodeKeys equals a boolean-built set with the same slots, whatever the keys hold. The
 * per-port getters read the stored NodeKey and return null for an empty slot.
 */
package unnamed;

import wmt.common.components.ValueKind;

public final class EthernetVlanPortSet {

   /**
    * One set holding slots 0, 1, 2, 3, 5 and 6, which is every slot except 4; toBitmask gives
    * 1+2+4+8+32+64 = 111.
    */
   public static final EthernetVlanPortSet[] allPorts = { new EthernetVlanPortSet(
                                                             new boolean[] {
                                                                true,
                                                                true,
                                                                true,
                                                                true,
                                                                false,
                                                                true,
                                                                true }) };

   /**
    * Two sets, {0, 5} and {1, 2, 3, 6}, which do not overlap and together cover the same slots as
    * allPorts; their masks are 33 and 78.
    */
   public static final EthernetVlanPortSet[] pairSets = {
                                                              new EthernetVlanPortSet(
                                                                 new boolean[] {
                                                                    true,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    true,
                                                                    false }),
                                                              new EthernetVlanPortSet(
                                                                 new boolean[] {
                                                                    false,
                                                                    true,
                                                                    true,
                                                                    true,
                                                                    false,
                                                                    false,
                                                                    true }) };

   /**
    * Four sets: {0, 5}, then slot 1, 2 or 3 each paired with slot 6, so the last three all share
    * slot 6; the masks are 33, 66, 68 and 72.
    */
   public static final EthernetVlanPortSet[] quadSets = {
                                                              new EthernetVlanPortSet(
                                                                 new boolean[] {
                                                                    true,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    true,
                                                                    false }),
                                                              new EthernetVlanPortSet(
                                                                 new boolean[] {
                                                                    false,
                                                                    true,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    true }),
                                                              new EthernetVlanPortSet(
                                                                 new boolean[] {
                                                                    false,
                                                                    false,
                                                                    true,
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    true }),
                                                              new EthernetVlanPortSet(
                                                                 new boolean[] {
                                                                    false,
                                                                    false,
                                                                    false,
                                                                    true,
                                                                    false,
                                                                    false,
                                                                    true }) };

   /**
    * Two disjoint sets, {0, 2} and {1, 3}, with masks 5 and 10; slots 4, 5 and 6 are empty in
    * both.
    */
   public static final EthernetVlanPortSet[] twoPortSets = {
                                                                 new EthernetVlanPortSet(
                                                                    new boolean[] {
                                                                       true,
                                                                       false,
                                                                       true,
                                                                       false,
                                                                       false,
                                                                       false,
                                                                       false }),
                                                                 new EthernetVlanPortSet(
                                                                    new boolean[] {
                                                                       false,
                                                                       true,
                                                                       false,
                                                                       true,
                                                                       false,
                                                                       false,
                                                                       false }) };

   /**
    * Built from explicit NodeKeys, so hasExplicitPorts is true and the getters return what those
    * keys report; the filled slots are 0, 1, 3 and 5, which gives mask 1+2+8+32 = 43.
    */
   public static final EthernetVlanPortSet[] trunkSets = { new EthernetVlanPortSet(
                                                              new NodeKey[] {
                                                                 new NodeKey(
                                                                    0,
                                                                    Integer.valueOf(1),
                                                                    ValueKind.SINGLE_VALUE),
                                                                 new NodeKey(
                                                                    1,
                                                                    ValueKind.VLAN_RANGE,
                                                                    "1-4095"),
                                                                 new NodeKey(
                                                                    3,
                                                                    Integer.valueOf(4),
                                                                    ValueKind.SINGLE_VALUE),
                                                                 new NodeKey(
                                                                    5,
                                                                    null,
                                                                    "1-4095") }) };

   /**
    * Same keys as trunkSets for slots 0, 1 and 3, but slot 5 is built with the string "1" instead
    * of "1-4095", and slot 6 is added with "4"; the mask is 43 + 64 = 107.
    */
   public static final EthernetVlanPortSet[] trunkVlanSets = { new EthernetVlanPortSet(
                                                                 new NodeKey[] {
                                                                    new NodeKey(
                                                                       0,
                                                                       Integer.valueOf(1),
                                                                       ValueKind.SINGLE_VALUE),
                                                                    new NodeKey(
                                                                       1,
                                                                       ValueKind.VLAN_RANGE,
                                                                       "1-4095"),
                                                                    new NodeKey(
                                                                       3,
                                                                       Integer.valueOf(4),
                                                                       ValueKind.SINGLE_VALUE),
                                                                    new NodeKey(
                                                                       5,
                                                                       null,
                                                                       "1"),
                                                                    new NodeKey(
                                                                       6,
                                                                       null,
                                                                       "4") }) };

   /**
    * Two disjoint sets, {2, 3, 4} and {0, 1, 5}, with masks 28 and 35; unlike the tables above,
    * the first one selects slot 4, and neither set holds slot 6.
    */
   public static final EthernetVlanPortSet[] mixedSets = {
                                                               new EthernetVlanPortSet(
                                                                  new boolean[] {
                                                                     false,
                                                                     false,
                                                                     true,
                                                                     true,
                                                                     true,
                                                                     false,
                                                                     false }),
                                                               new EthernetVlanPortSet(
                                                                  new boolean[] {
                                                                     true,
                                                                     true,
                                                                     false,
                                                                     false,
                                                                     false,
                                                                     true,
                                                                     false }) };

   /**
    * Three sets, {2, 3, 4}, {0, 5} and {1, 5}, with masks 28, 33 and 34; the last two share slot
    * 5.
    */
   public static final EthernetVlanPortSet[] tripleSets = {
                                                                new EthernetVlanPortSet(
                                                                   new boolean[] {
                                                                      false,
                                                                      false,
                                                                      true,
                                                                      true,
                                                                      true,
                                                                      false,
                                                                      false }),
                                                                new EthernetVlanPortSet(
                                                                   new boolean[] {
                                                                      true,
                                                                      false,
                                                                      false,
                                                                      false,
                                                                      false,
                                                                      true,
                                                                      false }),
                                                                new EthernetVlanPortSet(
                                                                   new boolean[] {
                                                                      false,
                                                                      true,
                                                                      false,
                                                                      false,
                                                                      false,
                                                                      true,
                                                                      false }) };

   /**
    * Slot i holds a NodeKey when port i is selected and null otherwise; the length is fixed at
    * seven, which the asserts in equals and hashCode rely on.
    */
   private final NodeKey[] ports = new NodeKey[7];

   /**
    * True only for sets built from explicit NodeKeys; in a boolean-built set, each filled slot
    * holds a NodeKey made from its index alone.
    */
   private boolean hasPortObjects;

   /**
    * An empty array gives a set with no slots filled that is still flagged as explicit; a null
    * element throws NullPointerException when its id is read.
    */
   private EthernetVlanPortSet(NodeKey[] q16Objects) {
      for (int i = 0; i < q16Objects.length; ++i) {
         int id = q16Objects[i].getId();
         // Ids below 0, above 6, or equal to 4 are rejected, so a set built here never fills slot
         // 4; the boolean constructor has no such exclusion.
         if (id < 0 || id > 6 || id == 4)
            throw new IllegalArgumentException(
                  (new StringBuffer()).append(
                     "There is no ").append(id).append(
                                               "port EthernetVlanPortSet object!")
                     .toString());
         // A later key with the same id replaces an earlier one, so for duplicate ids the last key
         // wins.
         ports[id] = q16Objects[i];
      }
      hasPortObjects = true;
   }

   /**
    * Takes one flag per slot, where index i means port i; the array must be non-null and hold
    * exactly seven entries.
    */
   private EthernetVlanPortSet(boolean[] selectedPorts) {
      if (selectedPorts == null)
         throw new NullPointerException();
      if (selectedPorts.length != 7)
         throw new IllegalArgumentException(
               "There has to be seven ports in a EthernetVlanPortSet object!");
      // Unselected slots keep the null from the field initializer; each selected slot gets a
      // NodeKey built from its index, so the per-port getters return whatever that NodeKey
      // reports.
      for (int i = 0; i < ports.length; ++i) {
         if (selectedPorts[i])
            ports[i] = new NodeKey(i);
      }
      hasPortObjects = false;
   }

   /**
    * Reports whether a slot is filled; an index outside 0 to 6 surfaces as an
    * IllegalArgumentException whose message is the index, rather than as an array index error.
    */
   public final boolean isPortSet(int port) {
      try {
         return ports[port] != null;
      } catch (IndexOutOfBoundsException e) {
         throw new IllegalArgumentException(Integer.toString(port));
      }
   }

   /**
    * Packs the filled slots into bits, with slot i at value 2^i, so the result is 0 to 127; for
    * example, slots 0 and 5 give 1 + 32 = 33.
    */
   public final int toBitmask() {
      int r = 0;
      if (ports[0] != null)
         r |= 1;
      if (ports[1] != null)
         r |= 2;
      if (ports[2] != null)
         r |= 4;
      if (ports[3] != null)
         r |= 8;
      if (ports[4] != null)
         r |= 0x10;
      if (ports[5] != null)
         r |= 0x20;
      if (ports[6] != null)
         r |= 0x40;
      return r;
   }

   /**
    * Reverses toBitmask for values 0 to 127: fromBitmask(33).toBitmask() returns 33, and that set
    * equals any set with slots 0 and 5 filled, such as pairSets[0].
    */
   public static EthernetVlanPortSet fromBitmask(int bitmask) {
      // Negative values and any value that needs an eighth bit, such as 128, are rejected.
      if (bitmask < 0 || bitmask > 127) {
         throw new IllegalArgumentException();
      } else {
         boolean b[] = new boolean[7];
         // Each test isolates one bit and compares it with that same bit value, so a flag is true
         // exactly when its bit is set; bit 0x10 fills slot 4.
         b[0] = (bitmask & 1) == 1;
         b[1] = (bitmask & 2) == 2;
         b[2] = (bitmask & 4) == 4;
         b[3] = (bitmask & 8) == 8;
         b[4] = (bitmask & 0x10) == 16;
         b[5] = (bitmask & 0x20) == 32;
         b[6] = (bitmask & 0x40) == 64;
         return new EthernetVlanPortSet(b);
      }
   }

   /**
    * Writes one character per slot, y for filled and n for empty, so allPorts prints as
    * EthernetVlanPortSet[yyyynyy].
    */
   public final String toString() {
      StringBuffer result = new StringBuffer();
      result.append("EthernetVlanPortSet[");
      for (int i = 0; i < ports.length; ++i)
         result.append(ports[i] == null ? "n" : "y");

      result.append("]");
      return result.toString();
   }

   /**
    * Compares only which slots are filled, not the NodeKeys in them or hasExplicitPorts, so
    * trunkSets[0] equals fromBitmask(43).
    */
   public final boolean equals(Object obj) {
      assert (ports.length == 7);
      if (this == obj)
         return true;
      if (!(obj instanceof EthernetVlanPortSet))
         return false;
      EthernetVlanPortSet other = (EthernetVlanPortSet) obj;
      if (ports.length != other.ports.length)
         return false;
      // A mismatch in either direction, a slot filled here and empty there or the reverse, makes
      // the sets unequal.
      for (int i = 0; i < ports.length; ++i)
         if (ports[i] == null && other.ports[i] != null
             || ports[i] != null && other.ports[i] == null)
            return false;

      return true;
   }

   /**
    * Treats the seven presence flags as base-29 digits with slot 0 most significant, so it matches
    * equals by using presence only; pairSets[0] ({0, 5}) hashes to 29^6 + 29 = 594823350, and the
    * largest value, with every slot filled, is 616067011, which fits in an int.
    */
   public final int hashCode() {
      assert (ports.length == 7);
      int result = 0;
      result = result * 29 + (ports[0] != null ? 1 : 0);
      result = result * 29 + (ports[1] != null ? 1 : 0);
      result = result * 29 + (ports[2] != null ? 1 : 0);
      result = result * 29 + (ports[3] != null ? 1 : 0);
      result = result * 29 + (ports[4] != null ? 1 : 0);
      result = result * 29 + (ports[5] != null ? 1 : 0);
      result = result * 29 + (ports[6] != null ? 1 : 0);
      return result;
   }

   /**
    * Returns getSlot of the slot's NodeKey, or null for an empty slot; an index outside 0 to 6
    * throws ArrayIndexOutOfBoundsException here, unlike isPortSet.
    */
   public final Integer getPortVlan(int i) {
      return ports[i] != null ? ports[i].getSlot() : null;
   }

   /**
    * Returns the ValueKind reported by the slot's NodeKey through getOwner, or null when the slot
    * is empty.
    */
   public final ValueKind getPortType(int i) {
      return ports[i] != null ? ports[i].getOwner() : null;
   }

   /**
    * Returns the label of the slot's NodeKey, or null for an empty slot.
    */
   public final String getPortLabel(int i) {
      return ports[i] != null ? ports[i].getLabel() : null;
   }

   /**
    * Always seven, the fixed slot count, whichever constructor built the set.
    */
   public final int getPortCount() {
      return ports.length;
   }

   /**
    * Lets callers tell a set built from explicit NodeKeys, whose per-port values were supplied,
    * from a boolean-built one.
    */
   public final boolean hasExplicitPorts() {
      return hasPortObjects;
   }
}
