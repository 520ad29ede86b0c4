/*
 * The three lookups all go through the PortConnectionMap given at construction. resolveConnection
 * finds the mapping whose channel range holds a channel and translates the channel, recording an
 * error and falling back when no range matches. findConnectable picks a connectable by port name.
 * resolvePort maps a connectable and virtual port back to a raw element and port, summing offsets
 * for cascaded C-type ports. create, allocate and resolve are aliases, and hexToBytes stands
 * alone.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentKey;
import wmt.common.framework.PortDirection;
import wmt.common.framework.Severity;
import wmt.common.framework.VcSet;

/**
 * Uses a port connection map to translate virtual resources to system-level
 * connections.
 */

public class PortResolver {

  /**
   * Null when built with the no-argument constructor, so lookups need the one-argument form.
   */
  private PortConnectionMap index;

  public PortResolver(PortConnectionMap index) {
    this.index = index;
  }

  public final Pair resolveConnection(ComponentContext rsrc, PortDirection direction, PortType port, int channel, VcSet errors) {
    SortedSet connections = this.index.get(rsrc, direction, port);
    PortMapping last = null;
    // Mappings are visited in sorted order, and the first range that contains the channel wins.
    for (Object connection : connections) {
      PortMapping conn = (PortMapping) connection;
      IntRange range = conn.getRange();
      if (range.contains(channel)) {
        return Pair.create(conn.getConnectable(), Boxing.boxInt(conn.translatPort(channel)));
      }
      last = conn;
    }
    // No range matched. The error goes into errors, yet a pair is still returned.
    String contextName = rsrc.getName();
    String message = Localizer.getMessage("CIRC_OUT_OF_BOUNDS", contextName, "", String.valueOf(channel));
    ComponentKey error = new ComponentKey(Severity.DEFAULT, message);
    errors.add(error);
    // With no mappings at all, a default connectable is used and the channel is returned
    // unchanged.
    if (last == null)
      return Pair.create(CircuitConnectable.of(rsrc, direction), Boxing.boxInt(channel));
    // Otherwise the last mapping is used, counting from its range minimum. Example: minimum 9 and
    // channel 20 give 20 - 9 + 1 = 12.
    return Pair.create(last.getConnectable(), Boxing.boxInt(channel - last.getRange().getMin() + 1));
  }

  public final CircuitConnectable findConnectable(ComponentContext rsrc, PortDirection direction,
                                                  PortType port) {
    CircuitConnectable result = null;
    Set connectable;
    connectable = this.index.getByTranslated(rsrc, direction, port);
    for (Object conn : connectable) {
      Object connection = conn;
      // Takes the first connectable whose name equals port. If none matches, a new one is made
      // below.
      if (!port.equals(((CircuitConnectable) connection).getName()))
        continue;
      result = (CircuitConnectable) connection;
      break;
    }
    if (result != null)
      return result;
    return CircuitConnectable.of(rsrc, direction, port);
  }

  /**
   * Returns the raw element and raw port given a virtual address.
   */
  public final Pair resolvePort(CircuitConnectable obj, int virtualPort,
                                Map connectableOffsets, boolean cascaded) {
    // Pair of the raw element in _x and its sorted mappings in _y.
    Pair entry = (this.index.getByTranslated(obj));
    if ((obj.getName().isCType()) && cascaded) {
      CircuitConnectable next;
      int offsetSum = 0;
      int address = 0;
      // add up the offsets of all connectables before this one
      for (next = obj.withName(PortType.fromIndex(0)); !next.equals(obj); next = obj.withName(PortType.fromIndex(address))) {
        Integer offset = (Integer) connectableOffsets.get(next);
        offsetSum += (offset != null ? offset.intValue() : 0);
        address++;
      }
      // The cascaded result uses the connectable's context id, not entry._x.
      return Pair.create(obj.getContextId(), Boxing.boxInt(offsetSum + virtualPort));
    }
    for (Object item : (SortedSet) entry._y) {
      PortMapping connection = (PortMapping) item;
      // The first mapping for obj turns the virtual port into a raw port.
      if (connection.getConnectable().equals(obj))
        return Pair.create(entry._x, Boxing.boxInt(connection.getRawPort(virtualPort)));
    }
    // With no mapping for obj, the virtual port is returned unchanged.
    return Pair.create(entry._x, Boxing.boxInt(virtualPort));
  }

  public static Accessor createView(Scope scope) {
    Accessor local = (PortConnectionMap.create(scope));
    // Pairs the connection map accessor with an ObjectSupplier over the same accessor.
    return new CompositeValue(local, new ObjectSupplier(local));
  }

  public PortResolver() {
  }

  public static byte[] hexToBytes(String hex) {
    // Reads two hex digits per byte and ignores a trailing odd digit: "abc" gives one byte from
    // "ab". "ff" becomes -1 through the byte cast, and non-hex text throws NumberFormatException.
    byte[] base = new byte[hex.length() / 2];
    for (int i = 0; i + 1 < hex.length(); i += 2) {
      byte val = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
      base[i / 2] = val;
    }
    return base;
  }

  // Other names the callers use.
  public static Accessor create(Scope context) {
    return createView(context);
  }

  public final Pair allocate(ComponentContext rsrc, PortDirection direction, PortType port, int channel, VcSet errors) {
    return resolveConnection(rsrc, direction, port, channel, errors);
  }

  public final CircuitConnectable resolve(ComponentContext rsrc, PortDirection direction, PortType port) {
    return findConnectable(rsrc, direction, port);
  }
}
