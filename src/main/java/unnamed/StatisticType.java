/*
 * Fixed set of statistic types, each registered by code in a shared map as it is constructed;
 * fromCode looks one up and iterator2 walks all of them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StatisticType {
  /**
   * Must stay declared before every instance, since static initialisers run in order and the
   * constructor puts into this map.
   */
  private static final Map byCode = new HashMap();
  public static final StatisticType historyResetDate = new StatisticType(1, "History reset date");

  private final int code;
  private final String description;

  // Registers itself in byCode; reached through fromCode
  static {
    new StatisticType(2, "Channel Mbps");
  }

  public final String getDescription() {
    return this.description;
  }

  public final int getCode() {
    return this.code;
  }

  private StatisticType(int code, String str) {
    // Descriptions are limited to 20 characters and codes must be unique, checked only when
    // assertions are on.
    assert str.length() <= 20;
    assert !byCode.containsKey(new Integer(code));
    this.description = str;
    this.code = code;
    byCode.put(new Integer(this.code), this);
  }

  public static StatisticType fromCode(int code) {
    Integer key = new Integer(code);
    if (byCode.containsKey(key)) {
      return (StatisticType) byCode.get(key);
    }
    // Unknown codes return null.
    return null;
  }

  public static Iterator iterator2() {
    // Walks in HashMap order, not code order.
    return byCode.values().iterator();
  }
}
