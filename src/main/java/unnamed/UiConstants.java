package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;

import wmt.common.components.LineStyle;

/**
 * A basic class that defines constants that are accessible elsewhere.
 */
public final class UiConstants {
  /**
   * The style for a line indicating events.
   */
  public static final LineStyle COMMON_EVENTS = new LineStyle(
  Localizer.getString("COMMON_EVENTS"), new Color(0xEF0D05));

  /**
   * The style for a line indicating a configuration change.
   */
  public static final LineStyle COMMON_CONFIG_CHANGES = new LineStyle(
      Localizer.getString("COMMON_CONFIG_CHANGES"), new Color(0x8C7FB9));

  /**
   * The format of a non-fractional numeric value.
   */
  public static final DecimalFormat WHOLE_NUMBER_FORMAT = new DecimalFormat(
      "#,##0");

}
