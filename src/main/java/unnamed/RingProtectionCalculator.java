/*
 * Builds a map from CircuitConnectable keys to boxed long limits for every ring in the ring table.
 * operate climbs from each row's ring to its root, then takes one of two paths. An unprotected
 * root, or one whose scheme is not ring protection, spreads its length over its whole protection
 * tree. A ring-protected root gets ring and segment entries derived from both segment lengths and
 * the circuit type's rate. createRingProtection shares one calculation per top scope, and inverse
 * writes nothing back.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.PortDirection;

/**
 * Computes the protection entries of the rings from the ring lengths
 * and the rate of the circuit type
 */
public final class RingProtectionCalculator
    implements Operation
{
  /**
   * The key passed with the wrapped calculator to the top scope's lookup; because it is static,
   * every call uses the same key.
   */
  private static final Monitor CACHE_KEY=new Monitor();

  private final ProtectionManager protections;
  private final RowSource ringTable;
  private final Accessor circuitTypeSource;
  private final Accessor routeSource;

  private RingProtectionCalculator(ProtectionManager protections, RowSource ringTable,
                                  Accessor circuitTypeSource, Accessor routeSource)
  {
    this.protections = protections;
    this.ringTable = ringTable;
    this.circuitTypeSource = circuitTypeSource;
    this.routeSource = routeSource;
  }

  /**
   * Returns null unless the context is a path or a section; otherwise it follows parent infos
   * upward until one is not present.
   */
  private ComponentContext findRingRoot(ComponentContext c)
  {
    ComponentContext context = c;
    if(!c.isPath() && !context.isSection())
    {
      return null;
    }
    // The loop body is empty: the update clause does the climbing, and the loop stops at the first
    // context without a parent.
    for(ProtectionInfo info; (info = protections.getParentInfo(context)).isPresent(); context = info.getParent())
    {
      ;
    }
    return context;
  }

  /**
   * Stores the same length under the default-type primary connectable of c and of every context
   * below it. It recurses into the first child and loops on the second instead of recursing twice,
   * stopping at a context whose info is not present.
   */
  private void fillProtectionEntries(
                                    Map map, ComponentContext c,
      long length)
  {
    do
    {
      map.put(CircuitConnectable.of(c,
              PortDirection.primary,
              PortType.defaultType),
              PluginListPanel.boxLong(length));
      ProtectionInfo info;
      if(!(info = protections.getInfo(c)).isPresent())
      {
        return;
      }
      fillProtectionEntries(map, info.getFirst(),
                            length);
      c = info.getSecond();
    }
    while(true);
  }

  private static void putProtectionEntry(ComponentContext c,
                                         PortType trafficType,
      Map map, long rate, long length)
  {
    // A negative length, the -1 of a missing ring, is stored unchanged. Otherwise the rate is
    // subtracted, so a length of 5000000 with a rate of 2000000 stores 3000000.
    if(length < 0L)
    {
      map.put(CircuitConnectable.of(c,
              PortDirection.primary,
              trafficType),
              PluginListPanel.boxLong(length));
    }
    else
    {
      map.put(CircuitConnectable.of(c,
              PortDirection.primary,
              trafficType),
              PluginListPanel.boxLong(length - rate));
    }
  }

  /**
   * Looks up the length of the given ring, scaled by 1000000
   * @return length or -1 if the ring is not in the table
   */
  private static long getRingLength(ComponentContext ring,
      RowSource nodePairs)
  {
    // Rows match the ring only by reference identity. A length of 2.5 becomes 2500000, and
    // longValue drops any digits beyond six decimals.
    for(int i = 0; i < nodePairs.getRowCount(); i++)
    {
      if(nodePairs.getValueAt(i, LicenseCalculator.ringColumn) ==
         ring)
      {
        return ((DecimalValue)nodePairs.getValueAt(i, LicenseCalculator.lengthColumn)).
            bigDecimalValue().multiply(Arith.toDecimal(
            1000000)).longValue();
      }
    }

    return -1L;
  }

  public final OutputTarget[] getOperands()
  {
    return (new OutputTarget[]
            {
            protections, ringTable, circuitTypeSource, routeSource});
  }

  /**
   * Creates the ring protection calculation
   * @param x session scope
   * @return calculated protection entries
   */
  public static Accessor createRingProtection(Scope x)
  {
    Scope topScope = x.getTopScope();
    RowSource ringTable = LicenseCalculator.createCalculator(topScope);
    ProtectionManager manager = ProtectionManager.getInstance(topScope);
    Accessor enabledMap = ChannelModel2.createEnabledMap(topScope);
    Accessor routeTable = ChannelModel2.createRouteTable(PortDirection.primary, topScope);
    return (Accessor)topScope.lookup(new TreeNodeWrapper(
        new RingProtectionCalculator(manager, ringTable,
                                     enabledMap, routeTable)), CACHE_KEY);
  }

  /**
   * Creates the ring protection output for the context of the scope owner
   * @param x session scope
   * @return output accessor
   */
  public static Accessor createRingProtectionOutput(Scope x)
  {
    // Filters the shared calculation down to the scope owner's context and keeps the calculation
    // as its operand.
    Accessor protection = createRingProtection(x);
    ComponentContext context = x.getOwner().getContext();
    return new CompositeValue(new ContextProtectionFilter(protection,context),
                              new Accessor[] {protection});
  }

  public final void inverse(Object obj)
  {
  }

  public final Object operate()
  {
    RingProtectionCalculator self = this;
    Map map = new HashMap();
    for(int i = 0; i < self.ringTable.getRowCount(); i++)
    {
      ComponentContext root;
      // Rows whose ring context is neither a path nor a section are skipped.
      if((root = self.findRingRoot(
          (ComponentContext)self.ringTable.
          getValueAt(i,
            LicenseCalculator.ringColumn))) == null)
      {
        continue;
      }
      Map entries = map;
      ComponentContext ring = root;
      RingProtectionCalculator calculator = self;
      if(!ring.hasProtection() ||
         !calculator.protections.getInfo(ring).getScheme().
         isRingProtection())
      {
        // The whole tree under this root gets the root's own length, or -1 if the root is not in
        // the table.
        calculator.fillProtectionEntries(entries, ring,
            getRingLength(ring, calculator.ringTable));
      }
      else
      {
        // The rate is read from the circuit type at the ring built from the route set stored for
        // this ring's ring-type connectable.
        long rate=((CircuitType)calculator.circuitTypeSource.get()).getRateAt(LicenseCalculator.createRing(((SortedSet)((Map)calculator.routeSource.get()).get(CircuitConnectable.of(ring, PortDirection.primary, PortType.ringType)))));
        ProtectionInfo info;
        long firstLength = getRingLength(
            (info = calculator.protections.getInfo(ring)).getFirst(), calculator.ringTable);
        long secondLength = getRingLength(
            info.getSecond(), calculator.ringTable);
        // The ring-type entry is minPositive of both segment lengths and the rate.
        long ringLimit = LicenseCalculator.
            minPositive(firstLength, secondLength, rate);
        entries.put(
            CircuitConnectable.of(ring,
            PortDirection.primary, PortType.ringType)
            , PluginListPanel.boxLong(ringLimit));
        putProtectionEntry(ring,
                           PortType.firstSegmentType, entries,
                           rate,
                           firstLength);
        putProtectionEntry(ring,
                           PortType.secondSegmentType, entries,
                           rate,
                           secondLength);
        // Each segment context's default-type entry holds its raw length, not reduced by the rate.
        entries.put(
            CircuitConnectable.of(info.getFirst(),
                                   PortDirection.primary,
                                   PortType.defaultType),
            PluginListPanel.boxLong(firstLength));
        entries.put(
            CircuitConnectable.of(info.getSecond(),
                                   PortDirection.primary,
                                   PortType.defaultType),
            PluginListPanel.boxLong(secondLength));
      }
    }

    // When rows share a key, the entry from the later row overwrites the earlier one.
    return map;
  }
}
