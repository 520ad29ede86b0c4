/*
 * Fixed registry of modem capacity settings, each built once in the static block with a name, a
 * numeric code and a line technology, and looked up by that code through forCode. A setting is
 * either counted in units of its technology, optionally with wayside slots in a secondary
 * technology, or fixed-rate with an explicit bit rate per unit, or adaptive with one size per
 * modulation type. totalCapacity, rateFor, totalBitRate and describe choose their arithmetic from
 * these fields. Every constructor funnels into the eleven-argument one, which sets the sizes.
 */
package unnamed;

import java.util.SortedMap;
import java.util.TreeMap;
import wmt.common.framework.SdhMode;

public final class ModemCapacity extends EncodedEnum
{
  /**
   * Code 0 entry, made through the public constructor: Ethernet with zero capacity and no note.
   */
  public static final ModemCapacity UNKNOWN = new ModemCapacity("Unknown", 0);
  public static final ModemCapacity X16_E1;
  public static final ModemCapacity OC192_1X;
  public static final ModemCapacity E1_106X;
  public static final EnumCodec MODEM_CAPACITY_SETTING;
  public static final ValueConverter DEFAULT_SETTING;
  private final SdhMode technology;
  /**
   * The size in effect; only the constructor and reset() set it, so it can differ from
   * baseCapacity.
   */
  private int currentCapacity;
  /**
   * Size given to the constructor; totalCapacity always works from this, not from currentCapacity.
   */
  private final int baseCapacity;
  private final String note;
  private final boolean fixedRate;
  /**
   * Bits per second per unit: the technology's unit rate, or the explicit rate for fixed-rate
   * entries.
   */
  private long rate;
  /**
   * Number of wayside units in secondaryTechnology; 0 for all but the STM1+E1 entry, so most
   * entries add nothing for it.
   */
  private final int slot;
  private final SdhMode secondaryTechnology;
  private final int defaultCapacity;
  /**
   * Modulation type to boxed size for adaptive entries; empty for all other entries.
   */
  private SortedMap capacities;

  /**
   * Entries not assigned to a field are reached only by their code through forCode, so each code
   * written here identifies its entry.
   */
  static
  {
    new ModemCapacity("8xE1", null, SdhMode.E1, 8, 1);
    X16_E1 = new ModemCapacity("16xE1", null, SdhMode.E1, 16, 2);
    new ModemCapacity("32xE1", null, SdhMode.E1, 32, 3);
    new ModemCapacity("4xDS1", null, SdhMode.DS1, 4, 4);
    new ModemCapacity("8xDS1", null, SdhMode.DS1, 8, 5);
    new ModemCapacity("12xDS1", null, SdhMode.DS1, 12, 6);
    new ModemCapacity("28xDS1", null, SdhMode.DS1, 28, 7);
    new ModemCapacity("1xE3", null, SdhMode.E3, 1, 8);
    new ModemCapacity("2xE3", null, SdhMode.E3, 2, 9);
    new ModemCapacity("3xE3", null, SdhMode.E3, 3, 10);
    new ModemCapacity("4xE3", null, SdhMode.E3, 4, 11);
    new ModemCapacity("5xE3", null, SdhMode.E3, 5, 12);
    new ModemCapacity("6xE3", null, SdhMode.E3, 6, 13);
    new ModemCapacity("7xE3", null, SdhMode.E3, 7, 14);
    new ModemCapacity("8xE3", null, SdhMode.E3, 8, 15);
    new ModemCapacity("1xDS3", null, SdhMode.DS3, 1, 16);
    new ModemCapacity("2xDS3", null, SdhMode.DS3, 2, 17);
    new ModemCapacity("3xDS3", null, SdhMode.DS3, 3, 18);
    new ModemCapacity("4xDS3", null, SdhMode.DS3, 4, 19);
    new ModemCapacity("5xDS3", null, SdhMode.DS3, 5, 20);
    new ModemCapacity("6xDS3", null, SdhMode.DS3, 6, 21);
    new ModemCapacity("1xSTM1", null, SdhMode.STM1, 1, 22);
    new ModemCapacity("2xSTM1", null, SdhMode.STM1, 2, 23);
    new ModemCapacity("10BaseT", null, SdhMode.ETHERNET, 0, 24);
    new ModemCapacity("100BaseT", null, SdhMode.ETHERNET, 0, 25);
    new ModemCapacity("1GigEth", null, SdhMode.ETHERNET, 0, 26);
    new ModemCapacity("14xDS1", null, SdhMode.DS1, 14, 27);
    new ModemCapacity("16xDS1", null, SdhMode.DS1, 16, 28);
    new ModemCapacity("1xOC3", null, SdhMode.OC3, 1, 29);
    new ModemCapacity("2xOC3", null, SdhMode.OC3, 2, 30);
    new ModemCapacity("4xE1", null, SdhMode.E1, 4, 31);
    new ModemCapacity("48xE1", null, SdhMode.E1, 48, 32);
    new ModemCapacity("64xE1", null, SdhMode.E1, 64, 33);
    new ModemCapacity("56xDS1", null, SdhMode.DS1, 56, 34);
    new ModemCapacity("84xDS1", null, SdhMode.DS1, 84, 35);
    new ModemCapacity("75xE1", null, SdhMode.E1, 75, 36);
    OC192_1X = new ModemCapacity("1xOC192", null, SdhMode.OC3, 64, 37);
    new ModemCapacity("5xE1", null, SdhMode.E1, 5, 38);
    new ModemCapacity("10xE1", null, SdhMode.E1, 10, 39);
    new ModemCapacity("20xE1", null, SdhMode.E1, 20, 40);
    new ModemCapacity("40xE1", null, SdhMode.E1, 40, 41);
    new ModemCapacity("52xE1", null, SdhMode.E1, 52, 42);
    new ModemCapacity("32xDS1", null, SdhMode.DS1, 32, 43);
    new ModemCapacity("70xDS1", null, SdhMode.DS1, 70, 44);
    new ModemCapacity("100xDS1", null, SdhMode.DS1, 100, 45);
    // Built by the six-argument constructor, which sets capacity 106, code 46 and default 100, so
    // reset() brings this entry down to 100.
    E1_106X = new ModemCapacity("106xE1", null, SdhMode.E1, 106, 46, 100);
    new ModemCapacity("127xDS1", null, SdhMode.DS1, 127, 47);
    new ModemCapacity("27xE1", null, SdhMode.E1, 27, 48);
    new ModemCapacity("61xDS1", null, SdhMode.DS1, 61, 49);
    new ModemCapacity("93xE1", null, SdhMode.E1, 93, 50);
    new ModemCapacity("1xSTM1 +", "<html>Enhanced Gain</html>", SdhMode.STM1, 1, 51);
    new ModemCapacity("100xE1", null, SdhMode.E1, 100, 52);
    // Adaptive entry: one size per modulation, kept in the capacities map; its base capacity is
    // the last pair's size, 63.
    new ModemCapacity("21 / 42 / 63xE1", "<html>Adaptive Modulation - 27.5 Mhz Channel</html>", SdhMode.E1, 53,
        capacityEntry(21, ModulationType.LOW), capacityEntry(42, ModulationType.MEDIUM), capacityEntry(63, ModulationType.HIGH));
    // Fixed-rate entries named from bit rate times channel count; e.g. 2081301 times 123 is
    // 256000023, so the name begins with 256Mbps.
    createMbpsEntry(2081301, 123, null, SdhMode.E1, 54);
    createMbpsEntry(2080000, 150, null, SdhMode.E1, 55);
    createMbpsEntry(2087720, 171, null, SdhMode.E1, 56);
    createMbpsEntry(1568000, 125, null, SdhMode.DS1, 57);
    createMbpsEntry(1574851, 167, null, SdhMode.DS1, 58);
    createMbpsEntry(1567308, 208, null, SdhMode.DS1, 59);
    createMbpsEntry(1579647, 226, null, SdhMode.DS1, 60);
    new ModemCapacity("1xOC3 +", "<html>Enhanced Gain</html>", SdhMode.OC3, 1, 61);
    new ModemCapacity("2xE1", null, SdhMode.E1, 2, 62);
    new ModemCapacity("10 / 20 / 30xE1", "<html>Adaptive Modulation - 13.8 Mhz Channel</html>", SdhMode.E1, 63,
        capacityEntry(10, ModulationType.LOW), capacityEntry(20, ModulationType.MEDIUM), capacityEntry(30, ModulationType.HIGH));
    new ModemCapacity("5 / 10 / 15xE1", "<html>Adaptive Modulation - 7.0 Mhz Channel</html>", SdhMode.E1, 64,
        capacityEntry(5, ModulationType.LOW), capacityEntry(10, ModulationType.MEDIUM), capacityEntry(15, ModulationType.HIGH));
    // Only entry with wayside slots: one STM1 unit plus one E1 slot, both counted by
    // totalCapacity.
    new ModemCapacity("STM1+E1", null, SdhMode.STM1, 1, 65, 1, SdhMode.E1);
    // Preset entries take name and code from their ModulationPower and carry a single LOW size of
    // 10.
    new ModemCapacity(ModulationPower.E1_PRESET, null, SdhMode.E1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity(ModulationPower.DS1_PRESET_1, null, SdhMode.DS1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity(ModulationPower.DS1_PRESET_2, null, SdhMode.DS1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity(ModulationPower.DS1_PRESET_3, null, SdhMode.DS1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity(ModulationPower.DS1_PRESET_4, null, SdhMode.DS1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity(ModulationPower.DS1_PRESET_5, null, SdhMode.DS1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity(ModulationPower.DS1_PRESET_6, null, SdhMode.DS1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity(ModulationPower.DS1_PRESET_7, null, SdhMode.DS1, capacityEntry(10, ModulationType.LOW));
    new ModemCapacity("Extra 1xE1", null, SdhMode.E1, 1, 74);
    // Fills codes 75 through 99 with one-unit entries, DS1 except code 83, which is E1.
    for (int i = 75; i < 100; i++)
    {
      new ModemCapacity("Unknown " + i, null, i == 83 ? SdhMode.E1 : SdhMode.DS1, 1, i);
    }
    MODEM_CAPACITY_SETTING = new EnumCodec("Modem Capacity Setting", ModemCapacity.class, new CapacityConverter());
    DEFAULT_SETTING = new DefaultCapacityConverter();
  }

  /**
   * Public route for extra entries: Ethernet, no note, zero capacity.
   */
  public ModemCapacity(String name, int code)
  {
    this(name, null, SdhMode.ETHERNET, 0, code);
  }

  /**
   * Plain unit-counted entry: not fixed-rate, rate from the technology's unit rate, default equal
   * to the given capacity, no wayside slots.
   */
  private ModemCapacity(String name, String note, SdhMode technology, int currentCapacity, int code)
  {
    this(name, note, technology, currentCapacity, code, false, technology.getUnitRate(), currentCapacity);
  }

  private ModemCapacity(String name, String note, SdhMode technology, int code, Pair... capacities)
  {
    // Passes the last pair's size as capacity, which becomes baseCapacity; the main constructor
    // then replaces current and default capacity with the first modulation's size.
    this(name, note, technology, ((Integer) capacities[capacities.length - 1]._x).intValue(), code, false, technology.getUnitRate(), ((Integer) capacities[capacities.length - 1]._x).intValue(), 0, technology, capacities);
  }

  private ModemCapacity(ModulationPower power, String note, SdhMode technology, Pair... capacities)
  {
    this(power.getName(), null, technology, ((Integer) capacities[capacities.length - 1]._x).intValue(), power.getEncoding(), false, technology.getUnitRate(), ((Integer) capacities[capacities.length - 1]._x).intValue(), 0, technology, capacities);
  }

  /**
   * Builds the STM1+E1 setting: capacity 1, code 65, one wayside slot in the last argument's
   * technology.
   */
  private ModemCapacity(String name, String note, SdhMode mode, int rate, int code, int capacity, SdhMode technology)
  {
    this(name, null, mode, 1, 65, false, mode.getUnitRate(), 1, 1, technology);
  }

  /**
   * Builds the code 46 setting with current capacity 106 and default capacity 100.
   */
  private ModemCapacity(String name, String note, SdhMode mode, int rate, int code, int capacity)
  {
    this(name, null, mode, 106, 46, false, mode.getUnitRate(), 100);
  }

  private ModemCapacity(String name, String note, SdhMode technology, int currentCapacity, int code, boolean fixedRate, long rate, int defaultCapacity)
  {
    this(name, note, technology, currentCapacity, code, fixedRate, rate, defaultCapacity, 0, technology, new Pair[0]);
  }

  private ModemCapacity(String name, String note, SdhMode technology, int currentCapacity, int code, boolean fixedRate, long rate, int defaultCapacity, int slot, SdhMode secondaryTechnology, Pair... capacities)
  {
    super(name, code);
    // Ordered by ModulationComparator, which decides which modulation counts as first below.
    this.capacities = new TreeMap(new ModulationComparator());
    this.rate = rate;
    this.slot = slot;
    this.secondaryTechnology = secondaryTechnology;

    Preconditions.checkNoNulls(technology);

    this.note = note;
    this.technology = technology;
    // Adaptive entries take current and default capacity from the map, not from the arguments.
    if (capacities.length > 0)
    {
      Pair[] pairArray = capacities;
      int n = capacities.length;
      for (int i = 0; i < n; i++)
      {
        Pair capacity = pairArray[i];
        // Key is the modulation (_y), value the boxed size (_x); a repeated modulation keeps the
        // later size.
        this.capacities.put(capacity._y, capacity._x);
      }

      // firstKey is safe here because the loop above has put at least one pair in the map.
      this.currentCapacity = this.defaultCapacity = ((Integer) this.capacities.get(this.capacities.firstKey()));
    }
    else
    {
      this.currentCapacity = currentCapacity;
      this.defaultCapacity = defaultCapacity;
    }
    // Reads the parameter, not the field, so for adaptive entries this is the passed size even
    // though currentCapacity came from the map.
    baseCapacity = currentCapacity;
    this.fixedRate = fixedRate;
  }

  private static ModemCapacity createMbpsEntry(int bitsPerSecond, int channelRate, String note, SdhMode technology, int code)
  {
    // The product is computed in int before dividing; the products used in the static block stay
    // below Integer.MAX_VALUE, and division truncates, e.g. 2080000 times 150 gives 312.
    int mbps = (int) Math.floor(bitsPerSecond * channelRate / 1000000);
    String name = mbps + "Mbps (" + technology.getName() + " Capable)";
    // Fixed-rate: rate is the given bit rate per channel, and current and default capacity are the
    // channel count.
    return new ModemCapacity(name, null, technology, channelRate, code, true, bitsPerSecond, channelRate);
  }

  public static ModemCapacity forCode(int code)
  {
    return (ModemCapacity) getEnumerationEntry(ModemCapacity.class, code);
  }

  public final SdhMode getTechnology()
  {
    return technology;
  }

  public final int getCapacity()
  {
    return currentCapacity;
  }

  public final int getBaseCapacity()
  {
    return baseCapacity;
  }

  public final String getNote()
  {
    return note;
  }

  public final boolean isFixedRate()
  {
    return fixedRate;
  }

  public final long getRate()
  {
    return rate;
  }

  /**
   * Fixed-rate: per-unit rate times base capacity in megabits, truncated, e.g. 2087720 times 171
   * gives 357; otherwise the technology's count for base capacity plus the secondary technology's
   * count for the wayside slots.
   */
  public final int totalCapacity()
  {
    ModemCapacity modemcapacity;
    if ((modemcapacity = this).fixedRate)
    {
      return (int) Math.floor((long) rate * (long) baseCapacity / 1000000L);
    }
    else
    {
      return technology.countRate(baseCapacity) + secondaryTechnology.countRate(slot);
    }
  }

  /**
   * Uses current rather than base capacity, plus the bit rate of the wayside slots.
   */
  public final long totalBitRate()
  {
    return rateFor(currentCapacity) + secondaryTechnology.totalRate(slot);
  }

  /**
   * Fixed-rate entries multiply in long, so large counts do not wrap; others defer to the
   * technology.
   */
  public final long rateFor(int capacity)
  {
    ModemCapacity modemcapacity;
    if ((modemcapacity = this).fixedRate)
    {
      return rate * capacity;
    }
    else
    {
      return technology.totalRate(capacity);
    }
  }

  /**
   * Fixed-rate names already start with their Mbps figure, so only others get totalCapacity
   * prepended, as in "<n>Mbps (16xE1)".
   */
  public final String describe()
  {
    ModemCapacity modemcapacity;
    if ((modemcapacity = this).fixedRate)
    {
      return getName();
    }
    else
    {
      return totalCapacity() + "Mbps (" + getName() + ")";
    }
  }

  /**
   * Returns current capacity to the default; for adaptive entries that is the first modulation's
   * size.
   */
  public final void reset()
  {
    currentCapacity = defaultCapacity;
  }

  public final int getSlot()
  {
    return slot;
  }

  public final SdhMode getSecondaryTechnology()
  {
    return secondaryTechnology;
  }

  public final boolean hasCapacities()
  {
    if (!capacities.isEmpty())
    {
      return true;
    }
    return false;
  }

  /**
   * Returns 0 both for a null modulation and for one with no size in this entry.
   */
  public final int capacityFor(ModulationType modulationType)
  {
    if (modulationType == null)
    {
      return 0;
    }

    Integer integer;
    if ((integer = (Integer) capacities.get(modulationType)) == null)
    {
      return 0;
    }
    return integer.intValue();
  }

  private static Pair capacityEntry(int capacity, ModulationType modulationType)
  {
    return new Pair(Boxing.boxInt(capacity), modulationType);
  }

  /**
   * Looks up the ModulationPower with the same encoding, falling back to the codec's invalid entry
   * when the encoding is unknown.
   */
  public final ModulationPower resolve()
  {
    try
    {
      return (ModulationPower) ModulationPower.CODEC.getEntry(getEncoding());
    }
    catch (UnknownEncodingException ex)
    {
    }
    return (ModulationPower) ModulationPower.CODEC.getInvalidEntry(getEncoding());
  }

  // The names LinkStatusModel reads a capacity by: its technology (the link's unit), whether its
  // size follows the modulation (an adaptive capacity), its size, the wayside slots it carries and
  // the technology those are in.
  public final SdhMode getMode()
  {
    return getTechnology();
  }

  public final boolean usesModeSize()
  {
    return hasCapacities();
  }

  public final int getSize()
  {
    return getCapacity();
  }

  public final int getWaysideSize()
  {
    return getSlot();
  }

  public final SdhMode getBaseMode()
  {
    return getSecondaryTechnology();
  }
}
